/*
 * Shows a tap target's caption as a TextView just below its bounds inside a parent, and removes it
 * from that parent when tapped.
 */
package mic.app.gastosdiarios.taptargetview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import mic.app.gastosdiarios.R;

public class TapTargetView extends TextView {
    public TapTargetView(Context context) {
        super(context);
    }

    public static void showTarget(TapTargetView tapTargetView, TapTarget tapTarget, ViewGroup viewGroup) {
        tapTargetView.setText(tapTarget.title);
        // Uses bounds.bottom, so the bounds must be filled first, as ViewTapTarget.runCallback
        // does; an untouched Rect places the view at 0.
        tapTargetView.setY(tapTarget.bounds.bottom);
        tapTargetView.setBackgroundResource(R.color.progress_track);
        tapTargetView.setOnClickListener(viewGroup::removeView);
        viewGroup.addView(tapTargetView);
    }
}
