/*
 * Gates the next screen behind the stored password. onCreate builds a non-cancellable dialog with
 * a text field, starts the field masked, and wires a show/hide option and the confirm button to
 * listeners. The static handlers get the activity or dialog as arguments. A correct entry starts
 * the Intent carried in the "next" extra and closes this screen.
 */
package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityPassword extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions functions = new Functions(this);
        Dialog dialog = functions.getDialog(getString(R.string.password), R.id.editText1);
        EditText editText = dialog.findViewById(R.id.editText1);
        // The toggle flips between no transformation and the password one, so calling it once here
        // masks the field before it is shown.
        onPasswordFieldClick(this, editText, null);
        functions.setClick(dialog.findViewById(R.id.textOption), new MultiClickListener(12, this, editText)).setText(R.string.password_show);
        // Back and outside taps cannot close the dialog, so the only way past it is a matching
        // password.
        dialog.setCancelable(false);
        functions.show(dialog, new MultiClickListener(11, this, dialog), -1);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPasswordDialogClick(ActivityPassword activity, Dialog dialog, View view) {
        Functions functions = new Functions(activity);
        String password = ((EditText) dialog.findViewById(R.id.editText1)).getText().toString();
        // An empty entry never passes, whatever is stored.
        if (!password.isEmpty() && password.equals(functions.getSharedPreferences().getString("password", ""))) {
            dialog.dismiss();
            activity.startActivity(activity.getIntent().getParcelableExtra("next"));
            // Finishing keeps this screen off the back stack.
            activity.finish();
            return;
        }
        functions.alert(R.string.password_wrong, 17);
    }

    public static void onPasswordFieldClick(ActivityPassword activity, EditText editText, View view) {
        // A null transformation means plain text, so each call switches between plain and masked.
        editText.setTransformationMethod(editText.getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null);
    }
}
