package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDailyExpenses4 extends AppCompatActivity {
    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
