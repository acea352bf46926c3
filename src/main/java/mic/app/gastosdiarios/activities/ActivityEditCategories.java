package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;

public class ActivityEditCategories extends AppCompatActivity {
    public static void onCategoryListItemClick(ActivityEditCategories activity, ArrayList list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onDialogActionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogListItemClick(ActivityEditCategories activity, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onDialogOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogSaveClick(ActivityEditCategories activity, Dialog dialog, View field, View view) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onIconItemClicked(ActivityEditCategories activity, AdapterGallerySectioned adapterGallerySectioned, boolean enabled, Dialog dialog, RecyclerView recyclerView, int position, View view) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onTextOptionClick(ActivityEditCategories activity, TextView textView, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J13");
    }
}
