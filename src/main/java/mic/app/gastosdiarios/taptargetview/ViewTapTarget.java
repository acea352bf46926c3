/*
 * Ties a tap target to a view, whose current position becomes the target's bounds.
 */
package mic.app.gastosdiarios.taptargetview;

import android.view.View;

public class ViewTapTarget extends TapTarget {
    private final View view;

    public ViewTapTarget(View view, CharSequence title) {
        super(title);
        this.view = view;
    }

    /**
     * Copies the view's hit rectangle, given in its parent's coordinates, into bounds before
     * running the callback, so the callback sees up-to-date bounds.
     */
    public static void runCallback(ViewTapTarget viewTapTarget, Runnable runnable) {
        viewTapTarget.view.getHitRect(viewTapTarget.bounds);
        runnable.run();
    }
}
