package mic.app.gastosdiarios.taptargetview;

import android.view.View;

/** A tap target on a view: its place is read when the view is laid out. */
public class ViewTapTarget extends TapTarget {
    private final View view;

    public ViewTapTarget(View view, CharSequence title) {
        super(title);
        this.view = view;
    }

    public static void runCallback(ViewTapTarget viewTapTarget, Runnable runnable) {
        viewTapTarget.view.getGlobalVisibleRect(viewTapTarget.bounds);
        runnable.run();
    }
}
