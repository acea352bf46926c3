package mic.app.gastosdiarios.taptargetview;

import android.graphics.Rect;

/** What a tap target shows: a text beside a place on the screen. */
public class TapTarget {
    final CharSequence title;
    final Rect bounds = new Rect();

    TapTarget(CharSequence title) {
        this.title = title;
    }
}
