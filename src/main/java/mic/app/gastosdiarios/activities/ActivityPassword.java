package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityPassword extends AppCompatActivity {
    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPasswordDialogClick(ActivityPassword activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J10");
    }

    public static void onPasswordFieldClick(ActivityPassword activity, EditText editText, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
