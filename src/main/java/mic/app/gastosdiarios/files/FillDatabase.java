/*
 * Seeds an empty movements table with sample budgets and dated income and expense movements, so
 * the app has data to show. executeOnBackground shows a progress dialog that the user cannot
 * cancel, then starts a thread that runs runFillData. runFillData writes only when table_movements
 * is empty: three budgets, one large card expense dated today, the current month's movements, the
 * previous year's trends, and full-year movements for the two previous years. It then posts
 * runShowResult to the main looper, which reads the shared finish flag to pick a toast and
 * dismisses the dialog. Every movement goes through writeMovement, which skips dates the calendar
 * rejects and derives index columns from the date.
 */
package mic.app.gastosdiarios.files;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

/*
    Fills the database with sample budgets and movements
 */

public class FillDatabase {

    /**
     * Log tag for the informational messages written when a reflection lookup fails, a date is
     * rejected or a number cannot be parsed.
     */
    private static final String TAG = "FILL_DATABASE";

    /**
     * Used for resource strings, for building the progress dialog, and by getDetailRandom to
     * resolve a string id into text.
     */
    private final Context context;
    /**
     * Supplies the date helpers, the resource list readers and the toasts used throughout.
     */
    private final Functions functions;
    /**
     * Used to check whether the movements table is empty, to open the writable handle, and to
     * write categories and budgets.
     */
    private final Database database;
    /**
     * Assigned only in runFillData, just before any movement is written; writeMovement inserts
     * through it, so writeMovement needs runFillData to have set it first.
     */
    private SQLiteDatabase db;
    /**
     * Account names come from string resources, so the stored account text follows the device
     * language at the moment this object is built.
     */
    private final String accountCash;
    private final String accountCard;
    private final String accountSavings;
    /**
     * Captured once in the constructor, so every generated movement carries the same time string
     * whatever its date.
     */
    private final String time;
    /**
     * Category name used for every income movement; expenses instead take their category from
     * listExpenses.
     */
    private final String income;
    /**
     * Expense category names in resource order. The code reads positions 0 through 8, so the
     * resource array must hold at least nine entries, or get throws IndexOutOfBoundsException.
     */
    private final List <String> listExpenses;
    /**
     * Created in executeOnBackground and dismissed in runShowResult; runShowResult relies on
     * executeOnBackground having set it.
     */
    private ProgressDialog progressDialog;
    /**
     * This flag is written on the background thread and read on the main thread after the Handler
     * post. The post orders the write before the read.
     */
    private boolean finish;

    /**
     * Resolves the account names, the time and the category list at construction. It also calls
     * createCategories for the card and savings accounts right away on the calling thread, before
     * executeOnBackground runs and whether or not the movements table turns out to be empty. The
     * cash account is not passed to createCategories here.
     */
    public FillDatabase(Context context) {
        this.context = context;

        functions = new Functions(context);
        database = new Database(context);

        accountCash = context.getString(R.string.cash);
        accountCard = context.getString(R.string.account_name_01);
        accountSavings = context.getString(R.string.account_name_02);
        // Read once here and reused by every writeMovement call as the timestamp argument.
        time = functions.getTime();
        income = context.getString(R.string.sales);
        listExpenses = functions.getListFromResource(R.array.categories_expense);

        // These two calls run in the constructor, so they happen even when runFillData later finds
        // data and writes nothing.
        database.createCategories(accountCard);
        database.createCategories(accountSavings);
    }

    /**
     * Writes three budgets on the cash account for the expense categories at positions 2, 3 and 7
     * of the resource array, with amounts 1400, 1200 and 850. It runs inside the try in
     * runFillData, after the empty-table check, so budgets are added only when movements are added
     * too. The remaining arguments are passed as literal values and are kept identical across the
     * three calls except for the fourth.
     */
    private void createBudgets() {
        // Default budget 1
        String category = functions.getElementFromResource(2, R.array.categories_expense);
        database.writeBudget(
                0,
                accountCash,
                category,
                3,
                0.0,
                1400.00,
                "",
                "",
                false);

        // Default budget 2
        category = functions.getElementFromResource(3, R.array.categories_expense);
        database.writeBudget(
                0,
                accountCash,
                category,
                4,
                0.0,
                1200.00,
                "",
                "",
                false);

        // Default budget 3
        category = functions.getElementFromResource(7, R.array.categories_expense);
        database.writeBudget(
                0,
                accountCash,
                category,
                4,
                0.0,
                850.00,
                "",
                "",
                false);
    }

    /**
     * Picks a random string resource to use as a movement's detail text. It reflects over the
     * public fields of R.string and reads one resource id. nextInt(fields.length - 1) returns 0
     * through length - 2; with 200 fields the index falls in 0..198, so the last field is never
     * drawn. If reading the field throws IllegalAccessException, the failure is logged and an
     * empty detail is returned.
     */
    private String getDetailRandom() {
        Field[] fields = R.string.class.getFields();
        // A new Random is created on each call; it is called once per inserted movement.
        int index = new Random().nextInt(fields.length - 1);

        try {
            // The fields are static, so the object argument to getInt is ignored and the stored
            // resource id is returned; getString then resolves that id into localized text.
            return context.getString(fields[index].getInt(R.string.class));

        } catch (IllegalAccessException e) {
            Log.i(TAG, "error: " + e.getMessage());
        }

        return "";
    }

    // Verify date
    private boolean isValid(String date) {

        // The day, month and year come from the Functions parsers and are then checked together,
        // since each part can be in range on its own while the full date is not.
        int year = functions.getYearInteger(date);
        int month = functions.getMonthInteger(date);
        int day = functions.getDayInteger(date);

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setLenient(false);

            // Calendar month starts numbering with zero
            calendar.set(year, month - 1, day);
            // A non-lenient Calendar checks its fields only when it computes the time, so this
            // call is what throws IllegalArgumentException for a bad date; the result itself is
            // discarded.
            calendar.getTime();

            return true;

        } catch (Exception e) {
            // Only the rejected date is logged; the caller then writes nothing for it.
            Log.i(TAG, "date: " + day + "/" + month + "/" + year);

            return false;
        }
    }

    /**
     * Runs on the main looper because it shows a toast and touches the dialog. When finish is true
     * it shows the success message, and when it is false it shows the other message, because the
     * table already held movements. The dialog is dismissed in both cases, and that is the only
     * place the dialog is closed, since it is not cancelable.
     */
    private void runShowResult() {
        if(finish) {
            functions.toast(R.string.message_toast_01);

        } else {
            functions.toast(R.string.message_attention_20);
        }
        progressDialog.dismiss();
    }

    /**
     * Runs on the background thread started by executeOnBackground. The fill happens only when
     * table_movements is empty, so running it again over existing data adds nothing. The order
     * sets db before any write, adds the budgets, then adds the current month, then the previous
     * year's trends, then two prior years.
     */
    private void runFillData() {

        if(database.isTableEmpty("table_movements")) {
            // Must be set before createBudgets and the set* methods run, because writeMovement
            // inserts through db.
            db = database.getWritableDatabase();

            // Get month value
            String month = functions.getDate().substring(3, 5);

            try {
                // Budgets are written inside the try, so a NumberFormatException raised later
                // still leaves them in place.
                createBudgets();

                // The ninth expense category, used for the single 45000 expense on the card
                // account dated with today's date.
                String category = listExpenses.get(8);

                writeMovement(accountCard, category, "45000", "-",
                        functions.getDate(), time);

                // The year parsed from today's date serves as the base for all the year arguments
                // below, which are passed on as strings.
                int year = functions.getYearInteger(functions.getDate());
                String yearValue = String.valueOf(year);

                // Incomes and expenses for days 01 through 30 of the current month and year;
                // invalid days are dropped by isValid.
                setMonthIncomes(month, yearValue);
                setMonthExpenses(month, yearValue);

                // Trends cover the previous year, so that year also receives the yearly movements
                // written just below, all dated the 1st of each month.
                setTrends(String.valueOf(year - 1));

                // The previous year and the year before each get one income and one expense on the
                // 1st of every month.
                yearValue = String.valueOf(year - 1);
                setYearIncomes(yearValue);
                setYearExpenses(yearValue);

                yearValue = String.valueOf(year - 2);
                setYearIncomes(yearValue);
                setYearExpenses(yearValue);

            } catch (NumberFormatException e) {
                // Any movements already inserted stay in the table, and the remaining calls in the
                // try are skipped.
                Log.i(TAG, "error: " + e.getMessage());
            }
            // Set after the try, so it is true even when a NumberFormatException cut the writes
            // short.
            finish = true;

        } else {
            // The table already had rows, so nothing was written and runShowResult shows the other
            // message.
            finish = false;
        }

        // runShowResult touches a toast and the dialog, so it is posted to the main looper instead
        // of running on the background thread. It runs whether or not any data was written.
        new Handler(Looper.getMainLooper()).post(this::runShowResult);
    }

    /**
     * Writes expense movements with the sign "-" for the given month and year. A first pass and a
     * second pass each cover days 01 through 30, alternating between the cash and card accounts
     * with fixed amounts and categories 0 through 7. A final group adds six savings expenses with
     * cents on days 25 through 30. Days the calendar rejects for that month, such as 30 in
     * February, are skipped by writeMovement.
     */
    private void setMonthExpenses(String month, String year) {

        String category = listExpenses.get(2);
        // Each date is built as day, month and year joined with slashes, the same dd/MM/yyyy shape
        // that isValid and the Functions parsers read.
        writeMovement(accountCash, category, "50", "-",
                "01/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "150", "-",
                "02/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "500", "-",
                "03/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "250", "-",
                "04/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "50", "-",
                "05/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountCash, category, "500", "-",
                "06/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "50", "-",
                "07/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "150", "-",
                "08/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountCard, category, "550", "-",
                "09/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "500", "-",
                "10/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "543", "-",
                "11/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "150", "-",
                "12/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "450", "-",
                "13/" + month + "/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "10", "-",
                "14/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "150", "-",
                "15/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "250", "-",
                "16/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "990", "-",
                "17/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "650", "-",
                "18/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountCash, category, "150", "-",
                "19/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "350", "-",
                "20/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "250", "-",
                "21/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountCard, category, "750", "-",
                "22/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "150", "-",
                "23/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "550", "-",
                "24/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "350", "-",
                "25/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "789", "-",
                "26/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountCash, category, "450", "-",
                "27/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "350", "-",
                "28/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCard, category, "250", "-",
                "29/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "567", "-",
                "30/" + month + "/" + year, time);

        // Second list

        category = listExpenses.get(0);
        // Reuses days 01 through 30, so every valid day ends up with one expense from each pass.
        writeMovement(accountCash, category, "50", "-",
                "01/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "950", "-",
                "02/" + month + "/" + year, time);

        category = listExpenses.get(6);
        writeMovement(accountCash, category, "500", "-",
                "03/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCash, category, "250", "-",
                "04/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "550", "-",
                "05/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "500", "-",
                "06/" + month + "/" + year, time);

        category = listExpenses.get(6);
        writeMovement(accountCard, category, "50", "-",
                "07/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCash, category, "150", "-",
                "08/" + month + "/" + year, time);

        category = listExpenses.get(4);
        writeMovement(accountCard, category, "250", "-",
                "09/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "900", "-",
                "10/" + month + "/" + year, time);

        category = listExpenses.get(6);
        writeMovement(accountCard, category, "150", "-",
                "11/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "150", "-",
                "12/" + month + "/" + year, time);

        category = listExpenses.get(4);
        writeMovement(accountCard, category, "420", "-",
                "13/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "950", "-",
                "14/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "150", "-",
                "15/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCash, category, "250", "-",
                "16/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "1500", "-",
                "17/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "990", "-",
                "18/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "150", "-",
                "19/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCard, category, "350", "-",
                "20/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "2500", "-",
                "21/" + month + "/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCard, category, "10", "-",
                "22/" + month + "/" + year, time);

        category = listExpenses.get(6);
        writeMovement(accountCash, category, "150", "-",
                "23/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCard, category, "550", "-",
                "24/" + month + "/" + year, time);

        category = listExpenses.get(4);
        writeMovement(accountCash, category, "630", "-",
                "25/" + month + "/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCard, category, "150", "-",
                "26/" + month + "/" + year, time);

        category = listExpenses.get(6);
        writeMovement(accountCash, category, "450", "-",
                "27/" + month + "/" + year, time);

        category = listExpenses.get(7);
        writeMovement(accountCard, category, "350", "-",
                "28/" + month + "/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCard, category, "2500", "-",
                "29/" + month + "/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "15", "-",
                "30/" + month + "/" + year, time);

        // Month expenses for savings

        category = listExpenses.get(2);
        // The savings amounts carry two decimals and are stored exactly as these strings.
        writeMovement(accountSavings, category, "350.25", "-",
                "25/" + month + "/" + year, time);

        category = listExpenses.get(4);
        writeMovement(accountSavings, category, "1500.44", "-",
                "26/" + month + "/" + year, time);

        category = listExpenses.get(3);
        writeMovement(accountSavings, category, "450.17", "-",
                "27/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountSavings, category, "350.56", "-",
                "28/" + month + "/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountSavings, category, "677.99", "-",
                "29/" + month + "/" + year, time);

        category = listExpenses.get(4);
        writeMovement(accountSavings, category, "150.81", "-",
                "30/" + month + "/" + year, time);
    }

    /**
     * Writes income movements with the sign "+" on the cash account, all under the income
     * category, spread over days 01 through 30 of the given month and year. Several days get two
     * or three incomes, and day 29 or 30 can be dropped by isValid in short months.
     */
    private void setMonthIncomes(String month, String year) {

        /* Create incomes signature: "+" */

        writeMovement(accountCash, income, "3800", "+",
                "01/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1700", "+",
                "01/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1200", "+",
                "02/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2500", "+",
                "03/" + month + "/" + year, time);

        writeMovement(accountCash, income, "3560", "+",
                "03/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "04/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1600", "+",
                "05/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "06/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2280", "+",
                "06/" + month + "/" + year, time);

        writeMovement(accountCash, income, "600", "+",
                "07/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1200", "+",
                "08/" + month + "/" + year, time);

        writeMovement(accountCash, income, "400", "+",
                "09/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1100", "+",
                "10/" + month + "/" + year, time);

        writeMovement(accountCash, income, "500", "+",
                "11/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "12/" + month + "/" + year, time);

        writeMovement(accountCash, income, "700", "+",
                "13/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2790", "+",
                "13/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1300", "+",
                "14/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "15/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1300", "+",
                "16/" + month + "/" + year, time);

        writeMovement(accountCash, income, "400", "+",
                "17/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2650", "+",
                "17/" + month + "/" + year, time);

        writeMovement(accountCash, income, "500", "+",
                "18/" + month + "/" + year, time);

        writeMovement(accountCash, income, "5750", "+",
                "18/" + month + "/" + year, time);

        writeMovement(accountCash, income, "600", "+",
                "19/" + month + "/" + year, time);

        writeMovement(accountCash, income, "8900", "+",
                "19/" + month + "/" + year, time);

        writeMovement(accountCash, income, "700", "+",
                "20/" + month + "/" + year, time);

        writeMovement(accountCash, income, "500", "+",
                "20/" + month + "/" + year, time);

        writeMovement(accountCash, income, "400", "+",
                "20/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "21/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2840", "+",
                "21/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1860", "+",
                "21/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1900", "+",
                "22/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "23/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1500", "+",
                "23/" + month + "/" + year, time);

        writeMovement(accountCash, income, "3400", "+",
                "23/" + month + "/" + year, time);

        writeMovement(accountCash, income, "900", "+",
                "24/" + month + "/" + year, time);

        writeMovement(accountCash, income, "4960", "+",
                "24/" + month + "/" + year, time);

        writeMovement(accountCash, income, "2780", "+",
                "24/" + month + "/" + year, time);

        writeMovement(accountCash, income, "600", "+",
                "25/" + month + "/" + year, time);

        writeMovement(accountCash, income, "6580", "+",
                "25/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "26/" + month + "/" + year, time);

        writeMovement(accountCash, income, "500", "+",
                "27/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1300", "+",
                "28/" + month + "/" + year, time);

        writeMovement(accountCash, income, "1200", "+",
                "29/" + month + "/" + year, time);

        writeMovement(accountCash, income, "800", "+",
                "30/" + month + "/" + year, time);
    }

    /**
     * For each of the twelve months of the given year, writes three cash expenses dated the 1st,
     * for categories 0, 1 and 2. That gives 36 movements for one year. runFillData calls it only
     * for the previous year.
     */
    private void setTrends(String year) {

        String category = listExpenses.get(0);
        // Dates are literal dd/MM strings joined to the year, so every one of them passes isValid.
        writeMovement(accountCash, category, "1516", "-", "01/01/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "3819", "-", "01/01/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "3474", "-", "01/01/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "623", "-", "01/02/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "4450", "-", "01/02/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2739", "-", "01/02/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "697", "-", "01/03/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "5646", "-", "01/03/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "5081", "-", "01/03/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "1529", "-", "01/04/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "6452", "-", "01/04/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "3600", "-", "01/04/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "554", "-", "01/05/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "7702", "-", "01/05/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "3821", "-", "01/05/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "1005", "-", "01/06/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "5875", "-", "01/06/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2700", "-", "01/06/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "2738", "-", "01/07/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "5289", "-", "01/07/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2780", "-", "01/07/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "2318", "-", "01/08/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "4989", "-", "01/08/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "1981", "-", "01/08/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "3183", "-", "01/09/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "5550", "-", "01/09/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2504", "-", "01/09/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "1233", "-", "01/10/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "6912", "-", "01/10/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "4332", "-", "01/10/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "2760", "-", "01/11/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "1878", "-", "01/11/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2002", "-", "01/11/" + year, time);

        category = listExpenses.get(0);
        writeMovement(accountCash, category, "3875", "-", "01/12/" + year, time);

        category = listExpenses.get(1);
        writeMovement(accountCash, category, "2760", "-", "01/12/" + year, time);

        category = listExpenses.get(2);
        writeMovement(accountCash, category, "2360", "-", "01/12/" + year, time);
    }

    /**
     * Writes one cash expense for category 5 on the 1st of each month of the given year, with a
     * different fixed amount each month.
     */
    private void setYearExpenses(String year) {

        String category = listExpenses.get(5);
        writeMovement(accountCash, category, "3000", "-", "01/01/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "1750", "-", "01/02/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "2800", "-", "01/03/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "1000", "-", "01/04/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "2300", "-", "01/05/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "7500", "-", "01/06/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "2800", "-", "01/07/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "3900", "-", "01/08/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "3000", "-", "01/09/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "2300", "-", "01/10/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "8700", "-", "01/11/" + year, time);

        category = listExpenses.get(5);
        writeMovement(accountCash, category, "4500", "-", "01/12/" + year, time);
    }

    /**
     * Writes one income on the 1st of each month of the given year. The amounts go to the cash,
     * savings or card account depending on the month, so yearly income is split across all three
     * accounts.
     */
    private void setYearIncomes(String year) {
        writeMovement(accountCash, income, "15000", "+",
                "01/01/" + year, time);

        writeMovement(accountSavings, income, "17500", "+",
                "01/02/" + year, time);

        writeMovement(accountSavings, income, "18000", "+",
                "01/03/" + year, time);

        writeMovement(accountCash, income, "16000", "+",
                "01/04/" + year, time);

        writeMovement(accountSavings, income, "13000", "+",
                "01/05/" + year, time);

        writeMovement(accountCash, income, "17000", "+",
                "01/06/" + year, time);

        writeMovement(accountSavings, income, "8000", "+",
                "01/07/" + year, time);

        writeMovement(accountSavings, income, "9000", "+",
                "01/08/" + year, time);

        writeMovement(accountCash, income, "14000", "+",
                "01/09/" + year, time);

        writeMovement(accountCash, income, "13000", "+",
                "01/10/" + year, time);

        writeMovement(accountCard, income, "25000", "+",
                "01/11/" + year, time);

        writeMovement(accountCash, income, "30000", "+",
                "01/12/" + year, time);
    }

    // Write each data record
    private void writeMovement(String account,
                               String category,
                               String amount,
                               String sign,
                               String date,
                               String timestamp) {

        // Movements with an invalid date are skipped silently, and nothing reports the skip to the
        // caller. For a valid date, the row is filled and inserted through db.
        // SQLiteDatabase.insert returns -1 on failure rather than throwing, and that result is not
        // checked, so one failed row does not stop the rest of the fill.
        if(isValid(date)) {
            // The time index is derived from the shared timestamp and fed into the date index
            // together with the date, so both index values come from Functions rather than being
            // computed here.
            String timeIdx = functions.getTimeIdx(timestamp);
            String dateIdx = functions.getDateIdxRandom(date, timeIdx);

            // Set a new Content Values for insert data
            ContentValues cv = new ContentValues();
            cv.put("account", account);
            cv.put("category", category);
            // The amount is stored as the given decimal string, for example "350.25", not as a
            // parsed number.
            cv.put("amount", amount);
            // "+" marks an income and "-" an expense in every call made from this class.
            cv.put("sign", sign);

            cv.put("time", timestamp);
            cv.put("date", date);

            // The day, week, fortnight, month and year columns are all computed from the same date
            // string, so they stay consistent with the stored date.
            cv.put("date_idx", dateIdx);
            cv.put("day", functions.getDayInteger(date));
            cv.put("week", functions.getWeekInteger(date));
            cv.put("fortnight", functions.getBiweekInteger(date));
            cv.put("month", functions.getMonthInteger(date));
            cv.put("year", functions.getYearInteger(date));

            // Every generated movement is written as not a transfer, not confirmed and not
            // selected.
            cv.put("transfer", false);
            cv.put("confirmed", false);
            cv.put("selected", false);
            // Each row gets its own random detail, so every insert also performs one reflection
            // scan in getDetailRandom.
            cv.put("detail", getDetailRandom());

            // Writes the records to the database
            db.insert("table_movements", null, cv);
        }
    }

    /**
     * Shows a progress dialog and then starts a new thread that runs runFillData. It builds and
     * shows a dialog, so it must be called from a thread that can show UI.
     */
    public void executeOnBackground() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.dialog_progress));
        progressDialog.setMessage(context.getString(R.string.message_progress_01));
        // With cancel disabled, the dialog stays open until runShowResult dismisses it after the
        // fill.
        progressDialog.setCancelable(false);
        // The dialog is shown before the thread starts, so it is already open when runShowResult
        // posts back to dismiss it.
        progressDialog.show();

        // Fill the data on a background thread
        new Thread(this::runFillData).start();
    }

}
