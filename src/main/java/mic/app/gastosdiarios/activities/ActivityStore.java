package mic.app.gastosdiarios.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import app.delegates.ViewClickListener;

import com.android.billingclient.api.*;

import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/** The store: buys the premium product through the billing library, which answers unpaid where no store is. */
public class ActivityStore extends AppCompatActivity implements PurchasesUpdatedListener {
    private BillingClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_store);
        TextView buy = findViewById(R.id.buttonAdd);
        buy.setText(R.string.buy);
        buy.setVisibility(View.VISIBLE);
        buy.setOnClickListener(new ViewClickListener(this, 8));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (purchases != null) for (Purchase purchase : purchases) client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), new CallbackDispatcher(0, this, purchase));
    }

    static BillingClient connect(Activity activity, String product, ProductDetailsResponseListener listener) {
        BillingClient client = BillingClient.newBuilder(activity).setListener((PurchasesUpdatedListener) activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) listener.onProductDetailsResponse(billingResult, null);
                else client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(List.of(QueryProductDetailsParams
                        .Product.newBuilder().setProductId(product).setProductType(BillingClient.ProductType.INAPP).build())).build(), listener);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return client;
    }

    static void launch(Activity activity, BillingClient client, BillingResult billingResult, QueryProductDetailsResult result, int index) {
        activity.runOnUiThread(() -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || result.getProductDetailsList().isEmpty()) {
                new Functions(activity).showMessage(billingResult.getDebugMessage(), index);
            } else {
                client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams
                        .ProductDetailsParams.newBuilder().setProductDetails(result.getProductDetailsList().get(0)).build())).build());
            }
        });
    }

    public static void handleProductDetails(ActivityStore activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        launch(activity, activity.client, billingResult, queryProductDetailsResult, 18);
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPurchaseAcknowledged(ActivityStore activity, Purchase purchase, BillingResult billingResult) {
        new Functions(activity).showMessage(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                ? purchase.getProducts().toString() : billingResult.getDebugMessage(), 19);
    }

    public static void onViewClick(ActivityStore activity, View view) {
        activity.client = connect(activity, "premium", new CallbackRouter(activity, 0));
    }
}
