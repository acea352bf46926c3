package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivitySplash;
import mic.app.gastosdiarios.activities.ActivityUpdateWeeks;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Intent launch() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        CallbackRouter keep = new CallbackRouter(splash, 0);
        Wait.until(splash::isFinishing);
        assertFalse(keep.shouldKeepOnScreen());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashUpdatesWeeksOnceThenOpensTheMainScreen() throws InterruptedException {
        Intent first = launch();
        assertEquals(ActivityUpdateWeeks.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("start_activity_main", false));

        Intent second = launch();
        assertEquals(ActivityMain.class.getName(), second.getComponent().getClassName());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, second).setup().get();
        assertTrue(((TextView) main.findViewById(R.id.textSummary)).getText().toString().contains("0.0"));
    }
}
