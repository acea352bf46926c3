package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mic.app.gastosdiarios.dialogs.datetime.time.RadialPickerLayout;

public class ActivityEditRecords extends AppCompatActivity {
    public static void onAccountListItemClick(ActivityEditRecords activity, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onAmountCalculated(ActivityEditRecords activity, String text) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onCategoryListItemClick(ActivityEditRecords activity, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onDateSelected(ActivityEditRecords activity, String text) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onRecordDialogClick(ActivityEditRecords activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J12");
    }

    public static void onTimeSelected(ActivityEditRecords activity, RadialPickerLayout radialPickerLayout, int position, int position2, int position3) {
        throw new UnsupportedOperationException("J12");
    }
}
