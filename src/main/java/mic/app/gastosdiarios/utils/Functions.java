/*
 * Helpers used across the app, built around one Context. Settings come from the package's
 * "_preferences" file, which also drives amount formatting and the transfer filter. Dates travel
 * as "dd/MM/yyyy" strings and times as "HH:mm:ss"; the parsers read fixed character positions, and
 * getDateIdx builds sortable keys from both. Every dialog starts from getDialog on the dialog_edit
 * layout, and show, showDialog, showOptions, showList and showMessage wire listeners onto its
 * buttons or list before showing it. The period helpers pass today's week, fortnight, month and
 * year to a BalanceCalculator.
 */
package mic.app.gastosdiarios.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Function;

import app.delegates.DialogClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogItemClickListener;
import mic.app.gastosdiarios.adapters.AdapterList;
import mic.app.gastosdiarios.files.Database;

/** Shared helpers: settings, dates, times, date_idx keys and dialogs. */
public class Functions {
    private final Context context;

    public Functions(Context context) {
        this.context = context;
    }

    /**
     * The name matches the default shared preferences file for this package, opened in private
     * mode.
     */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Keeps two decimals using Math.round: 1.006 becomes 100.6, rounds to 101, and gives 1.01.
     */
    public double roundDouble(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Only the first character of each stored separator is used. With the defaults, 1234.5 formats
     * as "$1,234.50" through the pattern "#,##0.00", and currency_decimals 0 gives "#,##0" and
     * "$1,235".
     */
    public String formatAmount(double value) {
        SharedPreferences sp = getSharedPreferences();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(sp.getString("decimal_separator", ".").charAt(0));
        symbols.setGroupingSeparator(sp.getString("grouping_separator", ",").charAt(0));
        int decimals = sp.getInt("currency_decimals", 2);
        String pattern = decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0";
        return sp.getString("currency_symbol", "$") + new DecimalFormat(pattern, symbols).format(value);
    }

    public String getDate() {
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. Day and month are padded to two digits so
        // that the fixed positions read by the parsers below line up.
        return doubleDigit(c.get(Calendar.DAY_OF_MONTH)) + "/" + doubleDigit(c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    public String getTime() {
        Calendar c = Calendar.getInstance();
        return doubleDigit(c.get(Calendar.HOUR_OF_DAY)) + ":" + doubleDigit(c.get(Calendar.MINUTE)) + ":" + doubleDigit(c.get(Calendar.SECOND));
    }

    /**
     * These three parsers expect exactly the getDate layout: day at 0-2, month at 3-5, year at
     * 6-10.
     */
    public int getDayInteger(String date) {
        return Integer.parseInt(date.substring(0, 2));
    }

    public int getMonthInteger(String date) {
        return Integer.parseInt(date.substring(3, 5));
    }

    public int getYearInteger(String date) {
        return Integer.parseInt(date.substring(6, 10));
    }

    public int getWeekInteger(String date) {
        LocalDate day = LocalDate.of(getYearInteger(date), getMonthInteger(date), getDayInteger(date));
        // Weeks run Monday to Sunday, and the partial week holding day 1 counts as week 1. The
        // term adds the weekday value of day 1 (Monday 1 to Sunday 7). If the year starts on a
        // Sunday, day 1 gives (1-2+7)/7+1 = 1 and day 2, a Monday, gives (2-2+7)/7+1 = 2.
        return (day.getDayOfYear() - 2 + day.withDayOfYear(1).getDayOfWeek().getValue()) / 7 + 1;
    }

    public int getBiweekInteger(String date) {
        // Splits each month at day 15, giving values from 1 to 24. For example, month 3 and day 20
        // give (3-1)*2+2 = 6.
        return (getMonthInteger(date) - 1) * 2 + (getDayInteger(date) <= 15 ? 1 : 2);
    }

    public String getTimeIdx(String time) {
        return time.replace(":", "");
    }

    public String getDateIdx(String date, String time) {
        // Joins yyyyMMdd, the time without colons and "000" into a 17-digit key that sorts in time
        // order. For example, time "09:41:07" adds "094107000" after the date digits.
        return getDateKey(date) + getTimeIdx(time) + "000";
    }

    public String getDateIdxRandom(String date, String timeIdx) {
        // Same layout as getDateIdx, but with a random suffix from 000 to 999; nextInt(1000) gives
        // 7 as "007".
        return getDateKey(date) + timeIdx + String.format(Locale.ROOT, "%03d", new Random().nextInt(1000));
    }

    private String getDateKey(String date) {
        return date.substring(6, 10) + date.substring(3, 5) + date.substring(0, 2);
    }

    public String getSqlTransfer(String key) {
        // Returns a clause to append after a WHERE condition; when the setting is true it adds
        // nothing, so transfers are included.
        return getSharedPreferences().getBoolean(key, false) ? "" : "AND transfer=0";
    }

    public String doubleDigit(int value) {
        // Pads only values below 10, so 7 becomes "07" and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Each id in shownIds is made visible, so a caller chooses which parts of dialog_edit appear.
     */
    public Dialog getDialog(String title, int... shownIds) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_edit);
        ((TextView) dialog.findViewById(R.id.textTitle)).setText(title);
        for (int id : shownIds) dialog.findViewById(id).setVisibility(View.VISIBLE);
        return dialog;
    }

    /**
     * The listener is built from the dialog itself and set on both Cancel and Ok. A closeType of
     * -1 keeps show from replacing the Cancel listener.
     */
    public void showDialog(String title, Function<Dialog, View.OnClickListener> listener, int... shownIds) {
        Dialog dialog = getDialog(title, shownIds);
        View.OnClickListener click = listener.apply(dialog);
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(click);
        show(dialog, click, -1);
    }

    public Dialog showList(String title, List<String> items, int closeType, Function<Dialog, AdapterView.OnItemClickListener> listener) {
        // No Ok listener is passed, so only the list and, when closeType is 0 or more, the cancel
        // button react.
        return show(getList(title, new AdapterList(context, items), listener, R.id.listView), null, closeType);
    }

    public Dialog getList(String title, ListAdapter adapter, Function<Dialog, AdapterView.OnItemClickListener> listener, int... shownIds) {
        Dialog dialog = getDialog(title, shownIds);
        ListView listView = dialog.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener.apply(dialog));
        return dialog;
    }

    /**
     * A null ok leaves buttonOk as it was, and a negative closeType leaves buttonCancel as it was;
     * otherwise setClick also makes the button visible.
     */
    public Dialog show(Dialog dialog, View.OnClickListener ok, int closeType) {
        if (ok != null) setClick(dialog.findViewById(R.id.buttonOk), ok);
        if (closeType >= 0) setClick(dialog.findViewById(R.id.buttonCancel), new DialogClickListener(dialog, closeType));
        dialog.show();
        return dialog;
    }

    /**
     * One listener serves both the option text and Ok, which tells them apart by view. show gets
     * null for ok, so the listener set here is not replaced.
     */
    public Dialog showOptions(String title, Function<Dialog, View.OnClickListener> listener, int closeType, int ok, int option) {
        Dialog dialog = getDialog(title);
        View.OnClickListener click = listener.apply(dialog);
        setClick(dialog.findViewById(R.id.textOption), click).setText(option);
        setClick(dialog.findViewById(R.id.buttonOk), click).setText(ok);
        return show(dialog, null, closeType);
    }

    /**
     * Returns the view cast to TextView so callers can set its text; a view that is not a TextView
     * throws ClassCastException.
     */
    public TextView setClick(View view, View.OnClickListener listener) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
        return (TextView) view;
    }

    public void alert(int message, int closeType) {
        showMessage(context.getString(message), closeType);
    }

    public void showMessage(String text, int index) {
        // Only Ok is shown, and the DialogClickListener built with index serves it.
        showDialog(text, dialog -> new DialogClickListener(dialog, index), R.id.buttonOk);
    }

    /**
     * The popup is 600 pixels wide and focusable, and opens under the anchor on each click. Item
     * clicks go to a DialogItemClickListener with the target, popup, items and type.
     */
    public void setPopupMenu(Object target, View anchor, int type, List<String> items) {
        ListView listView = new ListView(context);
        listView.setAdapter(new AdapterList(context, items));
        listView.setBackgroundColor(context.getColor(R.color.background));
        PopupWindow popup = new PopupWindow(listView, 600, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new DialogItemClickListener(target, popup, items, type));
        anchor.setOnClickListener(popup::showAsDropDown);
    }

    public BalanceCalculator getCalculator(int period) {
        BalanceCalculator calculator = new BalanceCalculator(context);
        String date = getDate();
        // All period values come from today's date string, so they follow the device clock.
        calculator.setDates(period, getWeekInteger(date), getBiweekInteger(date), getMonthInteger(date), getYearInteger(date), date);
        return calculator;
    }

    public String getSummary(int period) {
        BalanceCalculator calculator = getCalculator(period);
        double in = calculator.getTotal("+");
        double out = calculator.getTotal("-");
        // The balance is the previous balance plus the "+" total minus the "-" total: a previous
        // balance of 100 with 50 in and 30 out gives 120.
        return context.getString(R.string.text_balance, formatAmount(in), formatAmount(out), formatAmount(calculator.getBalancePrevious() + in - out));
    }

    public String getPeriodWhere(int period) {
        return getCalculator(period).getWhere() + " " + getSqlTransfer("transfers_summaries");
    }

    public ArrayList<String> getCategoryFilter() {
        // The "all" label is inserted at position 0, ahead of the sorted distinct categories.
        ArrayList<String> list = new Database(context).getList("SELECT DISTINCT category FROM table_categories ORDER BY 1");
        list.add(0, context.getString(R.string.all));
        return list;
    }

    public SimpleCursorAdapter getReportAdapter(Cursor cursor) {
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_2, cursor,
                new String[]{"name", "total"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        // The binder formats only the cursor column at index 2 as an amount and returns true for
        // it; returning false for other columns leaves their default text binding.
        adapter.setViewBinder((view, c, i) -> {
            if (i == 2) ((TextView) view).setText(formatAmount(c.getDouble(i)));
            return i == 2;
        });
        return adapter;
    }

    public List<String> getListFromResource(int arrayId) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers can add or
        // remove items.
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }

    public String getElementFromResource(int index, int arrayId) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(arrayId)[index];
    }
}
