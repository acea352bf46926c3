/*
 * Combines three listener roles for ActivityLicensePurchase in one object and forwards each
 * callback to a static handler on that activity. Only finish reads mode; onResult and
 * onProductDetailsResponse ignore it. One instance can therefore serve every role, while mode only
 * selects which handler finish reports to.
 */
package mic.app.gastosdiarios.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.RequestLicense;

/**
 * Callbacks for license requests, product details queries and Google sign-in.
 */
public final class LicensePurchaseCallbacks implements RequestLicense.OnFinishedListener,
        ProductDetailsResponseListener, GoogleSignInManager.SignInCallback {
    public final ActivityLicensePurchase activity;
    public final int mode;

    public LicensePurchaseCallbacks(ActivityLicensePurchase activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean success, String requestCode) {
        ActivityLicensePurchase.onSignInFinished(activity, success, requestCode);
    }

    @Override
    public void finish(boolean success, String requestCode) {
        // Any mode other than 0 or 1, negatives included, ends in the basic purchase handler.
        // success and requestCode pass through unchanged.
        switch (mode) {
            case 0 ->
                    ActivityLicensePurchase.onEmailRequestFinished(activity, success, requestCode);

            case 1 ->
                    ActivityLicensePurchase.onPremiumPurchaseFinished(activity, success, requestCode);

            default ->
                    ActivityLicensePurchase.onBasicPurchaseFinished(activity, success, requestCode);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult,
                                         QueryProductDetailsResult queryProductDetailsResult) {
        ActivityLicensePurchase.onProductDetailsLoaded(activity, billingResult, queryProductDetailsResult);
    }
}
