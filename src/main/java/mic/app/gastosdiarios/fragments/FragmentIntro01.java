package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentIntro01 extends Fragment {
    public static void handleResult(FragmentIntro01 fragment, boolean enabled, String text) {
        throw new UnsupportedOperationException("J10");
    }

    public static void onIntroDialogClick(FragmentIntro01 fragment, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J10");
    }

    public static void onIntroListItemClick(FragmentIntro01 fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        throw new UnsupportedOperationException("J10");
    }

    public static void onRequestFinished(FragmentIntro01 fragment, String text, boolean enabled, String text2) {
        throw new UnsupportedOperationException("J10");
    }
}
