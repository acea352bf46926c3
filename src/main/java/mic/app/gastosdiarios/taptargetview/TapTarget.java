/*
 * Pairs a caption with bounds that a subclass fills before the caption is shown.
 */
package mic.app.gastosdiarios.taptargetview;

import android.graphics.Rect;

public class TapTarget {
    final Rect bounds = new Rect();
    final CharSequence title;

    TapTarget(CharSequence title) {
        this.title = title;
    }
}
