/*
 * Rewrites the week column of table_movements so it matches the week computed from each stored
 * date. The distinct dates are read on the main thread, the UPDATE statements run on one
 * background thread, and progress is sent back to the UI thread through runOnUiThread. When the
 * loop ends, finishAfterBackground is posted to the main looper, which closes the screen and first
 * opens ActivityMain if the launching intent set start_activity_main. A force_week_update extra
 * resets the week_is_updated preference to "0" before the work begins.
 */
package mic.app.gastosdiarios.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.Functions;
import mic.app.gastosdiarios.utils.Theme;

/**
 * Recalculates the week number of every movement date stored in the database.
 */
public class ActivityUpdateWeeks extends AppCompatActivity {

    private static final String TAG = "UPDATE_WEEKS";
    private Database database;
    private ProgressBar progressBar;
    private TextView textProgress;
    private Functions functions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tables);
        database = new Database(this);
        functions = new Functions(this);
        Theme theme = new Theme(this, findViewById(android.R.id.content));
        theme.setLayoutMain(R.id.layoutMain);
        theme.setTextView(R.id.textAppName);
        theme.setTextView(R.id.textMessage1);
        theme.setTextView(R.id.textMessage2);
        // progressBar and textProgress must be assigned before the update starts below, because
        // updateWeekNumberOnBackground sets the bar maximum and the starting text.
        progressBar = theme.setProgressDrawable(R.id.progressBar, R.drawable.progressbar_dark_blue);
        textProgress = theme.setTextView(R.id.textProgress);

        //Start updates
        updateWeekNumberOnBackground();
    }

    private void showUpdateProgress(int position, int total) {
        // The division is done in int before widening to double, so position 1 of 3 gives 100 / 3
        // = 33 and then 33.0. position is the zero-based cursor row, and total is never zero here
        // because this runs only while the cursor has rows.
        final double percent = position * 100 / total;
        textProgress.setText(functions.roundDouble(percent) + " %");
        progressBar.setProgress(position);
    }

    private void startActivityMain() {
        startActivity(new Intent(this, ActivityMain.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void finishAfterBackground() {
        // Opens the main screen first when the caller asked for it
        if (getIntent().getBooleanExtra("start_activity_main", false)) startActivityMain();
        finish();
    }

    /**
     * Called from the executor thread, and views can only be changed on the UI thread, so the
     * refresh is posted there.
     */
    private void updateProgress(final int position, final int total) {
        runOnUiThread(() -> showUpdateProgress(position, total));
    }

    /**
     * Each distinct date gets one UPDATE that sets week on every movement with that date. A
     * RuntimeException stops the loop at that date and is only logged, so dates already processed
     * keep their new week. The try-with-resources closes the cursor in both cases.
     */
    private void updateWeeks(Cursor cursor, final int total) {
        SQLiteDatabase db = database.getWritableDatabase();
        Log.i(TAG, "Updating...");
        try (cursor) {
            if (cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(0);
                    SQLiteStatement statement = db.compileStatement("UPDATE table_movements SET week = ? WHERE date = ?");
                    statement.bindString(1, String.valueOf(functions.getWeekInteger(date)));
                    statement.bindString(2, date);
                    statement.executeUpdateDelete();
                    updateProgress(cursor.getPosition(), total);
                } while (cursor.moveToNext());
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "error: " + e.getMessage());
        }
    }

    public void updateWeekNumberOnBackground() {
        if (getIntent().getBooleanExtra("force_week_update", false)) {
            database.update("table_preferences", "value", "0",
                    "key='week_is_updated'");
        }
        Log.i(TAG, "Start week number update...");
        Cursor cursor = database.getCursor("SELECT DISTINCT date FROM table_movements ORDER BY date_idx");
        final int total = cursor.getCount();
        progressBar.setMax(total);
        textProgress.setText("0%");
        // The executor gets a single task, and shutdown lets that task complete but accepts no
        // more, so the thread ends after the update.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            updateWeeks(cursor, total);
            new Handler(Looper.getMainLooper()).post(this::finishAfterBackground);
        });
        executorService.shutdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The executor task is not cancelled here, so the update keeps running and
        // finishAfterBackground still runs when it ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
