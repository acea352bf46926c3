/*
 * Shows the help text and a title that opens a two-item dialog offering licence registration or
 * cancel. Picking the first item starts a Google sign-in with a CallbackRouter built on the
 * fragment. handleResult puts the text it gets into the summary and, when enabled is true, sends
 * that text to the licence server with a CallbackDispatcher built on the fragment and the text.
 * onRequestFinished takes that same fragment and text, plus a flag and a second text. The static
 * handlers take the fragment as their first argument and reach its state only through textSummary.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.RequestLicense;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentIntro01 extends Fragment {
    /**
     * Set in onViewCreated; every static handler that writes to it needs the view to exist first.
     */
    private TextView textSummary;

    public FragmentIntro01() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        textSummary = view.findViewById(R.id.textSummary);
        textSummary.setText(R.string.help);
        // Position 0 is registration and position 1 the cancel label; onIntroListItemClick relies
        // on this order.
        List<String> list = Arrays.asList(getString(R.string.menu_license_register), getString(android.R.string.cancel));
        Functions functions = new Functions(requireContext());
        // The dialog is built once here but shown only when the title is clicked.
        Dialog dialog = functions.getList(getString(R.string.app_name), new AdapterList(requireContext(), list),
                d -> new DialogItemClickListener(this, list, d, 15), R.id.listView);
        // The title both opens the dialog and has its label replaced with the registration text.
        functions.setClick(view.findViewById(R.id.textTitle), new MultiClickListener(21, this, dialog)).setText(R.string.menu_license_register);
    }

    public static void handleResult(FragmentIntro01 fragment, boolean enabled, String text) {
        fragment.textSummary.setText(text);
        // The shown text is also sent as the email, with kind "email"; when enabled is false
        // nothing is sent and the text just stays in the summary.
        if (enabled) RequestLicense.request(fragment.textSummary.getContext(), "email", text, new CallbackDispatcher(0, fragment, text));
    }

    public static void onIntroDialogClick(FragmentIntro01 fragment, Dialog dialog, View view) {
        dialog.show();
    }

    public static void onIntroListItemClick(FragmentIntro01 fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        // Every item closes the dialog; only position 0 goes on to sign-in, so cancel just
        // dismisses.
        dialog.dismiss();
        if (position == 0) GoogleSignInManager.signInWithCredentials(fragment.requireActivity(), new CallbackRouter(fragment, 0));
    }

    public static void onRequestFinished(FragmentIntro01 fragment, String text, boolean enabled, String text2) {
        // The first text and the flag are ignored; only the second text is shown.
        fragment.textSummary.setText(text2);
    }
}
