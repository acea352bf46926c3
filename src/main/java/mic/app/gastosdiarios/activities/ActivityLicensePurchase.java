package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.RequestLicense;
import mic.app.gastosdiarios.utils.Functions;

/** Buys a licence. */
public class ActivityLicensePurchase extends AppCompatActivity {
    private static final String[] KINDS = {"premium", "basic"};
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_license);
        GoogleSignInManager.signInWithCredentials(this, new LicensePurchaseCallbacks(this, 0));
    }

    public static void onBasicPurchaseFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        new Functions(activity).showMessage(text, 13);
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
        ((TextView) activity.findViewById(R.id.textSummary)).setText(text);
        if (enabled) return;
        ListView list = activity.findViewById(R.id.listView);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, KINDS));
        list.setOnItemClickListener((parent, view, i, id) ->
                ActivityStore.connect(activity, KINDS[i], new LicensePurchaseCallbacks(activity, 0)));
    }

    public static void onPremiumPurchaseFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        new Functions(activity).showMessage(text, 13);
    }

    public static void onProductDetailsLoaded(ActivityLicensePurchase activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        ActivityStore.launch(activity, billingResult, queryProductDetailsResult, 12);
    }

    public static void onPurchaseAcknowledged(Purchase purchase, ActivityLicensePurchase activity, BillingResult billingResult) {
        String kind = purchase.getProducts().get(0);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) new Functions(activity).showMessage(billingResult.getDebugMessage(), 11);
        else RequestLicense.request(activity, kind, activity.email, new LicensePurchaseCallbacks(activity, kind.equals(KINDS[0]) ? 1 : 2));
    }

    public static void onSignInFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        activity.email = text;
        if (enabled) RequestLicense.request(activity, "email", text, new LicensePurchaseCallbacks(activity, 0));
        else new Functions(activity).showMessage(text, 11);
    }
}
