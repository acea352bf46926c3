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
        Dialog dialog = new Functions(this).getDialog(getString(R.string.menu_license_register), R.id.editText1, R.id.buttonCancel, R.id.buttonOk);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new DialogClickListener(this, dialog.findViewById(R.id.editText1), dialog, 3));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new app.delegates.DialogClickListener(dialog, 14));
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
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
