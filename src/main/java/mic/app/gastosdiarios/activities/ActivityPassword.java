package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.DialogClickListener;
import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityPassword extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Functions(this).getDialog(getString(R.string.password), R.id.editText1, R.id.textOption, R.id.buttonOk);
        EditText editText = dialog.findViewById(R.id.editText1);
        onPasswordFieldClick(this, editText, null);
        TextView option = dialog.findViewById(R.id.textOption);
        option.setText(R.string.password_show);
        option.setOnClickListener(new MultiClickListener(12, this, editText));
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new MultiClickListener(11, this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPasswordDialogClick(ActivityPassword activity, Dialog dialog, View view) {
        Functions functions = new Functions(activity);
        String password = ((EditText) dialog.findViewById(R.id.editText1)).getText().toString();
        if (!password.isEmpty() && password.equals(functions.getSharedPreferences().getString("password", ""))) {
            dialog.dismiss();
            activity.startActivity(activity.getIntent().getParcelableExtra("next"));
            activity.finish();
            return;
        }
        functions.showDialog(activity.getString(R.string.password_wrong), message -> new DialogClickListener(message, 17), R.id.buttonOk);
    }

    public static void onPasswordFieldClick(ActivityPassword activity, EditText editText, View view) {
        editText.setTransformationMethod(editText.getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null);
    }
}
