/*
 * Checks Google sign-in against device accounts. With no Google account, the callback reports
 * failure and the invalid-credentials message. Once an account is added, it reports success with
 * that email and stores it as the last email. isLoggedIn then answers the same.
 */
package mic.app.gastosdiarios.google;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.Wait;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInManagerTest {

    @Test
    public void signsInWithDeviceAccount() throws InterruptedException {
        // With the platform credential service marked unavailable, the credentials library falls
        // back to a provider named in manifest meta-data, here SignInProvider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Arrays.asList(false, context.getString(R.string.message_invalid_credentials)), signIn(context));

        shadowOf(AccountManager.get(context)).addAccount(new Account("ana@example.com", "com.google"));
        assertEquals(Arrays.asList(true, "ana@example.com"), signIn(context));
        assertEquals("ana@example.com", GoogleSignInManager.INSTANCE.getLastEmail());
        assertEquals("ana@example.com",
                new Functions(context).getSharedPreferences().getString("last_email", null));

        List<Object> result = new ArrayList<>();
        // No wait here: the assertion right after expects isLoggedIn to have called back before
        // returning.
        GoogleSignInManager.isLoggedIn(context, (success, email) -> {
            result.addAll(Arrays.asList(success, email));
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList(true, "ana@example.com"), result);
    }

    private static List<Object> signIn(Context context) throws InterruptedException {
        List<Object> result = new ArrayList<>();
        GoogleSignInManager.signInWithCredentials(context, (success, email) -> result.addAll(Arrays.asList(success, email)));
        // The result arrives through the provider's executor, so this polls for up to 10 s until
        // the callback has filled the list.
        Wait.until(() -> !result.isEmpty());
        return result;
    }
}
