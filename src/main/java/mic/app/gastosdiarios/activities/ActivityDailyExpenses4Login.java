package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.dialogs.DialogLoading;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.ServerDailyExpenses4;
import mic.app.gastosdiarios.utils.Functions;

/** Logs in to the server. */
public class ActivityDailyExpenses4Login extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setTitle(R.string.menu_login);
        EditText email = findViewById(R.id.editText1), password = findViewById(R.id.editText2);
        TextView register = new TextView(this);
        email.setHint(R.string.email);
        password.setHint(R.string.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        register.setId(R.id.buttonAdd);
        Functions functions = new Functions(this);
        functions.setClick(register, new DailyExpensesLoginClickListener(this, 0)).setText(R.string.register);
        functions.setClick(findViewById(R.id.textOption), new DailyExpensesLoginClickListener(this, 1)).setText(R.string.forgot_password);
        functions.setClick(findViewById(R.id.buttonCancel), new DailyExpensesLoginClickListener(this, 2));
        functions.setClick(findViewById(R.id.buttonOk), new DialogClickListener(this, email, password, 0));
        for (View v : new View[]{email, password}) v.setVisibility(View.VISIBLE);
        ((ViewGroup) email.getParent()).addView(register);
        GoogleSignInManager.signInWithCredentials(this, new CallbackDispatcher(0, this, new DialogLoading(this)));
    }

    public static String required(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) editText.setError(editText.getContext().getString(R.string.required));
        return text;
    }

    public static void handleResponse(ActivityDailyExpenses4Login activity, boolean enabled, String text) {
        new Functions(activity).showMessage(text, 5);
    }

    public static void onCloseClick(ActivityDailyExpenses4Login activity, View view) {
        activity.finish();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onForgotPasswordClick(ActivityDailyExpenses4Login activity, View view) {
        String email = required(activity.findViewById(R.id.editText1));
        if (!email.isEmpty()) new ServerDailyExpenses4(activity).sendPassword(email, new CallbackRouter(activity, 0));
    }

    public static void onLoginClick(ActivityDailyExpenses4Login activity, EditText editText, EditText editText2, View view) {
        String email = required(editText);
        if (!email.isEmpty()) new ServerDailyExpenses4(activity).login(email, editText2.getText().toString(), new CallbackDispatcher(0, activity, email));
    }

    public static void onRegisterClick(ActivityDailyExpenses4Login activity, View view) {
        String email = required(activity.findViewById(R.id.editText1));
        Database db = new Database(activity);
        if (!email.isEmpty()) new ServerDailyExpenses4(activity).register(email, ((EditText) activity.findViewById(R.id.editText2)).getText().toString(),
                Integer.parseInt(db.getList("SELECT COUNT(*) FROM table_movements").get(0)),
                Integer.parseInt(db.getList("SELECT COUNT(*) FROM table_budgets").get(0)), new CallbackDispatcher(0, activity, email));
    }

    public static void onSignInResult(ActivityDailyExpenses4Login activity, DialogLoading dialogLoading, Boolean result, String text) {
        dialogLoading.dismiss();
        if (result) ((EditText) activity.findViewById(R.id.editText1)).setText(text);
    }

    public static void onUserResponse(ActivityDailyExpenses4Login activity, String text, Boolean result, boolean enabled, String text2, int position, int position2) {
        if (!result) {
            handleResponse(activity, false, text2);
            return;
        }
        activity.startActivity(new Intent(activity, ActivityDailyExpenses4.class).putExtra("email", text)
                .putExtra("message", text2).putExtra("movements", position).putExtra("budgets", position2));
        activity.finish();
    }
}
