package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityCardViews extends AppCompatActivity {
    public static void onCardDialogClick(ActivityCardViews activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J15");
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
