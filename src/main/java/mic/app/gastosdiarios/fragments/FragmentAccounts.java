package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;

public class FragmentAccounts extends Fragment {
    public static void handleProgressDialog(FragmentAccounts fragment, ProgressDialog progressDialog) {
        throw new UnsupportedOperationException("J13");
    }

    public static void handleProgressResult(FragmentAccounts fragment, String text, ProgressDialog progressDialog) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onAccountDialogClick(FragmentAccounts fragment, Dialog dialog, View field, View view) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onAccountListItemClick(FragmentAccounts fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onAccountOptionItemClick(FragmentAccounts fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J13");
    }

    public static void onAccountsDialogItemClick(FragmentAccounts fragment, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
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

    public static void onDialogOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onIconItemClicked(FragmentAccounts fragment, AdapterGallerySectioned adapterGallerySectioned, boolean enabled, Dialog dialog, RecyclerView recyclerView, int position, View view) {
        throw new UnsupportedOperationException("J13");
    }

    public static void updateListView(FragmentAccounts fragment, ListView listView) {
        throw new UnsupportedOperationException("J13");
    }
}
