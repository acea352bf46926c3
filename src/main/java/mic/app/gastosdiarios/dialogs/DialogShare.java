package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class DialogShare {
    public static void handleFinished(DialogShare dialogShare, boolean enabled) {
        throw new UnsupportedOperationException("J18");
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShareDialogClick(DialogShare dialogShare, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J18");
    }

    public static void onShareFinished(DialogShare dialogShare, DialogLoading dialogLoading, Boolean result, String text) {
        throw new UnsupportedOperationException("J18");
    }

    public static void onShareItemClick(DialogShare dialogShare, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J18");
    }

    public static void onShareOptionClick(DialogShare dialogShare, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J18");
    }
}
