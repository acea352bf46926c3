package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.dialogs.DialogCalculator;
import mic.app.gastosdiarios.dialogs.DialogCalendar;
import mic.app.gastosdiarios.dialogs.datetime.time.RadialPickerLayout;
import mic.app.gastosdiarios.dialogs.datetime.time.TimePickerDialog;
import mic.app.gastosdiarios.files.CapturePhotos;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;

/** Adds or edits one movement (extra id): a tap on a field opens its dialog, OK saves. */
public class ActivityEditRecords extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final String[] values = new String[6];
    private long id;
    private CapturePhotos photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        id = getIntent().getLongExtra("id", 0);
        Functions f = new Functions(this);
        Database database = new Database(this);
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT date, time, amount, account, category, sign FROM table_movements"
                + " WHERE _id=? UNION ALL SELECT ?, ?, '', ?, '', '-'", new String[]{"" + id, f.getDate(), f.getTime(), database.getDefaultAccount()})) {
            c.moveToFirst();
            for (int i = 0; i < 6; i++) values[i] = c.getString(i);
        }
        ((AdapterView) findViewById(R.id.listView)).setOnItemClickListener(this);
        f.setClick(findViewById(R.id.buttonAdd), this).setText(android.R.string.ok);
        set(0, values[0]);
    }

    private void set(int field, String value) {
        values[field] = value;
        String[] labels = getResources().getStringArray(R.array.record_fields);
        for (int i = 0; i < 5; i++) labels[i] += ": " + values[i];
        ((AdapterView) findViewById(R.id.listView)).setAdapter(new AdapterList(this, Arrays.asList(labels)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        EditRecordsCallbacks callbacks = new EditRecordsCallbacks(this);
        if (position == 0) new DialogCalendar(this, values[0], callbacks);
        if (position == 1) new TimePickerDialog(this, callbacks).show();
        if (position == 2) new DialogCalculator(this, values[2], callbacks);
        if (position == 5) photos = new CapturePhotos(this, id);
        if (position == 6) startActivity(new Intent(this, ActivityShowPhotos.class).putExtra("id", id));
        if (position != 3 && position != 4) return;
        ArrayList<String> list = new Database(this).getList(position == 3 ? "SELECT account FROM table_accounts WHERE ?<>?"
                : "SELECT category FROM table_categories WHERE account=? AND sign=?", values[3], values[5]);
        Dialog dialog = new Functions(this).showList("", list, -1, d -> new RecordsItemClickListener(this, list, d, position - 3));
        new Functions(this).setClick(dialog.findViewById(R.id.buttonCancel), new MultiClickListener(9, this, dialog));
    }

    @Override
    public void onClick(View view) {
        if (values[2].isEmpty()) {
            new Functions(this).toast(R.string.message_empty_amount);
            return;
        }
        new Database(this).writeMovement(id, values[3], values[4], values[2], values[5], values[0], values[1], false);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) photos.save(data);
    }

    public static void onAccountListItemClick(ActivityEditRecords activity, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        activity.set(3, (String) list.get(position));
    }

    public static void onAmountCalculated(ActivityEditRecords activity, String text) {
        activity.set(2, text);
    }

    public static void onCategoryListItemClick(ActivityEditRecords activity, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        activity.set(4, (String) list.get(position));
    }

    public static void onDateSelected(ActivityEditRecords activity, String text) {
        activity.set(0, text);
    }

    public static void onRecordDialogClick(ActivityEditRecords activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onTimeSelected(ActivityEditRecords activity, RadialPickerLayout radialPickerLayout, int position, int position2, int position3) {
        activity.set(1, String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", position, position2, position3));
    }
}
