/*
 * Migrates table_movements in two passes on one background thread while a progress bar tracks each
 * pass. The first pass rebuilds each distinct date from its trimmed day and month numbers and
 * recomputes its day, week, fortnight, month and year columns. The second pass recomputes date_idx
 * for each row from its rewritten date and its time, so it must follow the first. When both passes
 * finish, the main screen opens.
 */
package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.Theme;

/** Rewrites every movement date and date_idx in the background, then opens the main screen. */
public class ActivityUpdateDateIdx extends AppCompatActivity {
    private Database database;
    private Functions functions;
    private ProgressBar progressBar;
    private TextView textProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tables);
        database = new Database(this);
        functions = new Functions(this);
        Theme theme = new Theme(this, findViewById(android.R.id.content));
        theme.setLayoutMain(R.id.layoutMain);
        theme.setTextView(R.id.textAppName);
        theme.setTextView(R.id.textMessage1);
        theme.setTextView(R.id.textMessage2);
        progressBar = theme.setProgressDrawable(R.id.progressBar, R.drawable.progressbar_dark_blue);
        textProgress = theme.setTextView(R.id.textProgress);
        Cursor cursor = database.getCursor("SELECT DISTINCT date FROM table_movements");
        // The count is taken here, before the thread starts, so the first pass knows its total.
        new Thread(new UpdateDateIdxTask(this, cursor, cursor.getCount(), 0)).start();
    }

    /**
     * Posts to the UI thread because the passes run in the background. Position is zero-based, so
     * position 49 of 200 shows 50 on the bar and 25 %.
     */
    private void showProgress(int position, int total) {
        runOnUiThread(() -> {
            progressBar.setMax(total);
            progressBar.setProgress(position + 1);
            textProgress.setText(functions.roundDouble((position + 1) * 100.0 / total) + " %");
        });
    }

    public static void updateDatesInBackground(ActivityUpdateDateIdx activity, Cursor cursor, int count) {
        Functions f = activity.functions;
        // A try on the existing variable closes the cursor when the pass ends or throws.
        try (cursor) {
            while (cursor.moveToNext()) {
                String old = cursor.getString(0);
                // Expects three '/'-separated parts. The first two must parse as integers after
                // trimming, or the thread stops with an exception.
                String[] parts = old.split("/");
                String date = f.doubleDigit(Integer.parseInt(parts[0].trim())) + "/"
                        + f.doubleDigit(Integer.parseInt(parts[1].trim())) + "/" + parts[2].trim();
                // One UPDATE per distinct old date changes every row sharing it. The WHERE matches
                // the old text, which is why it is kept in old.
                activity.database.exec("UPDATE table_movements SET date=?, day=?, week=?, fortnight=?, month=?, year=? WHERE date=?", date,
                        f.getDayInteger(date), f.getWeekInteger(date), f.getBiweekInteger(date), f.getMonthInteger(date), f.getYearInteger(date), old);
                activity.showProgress(cursor.getPosition(), count);
            }
        }
        Cursor rows = activity.database.getCursor("SELECT _id, date, time FROM table_movements");
        // Runs the second pass on this same thread with run(), so it starts only after the first
        // cursor is closed.
        new UpdateDateIdxTask(activity, rows, rows.getCount(), 1).run();
    }

    public static void updateIndexesInBackground(ActivityUpdateDateIdx activity, Cursor cursor, int count) {
        try (cursor) {
            while (cursor.moveToNext()) {
                activity.database.exec("UPDATE table_movements SET date_idx=? WHERE _id=?",
                        activity.functions.getDateIdx(cursor.getString(1), cursor.getString(2)), cursor.getLong(0));
                activity.showProgress(cursor.getPosition(), count);
            }
        }
        // Starting the next screen and finishing are done on the UI thread.
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, ActivityMain.class));
            activity.finish();
        });
    }
}
