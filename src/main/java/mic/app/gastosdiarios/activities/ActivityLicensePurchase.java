package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.CallbackDispatcher;

import com.android.billingclient.api.*;

import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.RequestLicense;
import mic.app.gastosdiarios.utils.Functions;

/** Buys a premium or basic licence for the Google account; the licence server decides, and its stand-in refuses. */
public class ActivityLicensePurchase extends AppCompatActivity implements PurchasesUpdatedListener {
    private static final String[] KINDS = {"premium", "basic"};
    private BillingClient client;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_license);
        GoogleSignInManager.signInWithCredentials(this, new LicensePurchaseCallbacks(this, 0));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (purchases != null) for (Purchase purchase : purchases) client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), new CallbackDispatcher(7, purchase, this));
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
        ListView listView = activity.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, KINDS));
        listView.setOnItemClickListener((parent, view, position, id) ->
                activity.client = ActivityStore.connect(activity, KINDS[position], new LicensePurchaseCallbacks(activity, position + 1)));
    }

    public static void onPremiumPurchaseFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        new Functions(activity).showMessage(text, 13);
    }

    public static void onProductDetailsLoaded(ActivityLicensePurchase activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        ActivityStore.launch(activity, activity.client, billingResult, queryProductDetailsResult, 12);
    }

    public static void onPurchaseAcknowledged(Purchase purchase, ActivityLicensePurchase activity, BillingResult billingResult) {
        String kind = purchase.getProducts().get(0);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            RequestLicense.request(activity, kind, activity.email, new LicensePurchaseCallbacks(activity, kind.equals(KINDS[0]) ? 1 : 2));
        } else {
            new Functions(activity).showMessage(billingResult.getDebugMessage(), 11);
        }
    }

    public static void onSignInFinished(ActivityLicensePurchase activity, boolean enabled, String text) {
        if (enabled) {
            activity.email = text;
            RequestLicense.request(activity, "email", text, new LicensePurchaseCallbacks(activity, 0));
        } else {
            new Functions(activity).showMessage(text, 11);
        }
    }
}
