package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLicenseRegister extends AppCompatActivity {
    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onRegisterCodeClick(ActivityLicenseRegister activity, EditText editText, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J20");
    }
}
