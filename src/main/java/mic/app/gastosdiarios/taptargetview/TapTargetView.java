package mic.app.gastosdiarios.taptargetview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import mic.app.gastosdiarios.R;

/** A tip just above its target, over the screen; a tap on it closes it. */
public class TapTargetView extends TextView {
    public TapTargetView(Context context) {
        super(context);
    }

    public static void showTarget(TapTargetView tapTargetView, TapTarget tapTarget, ViewGroup viewGroup) {
        tapTargetView.setText(tapTarget.title);
        tapTargetView.setTextColor(Color.WHITE);
        tapTargetView.setBackgroundResource(R.color.primary);
        tapTargetView.setPadding(32, 32, 32, 32);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        params.bottomMargin = Math.max(0, viewGroup.getHeight() - tapTarget.bounds.top);
        tapTargetView.setOnClickListener(viewGroup::removeView);
        viewGroup.addView(tapTargetView, params);
    }
}
