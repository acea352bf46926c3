/*
 * Shows row counts of SQLite tables. Table names are read once from sqlite_master when the view is
 * created; a tap on the summary lists them, and a pick copies the name into the dialog's
 * editText1. onEditTextClick checks the text of that field against the stored names, writes the
 * count into the summary and dismisses the picker kept in the dialog field.
 */
package mic.app.gastosdiarios.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.CategoryItemClickListener;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

public class FragmentDevelopment extends Fragment {
    private Database database;
    private Functions functions;
    private TextView textSummary;
    /**
     * Read once, so tables created later are neither listed nor accepted until the view is
     * rebuilt.
     */
    private List<String> tables;
    private Dialog dialog;

    public FragmentDevelopment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        database = new Database(getContext());
        functions = new Functions(getContext());
        tables = database.getList("SELECT name FROM sqlite_master WHERE type='table'");
        textSummary = functions.setClick(view.findViewById(R.id.textSummary), v -> {
            // The current summary text, the label or the last count, is the title.
            dialog = functions.showList(textSummary.getText().toString(), tables, -1,
                    d -> new CategoryItemClickListener(this, tables, d.findViewById(R.id.editText1), d, 1));
            functions.setClick(dialog.findViewById(R.id.buttonOk), new MultiClickListener(17, this, functions.setClick(dialog.findViewById(R.id.editText1), null)));
        });
        textSummary.setText(R.string.count_rows);
        functions.setClick(view.findViewById(R.id.buttonAdd), new ViewClickListener(requireActivity(), 5)).setText(R.string.menu_fill_database);
    }

    public static void onDevelopmentListItemClick(FragmentDevelopment fragment, List list, EditText editText, Dialog dialog, AdapterView parent, View view, int position, long id) {
        editText.setText((String) list.get(position));
    }

    public static void onEditTextClick(FragmentDevelopment fragment, EditText editText, View view) {
        String table = editText.getText().toString();
        // Only names read from sqlite_master get past this check.
        if (!fragment.tables.contains(table)) fragment.functions.toast(R.string.message_error_try_again);
        else {
            // A table name can't be a bound parameter, so it is joined into the SQL only after the
            // check above.
            fragment.textSummary.setText(table + ": " + fragment.database.getList("SELECT COUNT(*) FROM " + table).get(0));
            fragment.dialog.dismiss();
        }
    }
}
