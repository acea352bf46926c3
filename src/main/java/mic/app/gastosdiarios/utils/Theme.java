/*
 * Sets colours on views found by id under one root: the background for a layout, the text colour
 * for a label, the primary background and button text colour for a button, and a drawable for a
 * progress bar. Every setter except setLayoutMain returns the view for further setup.
 */
package mic.app.gastosdiarios.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import mic.app.gastosdiarios.R;

/** Applies the app's colours to the views of a screen, found under its root view. */
public class Theme {
    private final Context context;
    private final View root;

    public Theme(Context context, View root) {
        this.context = context;
        this.root = root;
    }

    /**
     * Each setter expects the id to exist under root; a missing view makes findViewById return
     * null and the call throws.
     */
    public void setLayoutMain(int id) {
        root.findViewById(id).setBackgroundColor(context.getColor(R.color.background));
    }

    public TextView setTextView(int id) {
        TextView textView = root.findViewById(id);
        textView.setTextColor(context.getColor(R.color.text));
        return textView;
    }

    public ProgressBar setProgressDrawable(int id, int drawableId) {
        ProgressBar progressBar = root.findViewById(id);
        progressBar.setProgressDrawable(context.getDrawable(drawableId));
        return progressBar;
    }

    public Button setButton(int id) {
        Button button = root.findViewById(id);
        button.setBackgroundColor(context.getColor(R.color.primary));
        button.setTextColor(context.getColor(R.color.button_text));
        return button;
    }
}
