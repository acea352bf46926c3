/*
 * Sends a click on the login screen to one of three static handlers, passing the stored activity
 * and the clicked view. Type 0 goes to the register handler, type 1 to the forgot-password
 * handler, and any other type to the close handler.
 */
package mic.app.gastosdiarios.activities;

import android.view.View;

public final class DailyExpensesLoginClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityDailyExpenses4Login activity;

    public DailyExpensesLoginClickListener(ActivityDailyExpenses4Login activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityDailyExpenses4Login.onRegisterClick(this.activity, view);
                break;
            case 1:
                ActivityDailyExpenses4Login.onForgotPasswordClick(this.activity, view);
                break;
            default:
                ActivityDailyExpenses4Login.onCloseClick(this.activity, view);
                break;
        }
    }
}
