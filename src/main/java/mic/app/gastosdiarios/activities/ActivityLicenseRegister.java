package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.server.RequestLicense;
import mic.app.gastosdiarios.utils.Functions;

/** Registers a licence code. */
public class ActivityLicenseRegister extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions functions = new Functions(this);
        Dialog dialog = functions.getDialog(getString(R.string.menu_license_register), R.id.editText1);
        dialog.setOnDismissListener(d -> finish());
        functions.show(dialog, new DialogClickListener(this, dialog.findViewById(R.id.editText1), dialog, 3), 14);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onRegisterCodeClick(ActivityLicenseRegister activity, EditText editText, Dialog dialog, View view) {
        String code = ActivityDailyExpenses4Login.required(editText);
        if (!code.isEmpty()) RequestLicense.request(activity, "code", code, (ok, response) -> {
            if (ok) dialog.dismiss();
            else ((TextView) dialog.findViewById(R.id.textTitle)).setText(response);
        });
    }
}
