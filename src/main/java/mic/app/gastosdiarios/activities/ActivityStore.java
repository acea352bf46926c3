/*
 * Sells the "premium" one-time product through the Play Billing library. A tap on the buy button
 * calls connect. connect builds a new client in the static field, starts its connection and, on
 * success, queries the product's details. The details go to the given listener and then to launch,
 * which opens the purchase flow on the UI thread. Each purchase that comes back is acknowledged,
 * and the result of that is shown as a message. connect and launch are package-visible, so other
 * screens can use the same client and flow.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import app.delegates.ViewClickListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** Buys the premium product. */
public class ActivityStore extends AppCompatActivity {
    /**
     * Shared by connect, launch and the purchase listener; each connect call replaces it.
     */
    static BillingClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_store);
        new Functions(this).setClick(findViewById(R.id.buttonAdd), new ViewClickListener(this, 8)).setText(R.string.buy);
    }

    static void connect(AppCompatActivity activity, String product, ProductDetailsResponseListener listener) {
        client = BillingClient.newBuilder(activity).setListener((result, purchases) -> {
            // The purchase list may be null, for example on an error or a cancel. The
            // acknowledgement callback takes one form for the store screen and another for any
            // other activity.
            if (purchases != null) for (Purchase p : purchases) client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(p.getPurchaseToken()).build(), activity instanceof ActivityStore
                    ? new CallbackDispatcher(0, activity, p) : new CallbackDispatcher(7, p, activity));
        }).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // On a failed setup the listener is still called, with no details, so the caller
                // can report the error.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) listener.onProductDetailsResponse(result, null);
                else client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(List.of(QueryProductDetailsParams
                        .Product.newBuilder().setProductId(product).setProductType(BillingClient.ProductType.INAPP).build())).build(), listener);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    static void launch(AppCompatActivity activity, BillingResult billingResult, QueryProductDetailsResult result, int index) {
        // Billing callbacks may arrive off the main thread, and both the message and the billing
        // flow need the activity's UI thread.
        activity.runOnUiThread(() -> {
            // The response code is checked first, so result is not touched when setup failed and
            // was passed as null.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || result.getProductDetailsList().isEmpty())
                new Functions(activity).showMessage(billingResult.getDebugMessage(), index);
            else client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams
                    .ProductDetailsParams.newBuilder().setProductDetails(result.getProductDetailsList().get(0)).build())).build());
        });
    }

    public static void handleProductDetails(ActivityStore activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        launch(activity, billingResult, queryProductDetailsResult, 18);
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On success the message lists the acknowledged product ids; otherwise it shows the library's
     * debug text.
     */
    public static void onPurchaseAcknowledged(ActivityStore activity, Purchase purchase, BillingResult billingResult) {
        new Functions(activity).showMessage(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                ? purchase.getProducts().toString() : billingResult.getDebugMessage(), 19);
    }

    public static void onViewClick(ActivityStore activity, View view) {
        // Each tap starts a fresh connection and product query.
        connect(activity, "premium", new CallbackRouter(activity, 0));
    }
}
