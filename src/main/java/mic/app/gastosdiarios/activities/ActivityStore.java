package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

public class ActivityStore extends AppCompatActivity {
    public static void handleProductDetails(ActivityStore activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPurchaseAcknowledged(ActivityStore activity, Purchase purchase, BillingResult billingResult) {
        throw new UnsupportedOperationException("J20");
    }

    public static void onViewClick(ActivityStore activity, View view) {
        throw new UnsupportedOperationException("J20");
    }
}
