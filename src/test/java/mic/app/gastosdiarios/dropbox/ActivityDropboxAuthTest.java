/*
 * Runs the Dropbox sign-in twice. The first pass goes through the SDK's AuthActivity and
 * DropboxConnectActivity and expects the credential and flags to be saved. The second pass sends
 * no redirect and expects the error message with the flags cleared. Started intents are taken from
 * the application queue in launch order, so each getNextStartedActivity call hands over the next
 * hop.
 */
package mic.app.gastosdiarios.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.standin.DropboxConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class ActivityDropboxAuthTest {

    @Test
    public void authorisesThroughDropboxSdk() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<ActivityDropboxAuth> screen = Robolectric.buildActivity(ActivityDropboxAuth.class).setup();
        ActivityController<AuthActivity> auth =
                Robolectric.buildActivity(AuthActivity.class, app.getNextStartedActivity()).setup();
        // DropboxConnectActivity starts the db- redirect and finishes during create, which queues
        // the redirect intent.
        Robolectric.buildActivity(DropboxConnectActivity.class, app.getNextStartedActivity()).create();
        // Delivers the redirect to AuthActivity, which stores the result that
        // Auth.getDbxCredential later returns.
        auth.newIntent(app.getNextStartedActivity());
        // Pausing and resuming the screen makes it check the result on resume.
        screen.pause().resume();
        SharedPreferences preferences = new Functions(screen.get()).getSharedPreferences();
        assertEquals(screen.get().getString(R.string.message_drive_01), message(screen));
        assertEquals(Auth.getDbxCredential().toString(), preferences.getString("DROPBOX_CREDENTIAL", null));
        assertEquals(1, preferences.getInt("dropbox", 0));
        assertTrue(preferences.getBoolean("dropbox_continue", false));

        screen = Robolectric.buildActivity(ActivityDropboxAuth.class).setup();
        auth = Robolectric.buildActivity(AuthActivity.class, app.getNextStartedActivity()).setup();
        // The auth activity loses and regains the top position without any redirect, so no
        // credential comes back.
        auth.topActivityResumed(false).topActivityResumed(true);
        screen.pause().resume();
        assertEquals(screen.get().getString(R.string.message_error_try_again), message(screen));
        assertEquals(0, preferences.getInt("dropbox", 1));
        assertFalse(preferences.getBoolean("dropbox_continue", true));

        screen.get().findViewById(R.id.buttonClose).performClick();
        assertTrue(screen.get().isFinishing());
    }

    private static String message(ActivityController<ActivityDropboxAuth> screen) {
        return ((TextView) screen.get().findViewById(R.id.textMessage)).getText().toString();
    }
}
