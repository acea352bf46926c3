/*
 * Owns the app's SQLite file and wraps it for the rest of the code. onCreate builds the tables and
 * seeds a preference row, a selected cash account and that account's default expense and income
 * categories. Callers read through getList, getCursor and the report helpers, and write through
 * exec. Report and sum queries share the REPORT and RATE fragments. They count only movements of
 * selected accounts and multiply each amount by its account's rate. backup and restore copy the
 * whole database file.
 */
package mic.app.gastosdiarios.files;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.utils.Functions;

/** The app's one SQLite database: movements, preferences, accounts, categories and budgets. */
public class Database extends SQLiteOpenHelper {
    private static final String NAME = "gastos_diarios.db";
    private static final int VERSION = 1;
    private final Context context;

    public Database(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // date_idx is the sort key that writeMovement writes. day, week, fortnight, month and year
        // are derived from date there, for grouping.
        db.execSQL("CREATE TABLE table_movements (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT, category TEXT,"
                + " amount REAL, sign TEXT, time TEXT, date TEXT, date_idx TEXT, day INTEGER, week INTEGER,"
                + " fortnight INTEGER, month INTEGER, year INTEGER, transfer INTEGER DEFAULT 0,"
                + " confirmed INTEGER DEFAULT 0, selected INTEGER DEFAULT 0, detail TEXT)");
        db.execSQL("CREATE TABLE table_preferences (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE table_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT UNIQUE,"
                + " initial_balance REAL DEFAULT 0, selected INTEGER DEFAULT 0, currency TEXT, rate REAL DEFAULT 1,"
                + " icon INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE table_categories (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT, category TEXT,"
                + " sign TEXT, icon INTEGER DEFAULT 0, UNIQUE(account, category, sign))");
        db.execSQL("CREATE TABLE table_budgets (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT, category TEXT,"
                + " period INTEGER, balance REAL, amount REAL, date_start TEXT, date_end TEXT, repeat INTEGER)");
        db.execSQL("CREATE TABLE table_frequent (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT, category TEXT,"
                + " amount REAL, sign TEXT)");
        db.execSQL("INSERT INTO table_preferences (key, value) VALUES ('week_is_updated', '0')");
        // The first account starts as selected, so the REPORT filter includes it from the start.
        insertAccount(db, context.getString(R.string.cash), true);
        insertCategories(db, context.getString(R.string.cash));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void update(String table, String column, String value, String where) {
        // Table, column and where go into the SQL as written; only value is bound.
        exec("UPDATE " + table + " SET " + column + "=? WHERE " + where, value);
    }

    public Cursor getCursor(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * Returns column 0 of every row as text. args bind the SQL parameters, so a numbered ?1 used
     * several times takes a single argument.
     */
    public ArrayList<String> getList(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) list.add(cursor.getString(0));
        }
        return list;
    }

    /**
     * The order matters: rename skips index 0 for any column other than account. Only these four
     * tables are touched by rename and by account deletion, and table_frequent is not among them.
     */
    public static final String[] TABLES = {"table_accounts", "table_categories", "table_movements", "table_budgets"};

    public ArrayList<String> getAccounts() {
        return getList("SELECT account FROM table_accounts ORDER BY _id");
    }

    public void exec(String sql, Object... args) {
        getWritableDatabase().execSQL(sql, args);
    }

    public void rename(String column, String name, String account, String old) {
        // Renaming an account updates all four tables. Renaming another column, such as category,
        // starts at index 1 and skips table_accounts. The WHERE matches both account and the
        // column, so renaming an account passes the old name twice.
        for (int i = column.equals("account") ? 0 : 1; i < 4; i++) {
            exec("UPDATE " + TABLES[i] + " SET " + column + "=? WHERE account=? AND " + column + "=?", name, account, old);
        }
    }

    public Cursor getReport(String group, String where, String... args) {
        return getReadableDatabase().rawQuery(report(group, where), args);
    }

    public static String report(String group, String where) {
        // Sums signed amounts per group: a '-' movement of 10 in an account with rate 2 adds -20.
        // RATE closes TOTAL's parenthesis, and REPORT opens one that the ')' after where closes,
        // so a where containing OR stays grouped. _id is the group's lowest movement id, and
        // groups are ordered by their earliest date_idx.
        return "SELECT MIN(_id) AS _id, " + group + " AS name, TOTAL(CASE sign WHEN '-' THEN -amount ELSE amount END"
                + RATE + " AS total" + REPORT + where
                + ") GROUP BY " + group + " ORDER BY MIN(date_idx)";
    }

    public void deleteReport(String group, String where, String... args) {
        // Deletes the movements behind one report row: the same selected-account and where filter,
        // plus group equal to the last argument. args must hold where's parameters first, then
        // that group value.
        exec("DELETE" + REPORT + where + ") AND " + group + "=?", (Object[]) args);
    }

    private static final String REPORT = " FROM table_movements WHERE account IN (SELECT account FROM table_accounts WHERE selected=1) AND (";
    private static final String RATE = "*(SELECT rate FROM table_accounts WHERE account=table_movements.account))";

    public boolean isTableEmpty(String table) {
        // The table name is pasted into the SQL unbound.
        try (Cursor cursor = getCursor("SELECT COUNT(*) FROM " + table)) {
            return !cursor.moveToFirst() || cursor.getInt(0) == 0;
        }
    }

    /**
     * Both inserts ignore duplicates, so calling this for an existing account adds only the
     * missing categories and leaves selected as it was.
     */
    public void createCategories(String account) {
        SQLiteDatabase db = getWritableDatabase();
        insertAccount(db, account, false);
        insertCategories(db, account);
    }

    public void writeBudget(int id, String account, String category, int period, double balance,
                            double amount, String dateStart, String dateEnd, boolean repeat) {
        // An id of 0 becomes NULL, so SQLite assigns a new _id; a nonzero id replaces that row.
        // Values go in table column order.
        exec("INSERT OR REPLACE INTO table_budgets VALUES (NULLIF(?, 0), ?, ?, ?, ?, ?, ?, ?, ?)", id, account, category, period,
                balance, amount, dateStart, dateEnd, repeat);
    }

    public void writeMovement(long id, String account, String category, String amount, String sign, String date,
                              String time, boolean transfer) {
        Functions functions = new Functions(context);
        // The aggregate SELECT always yields exactly one row. For an existing id it keeps that
        // row's confirmed, selected and detail, and ORs the new transfer flag with the stored one.
        // With id 0, or no such row, the flags fall back to 0 and detail to NULL, and NULLIF makes
        // a new _id.
        exec("INSERT OR REPLACE INTO table_movements SELECT NULLIF(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? OR IFNULL(MAX(transfer), 0),"
                + " IFNULL(MAX(confirmed), 0), IFNULL(MAX(selected), 0), MAX(detail) FROM table_movements WHERE _id=?", id, account, category,
                amount, sign, time, date, functions.getDateIdxRandom(date, functions.getTimeIdx(time)), functions.getDayInteger(date),
                functions.getWeekInteger(date), functions.getBiweekInteger(date), functions.getMonthInteger(date), functions.getYearInteger(date),
                transfer, id);
    }

    public File backup(File folder) {
        // The millisecond name keeps backups apart. When the copy fails, an alert is shown and
        // null is returned.
        File file = new File(folder, "gastos_" + System.currentTimeMillis() + ".db");
        try {
            Files.copy(context.getDatabasePath(NAME).toPath(), file.toPath());
            return file;
        } catch (IOException e) {
            new Functions(context).alert(R.string.message_error_try_again, 22);
            return null;
        }
    }

    public void restore(File backup) {
        try {
            // The backup is read fully before the live file is deleted, so a read failure leaves
            // the current data in place.
            byte[] data = Files.readAllBytes(backup.toPath());
            context.deleteDatabase(NAME);
            Files.write(context.getDatabasePath(NAME).toPath(), data);
            // ActivityMain starts in a cleared task, so screens built on the old data are dropped.
            context.startActivity(new Intent(context, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } catch (IOException e) {
            new Functions(context).alert(R.string.message_error_try_again, 22);
        }
    }

    public String getDefaultAccount() {
        // Selected accounts come first, then creation order. On an empty table, get(0) throws
        // IndexOutOfBoundsException.
        return getList("SELECT account FROM table_accounts ORDER BY selected DESC, _id").get(0);
    }

    public double getInitialBalance() {
        // TOTAL gives 0.0 when no account is selected.
        return getDouble("SELECT TOTAL(initial_balance) FROM table_accounts WHERE selected=1", null);
    }

    public double getSumMultiCurrency(String sign, String where, String tag) {
        // A blank where becomes 1, matching all movements of selected accounts. Amounts are
        // rate-converted but not signed, since sign picks one side.
        return getDouble("SELECT TOTAL(amount" + RATE + REPORT + (where.trim().isEmpty() ? "1" : where) + ") AND sign=?", new String[]{sign});
    }

    private double getDouble(String sql, String[] args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            // An empty result yields 0.
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        }
    }

    private void insertAccount(SQLiteDatabase db, String account, boolean selected) {
        db.execSQL("INSERT OR IGNORE INTO table_accounts (account, selected) VALUES (?, ?)", new Object[]{account, selected});
    }

    private void insertCategories(SQLiteDatabase db, String account) {
        // Pass 0 adds the expense list with sign '-' and pass 1 the income list with '+'.
        // UNIQUE(account, category, sign) makes repeats no-ops.
        for (int i = 0; i < 2; i++) {
            for (String category : context.getResources().getStringArray(i == 0 ? R.array.categories_expense : R.array.categories_income)) {
                db.execSQL("INSERT OR IGNORE INTO table_categories (account, category, sign) VALUES (?, ?, ?)", new Object[]{account, category, i == 0 ? "-" : "+"});
            }
        }
    }
}
