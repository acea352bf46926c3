/*
 * Walks the app's screens from its launch intent and saves a PNG of each, for at most ten screens.
 * Each pass builds and shows the activity, draws its decor view into a bitmap and writes the file.
 * It then presses buttonNext until the activity is finishing and waits for the activity it
 * started. getNextStartedActivity removes that intent from the queue, and a null intent ends the
 * walk.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The two-digit screen number keeps the files in visit order, for example
            // 03-ActivityMain.png for the third screen.
            File out = new File(String.format("target/screenshots/%02d-%s.png", screen, type.getSimpleName()));
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println("screen " + screen + ": " + type.getSimpleName() + " -> " + out);
            for (View next = root.findViewById(R.id.buttonNext); next != null && !activity.isFinishing(); ) next.performClick();
            // Polls for up to 5 seconds, running main-looper tasks so that posted navigation can
            // happen; a finishing activity ends the wait early, and the check after the loop takes
            // one last look.
            long end = System.currentTimeMillis() + 5000;
            while ((intent = shadowOf(activity).getNextStartedActivity()) == null && !activity.isFinishing()
                    && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
