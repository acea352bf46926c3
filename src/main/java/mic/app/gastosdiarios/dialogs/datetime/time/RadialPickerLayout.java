/*
 * Draws a clock face and turns two taps into an hour and a minute. The time array holds the hour,
 * the minute and the current step (0 for hours, 1 for minutes). onTouchEvent records the touch
 * angle on every event. On release it posts an ActionRunnable with a flag for whether the release
 * fell inside the inner radius. applyFlags takes that flag, stores the value for the current step
 * and advances the step. After the minute it closes the dialog and reports the time.
 */
package mic.app.gastosdiarios.dialogs.datetime.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.wrappers.ActionRunnable;

/** A clock face: a tap picks the hour at its angle (the inner ring adds 12), then the minute. */
public class RadialPickerLayout extends View {
    private final int[] time = new int[3];
    private final Dialog dialog;
    private final TimePickerDialog.OnTimeSetListener listener;
    private double degrees;

    public RadialPickerLayout(Context context, Dialog dialog, TimePickerDialog.OnTimeSetListener listener) {
        super(context);
        this.dialog = dialog;
        this.listener = listener;
        setMinimumHeight(600);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // The hour step draws 24 labels: 0–11 on an outer ring of radius width/4 and 12–23 on an
        // inner ring of width/8, with 12 at the top. The minute step draws 12 labels, 0 to 55 in
        // fives. Once the step reaches 2, nothing is drawn.
        for (int i = 0; i < 24 - time[2] * 12; i++) {
            float r = getWidth() / (i < 12 ? 4f : 8f);
            paint.setTextSize(r / 3);
            canvas.drawText("" + i * (time[2] == 0 ? 1 : 5), getWidth() / 2f + r * (float) Math.sin(i * Math.PI / 6),
                    getHeight() / 2f + r / 9 - r * (float) Math.cos(i * Math.PI / 6), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = getHeight() / 2f - event.getY();
        // atan2(x, y), with y pointing up, gives the clockwise angle from 12 o'clock, moved into
        // 0–360. A touch straight right of the center gives 90.
        degrees = (Math.toDegrees(Math.atan2(x, y)) + 360) % 360;
        // The inner-ring test uses width/6, which lies between the two ring radii, width/8 and
        // width/4.
        if (event.getAction() == MotionEvent.ACTION_UP) post(new ActionRunnable(14, this, new Boolean[]{Math.hypot(x, y) < getWidth() / 6f}));
        return true;
    }

    public static void applyFlags(RadialPickerLayout layout, Boolean[] flags) {
        int step = layout.time[2] == 0 ? 30 : 6;
        // Rounds to the nearest step and wraps. In the hour step, 95 degrees gives round(3.17)=3,
        // and 355 degrees gives 12 % 12 = 0.
        int value = (int) Math.round(layout.degrees / step) % (360 / step);
        // The inner flag adds 12 only for hours, so 95 degrees inside gives 15. Minutes ignore the
        // flag: 95 degrees gives round(15.83)=16.
        layout.time[layout.time[2]] = flags[0] && step == 30 ? value + 12 : value;
        // The post-increment tests the old step, so the dialog closes and the listener fires only
        // after the minute. The step is then left at 2, which blanks the face; seconds are always
        // passed as 0.
        if (layout.time[2]++ == 1) {
            layout.dialog.dismiss();
            layout.listener.onTimeSet(layout, layout.time[0], layout.time[1], 0);
        }
        layout.invalidate();
    }
}
