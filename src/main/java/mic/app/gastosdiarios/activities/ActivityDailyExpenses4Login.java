package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.dialogs.DialogLoading;

public class ActivityDailyExpenses4Login extends AppCompatActivity {
    public static void handleResponse(ActivityDailyExpenses4Login activity, boolean enabled, String text) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onCloseClick(ActivityDailyExpenses4Login activity, View view) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onForgotPasswordClick(ActivityDailyExpenses4Login activity, View view) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onLoginClick(ActivityDailyExpenses4Login activity, EditText editText, EditText editText2, View view) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onRegisterClick(ActivityDailyExpenses4Login activity, View view) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onSignInResult(ActivityDailyExpenses4Login activity, DialogLoading dialogLoading, Boolean result, String text) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onUserResponse(ActivityDailyExpenses4Login activity, String text, Boolean result, boolean enabled, String text2, int position, int position2) {
        throw new UnsupportedOperationException("J19");
    }
}
