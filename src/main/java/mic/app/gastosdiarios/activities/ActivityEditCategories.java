package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.adapters.AdapterGallerySectioned;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

public class ActivityEditCategories extends AppCompatActivity {
    private Database database;
    private Functions functions;
    private TextView textAccount;
    private ListView listView;
    private List<String> categories;
    private String category;
    private boolean income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.menu_categories);
        database = new Database(this);
        functions = new Functions(this);
        textAccount = functions.setClick(findViewById(R.id.textSummary), v -> functions.showList(getString(R.string.menu_accounts),
                database.getAccounts(), 6, d -> new CategoryItemClickListener(this, database.getAccounts(), textAccount, d, 0)));
        textAccount.setText(database.getAccounts().get(0));
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, view, position, id) -> functions.showList(category = categories.get(position),
                functions.getListFromResource(R.array.options), 8, d -> new DialogItemClickListener(this, view, d, 0)));
        functions.setClick(findViewById(R.id.buttonAdd), v -> edit(null)).setText(R.string.add);
        update();
    }

    private void update() {
        categories = database.getList("SELECT category FROM table_categories WHERE account=? ORDER BY sign, category", account());
        listView.setAdapter(new AdapterList(this, categories));
    }

    private String account() {
        return textAccount.getText().toString();
    }

    private void edit(String name) {
        category = name;
        income = false;
        Dialog dialog = functions.getDialog(getString(R.string.menu_categories), R.id.editText1);
        EditText editText = dialog.findViewById(R.id.editText1);
        editText.setText(name);
        View option = dialog.findViewById(R.id.textOption);
        if (name == null) functions.setClick(option, new DialogClickListener(this, option, dialog, 2)).setText(R.string.expense);
        functions.show(dialog, new DialogClickListener(this, dialog, editText, 1), 7);
    }

    public static void onCategoryListItemClick(ActivityEditCategories activity, ArrayList list, TextView textView, Dialog dialog, AdapterView parent, View view, int position, long id) {
        textView.setText((String) list.get(position));
        dialog.dismiss();
        activity.update();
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
        dialog.dismiss();
        String[] args = {activity.account(), activity.category};
        if (position == 0) {
            activity.edit(activity.category);
        } else if (position == 1) {
            AdapterGallerySectioned.showDialog(activity, activity, 0, 9);
        } else if (activity.database.getList("SELECT _id FROM table_movements WHERE account=? AND category=?", args).isEmpty()) {
            activity.database.exec("DELETE FROM table_categories WHERE account=? AND category=?", args);
            activity.update();
        } else {
            activity.functions.alert(R.string.message_in_use, 10);
        }
    }

    public static void onDialogOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogSaveClick(ActivityEditCategories activity, Dialog dialog, View field, View view) {
        String name = ((EditText) field).getText().toString().trim();
        if (name.isEmpty() || activity.categories.contains(name)) activity.functions.alert(R.string.message_check, 10);
        else {
            if (activity.category == null) activity.database.exec("INSERT INTO table_categories (account, category, sign) VALUES (?, ?, ?)",
                    activity.account(), name, activity.income ? "+" : "-");
            else activity.database.rename("category", name, activity.account(), activity.category);
            dialog.dismiss();
            activity.update();
        }
    }

    public static void onDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onIconItemClicked(ActivityEditCategories activity, AdapterGallerySectioned adapterGallerySectioned, boolean enabled, Dialog dialog, RecyclerView recyclerView, int position, View view) {
        activity.database.exec("UPDATE table_categories SET icon=? WHERE account=? AND category=?", position, activity.account(), activity.category);
        dialog.dismiss();
    }

    public static void onTextOptionClick(ActivityEditCategories activity, TextView textView, Dialog dialog, View view) {
        textView.setText((activity.income ^= true) ? R.string.income : R.string.expense);
    }
}
