/*
 * Shows the settings as a sectioned RecyclerView built from R.array.settings, and
 * handleItemClicked acts on the tapped position. Position 0 flips transfers_summaries, 1 chooses
 * how accounts are selected, 2 sets or cancels the daily reminder, 3 asks for a password, and any
 * other opens ActivityUpdateWeeks to force a week update. Choices go to the SharedPreferences from
 * Functions. functions and sp are set in onCreateView, so every handler needs the view to be
 * created first.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityUpdateWeeks;
import mic.app.gastosdiarios.activities.CategoryItemClickListener;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;
import mic.app.gastosdiarios.adapters.recyclerview.ItemClickSupport;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.AlarmNotification;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentSettings extends Fragment {
    private Functions functions;
    private SharedPreferences sp;
    /**
     * Holds only the password dialog, so onEditTextClick, which gets just the EditText, can close
     * it.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        functions = new Functions(getContext());
        sp = functions.getSharedPreferences();
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(new AdapterGallerySectioned(functions.getListFromResource(R.array.settings)));
        ItemClickSupport.addTo(view, new CallbackRouter(this, 0));
        return view;
    }

    public static void handleItemClicked(FragmentSettings fragment, RecyclerView recyclerView, int position, View view) {
        Functions functions = fragment.functions;
        // The tapped item view is cast to TextView; its text becomes the dialog title.
        String title = ((TextView) view).getText().toString();
        if (position == 0) {
            // A missing value reads as false, so the first tap turns it on.
            fragment.sp.edit().putBoolean("transfers_summaries", !fragment.sp.getBoolean("transfers_summaries", false)).apply();
            functions.toast(R.string.saved);
        } else if (position == 1) {
            functions.showList(title, functions.getListFromResource(R.array.account_selection), -1, d -> new DialogItemClickListener(fragment, null, d, 24));
        } else if (position == 2) {
            List<String> list = functions.getListFromResource(R.array.reminder);
            // The reminder list works on the time typed into editText1 of the same dialog.
            Dialog dialog = functions.showList(title, list, -1, d -> new CategoryItemClickListener(fragment, list, d.findViewById(R.id.editText1), d, 5));
            // Prefills the time field with the saved hours and minutes, falling back to 20 and 0
            // when nothing is stored.
            functions.setClick(dialog.findViewById(R.id.editText1), null).setText(functions.doubleDigit(fragment.sp.getInt("notification_hours", 20))
                    + ":" + functions.doubleDigit(fragment.sp.getInt("notification_minutes", 0)));
        } else if (position == 3) {
            Dialog dialog = fragment.dialog = functions.getDialog(title, R.id.editText1);
            functions.show(dialog, new MultiClickListener(26, fragment, dialog.findViewById(R.id.editText1)), -1);
        } else {
            // force_week_update is true, so the week update runs even if not due.
            fragment.startActivity(new Intent(fragment.getContext(), ActivityUpdateWeeks.class).putExtra("force_week_update", true));
        }
    }

    public static void onEditTextClick(FragmentSettings fragment, EditText editText, View view) {
        // Saves the field's text as the password, empty text included.
        fragment.sp.edit().putString("password", editText.getText().toString()).apply();
        fragment.dialog.dismiss();
    }

    public static void onSettingsDialogItemClick(FragmentSettings fragment, List list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        // Position 0 stores 1 and any later position stores 3; those later positions also update
        // the selected column of table_accounts to 1.
        fragment.sp.edit().putInt("account_selection", position == 0 ? 1 : 3).apply();
        if (position > 0) new Database(fragment.getContext()).update("table_accounts", "selected", "1", "1");
        dialog.dismiss();
    }

    public static void onSettingsListItemClick(FragmentSettings fragment, List list, EditText editText, Dialog dialog, AdapterView parent, View view, int position, long id) {
        String time = editText.getText().toString();
        // Accepts H:MM or HH:MM from 0:00 to 23:59 (7:05 and 23:59 pass, 24:00 and 7:5 fail); on
        // failure a toast shows and the dialog stays open.
        if (!time.matches("([01]?[0-9]|2[0-3]):[0-5][0-9]")) {
            fragment.functions.toast(R.string.message_error_try_again);
            return;
        }
        // The pattern guarantees two numeric parts, so both parse: 07:05 gives hours 7 and minutes
        // 5.
        String[] t = time.split(":");
        int hours = Integer.parseInt(t[0]);
        int minutes = Integer.parseInt(t[1]);
        AlarmNotification alarm = new AlarmNotification(fragment.getContext(), true);
        // Position 0 sets the alarm and any other cancels it; the time is saved either way,
        // together with the on flag.
        if (position == 0) alarm.set(hours, minutes);
        else alarm.cancel();
        alarm.save(hours, minutes, position == 0);
        dialog.dismiss();
    }
}
