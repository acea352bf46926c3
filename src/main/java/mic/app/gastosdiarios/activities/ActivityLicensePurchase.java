package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

public class ActivityLicensePurchase extends AppCompatActivity {
    public static void onBasicPurchaseFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onEmailRequestFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onPremiumPurchaseFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onProductDetailsLoaded(ActivityLicensePurchase activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onPurchaseAcknowledged(Purchase purchase, ActivityLicensePurchase activity, BillingResult billingResult) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onSignInFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        throw new UnsupportedOperationException("J20");
    }
}
