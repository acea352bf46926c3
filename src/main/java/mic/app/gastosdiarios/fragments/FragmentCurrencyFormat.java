package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class FragmentCurrencyFormat extends Fragment {
    public static void handleCurrencyAdded(FragmentCurrencyFormat fragment) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onFormatDialogClick(FragmentCurrencyFormat fragment, Dialog dialog, View field, View view) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onFormatOptionItemClick(FragmentCurrencyFormat fragment, View field, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J16");
    }

    public static void onFormatSelectedClick(FragmentCurrencyFormat fragment, String text, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J16");
    }

    public static void updateListView(FragmentCurrencyFormat fragment, ListView listView) {
        throw new UnsupportedOperationException("J16");
    }
}
