package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mic.app.gastosdiarios.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios.activities.ActivityDevelopment;
import mic.app.gastosdiarios.activities.ActivityEditCategories;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {
    static Activity open(int menu, Class<? extends Activity> c) {
        Activity m = Robolectric.setupActivity(ActivityMain.class);
        shadowOf(m).clickMenuItem(menu);
        return c == null ? m : Robolectric.buildActivity(c, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    static Dialog last() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return last();
    }

    static Dialog click(ListView l, int i) {
        l.performItemClick(null, i, i);
        return last();
    }

    static Dialog pick(Dialog d, int i) {
        return click(d.findViewById(R.id.listView), i);
    }

    static int pos(ListView l, String s) {
        int i = l.getCount();
        while (--i >= 0 && !s.equals(l.getItemAtPosition(i))) ;
        return i;
    }

    static Dialog ok(Dialog d, String... s) {
        for (int i = 0; i < s.length; i++) ((TextView) d.findViewById(i == 0 ? R.id.editText1 : R.id.editText2)).setText(s[i]);
        d.findViewById(R.id.buttonOk).performClick();
        return last();
    }

    static void checked(Dialog d) {
        assertEquals(d.getContext().getString(R.string.message_check), ((TextView) d.findViewById(R.id.textTitle)).getText());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void category() {
        Activity a = open(R.id.menuCategories, ActivityEditCategories.class);
        ListView l = a.findViewById(R.id.listView);
        Dialog d = tap(a, R.id.buttonAdd);
        d.findViewById(R.id.textOption).performClick();
        checked(ok(d, " "));
        ok(d, "Pets");
        ok(pick(click(l, pos(l, "Pets")), 0), "Animals");
        int i = pos(l, "Animals");
        d = pick(click(l, i), 1);
        ((ViewGroup) ((ViewGroup) d.findViewById(R.id.listView).getParent()).getChildAt(1)).getChildAt(3).performClick();
        assertEquals("3+", new Database(a).getList("SELECT icon || sign FROM table_categories WHERE category='Animals'").get(0));
        pick(click(l, i), 2);
        assertEquals(-1, pos(l, "Animals"));
    }

    @Test
    public void account() throws Exception {
        Activity m = open(R.id.menuAccounts, null);
        ListView l = m.findViewById(R.id.listView);
        Dialog d = tap(m, R.id.buttonAdd);
        checked(ok(d, "Bank", ""));
        ok(d, "Bank", "500");
        Wait.until(() -> pos(l, "Bank") >= 0);
        pick(tap(m, R.id.textSummary), 1);
        BalanceCalculator b = new BalanceCalculator(m);
        b.setToday();
        assertEquals(500, b.getBalancePrevious(), 0.001);
    }

    @Test
    public void settings() {
        Activity m = open(R.id.menuSettings, null);
        ViewGroup g = (ViewGroup) ((ViewGroup) m.findViewById(R.id.container)).getChildAt(0);
        last();
        g.getChildAt(0).performClick();
        Functions f = new Functions(m);
        assertEquals("", f.getSqlTransfer("transfers_summaries"));
        g.getChildAt(2).performClick();
        Dialog d = last();
        TextView t = d.findViewById(R.id.editText1);
        t.setText("");
        pick(d, 0);
        assertEquals(m.getString(R.string.message_error_try_again), toast());
        t.setText("07:30");
        pick(d, 0);
        assertEquals(7, f.getSharedPreferences().getInt("notification_hours", 0));
    }

    @Test
    public void currencyFormat() {
        Activity a = open(R.id.menuCurrencyFormat, ActivityCurrencyFormat.class);
        Dialog d = tap(a, R.id.buttonAdd);
        ok(d, "", "2");
        assertEquals(a.getString(R.string.message_error_try_again), toast());
        ok(d, "EUR ", "0");
        TextView t = Robolectric.setupActivity(ActivityMain.class).findViewById(R.id.textSummary);
        assertEquals(true, t.getText().toString().contains("EUR 0\n"));
    }

    @Test
    public void sampleDataAndBudgets() throws Exception {
        Activity a = open(R.id.menuDevelopment, ActivityDevelopment.class);
        tap(a, R.id.buttonAdd);
        Wait.until(() -> a.getString(R.string.message_toast_01).equals(toast()));
        ListView l = tap(a, R.id.textSummary).findViewById(R.id.listView);
        ok(click(l, pos(l, "table_budgets")));
        assertEquals("table_budgets: 3", ((TextView) a.findViewById(R.id.textSummary)).getText());
        Activity m = open(R.id.menuBudgets, null);
        l = m.findViewById(R.id.listView);
        assertEquals("Cash: Home, Month: $1,300.00 / $1,400.00", l.getItemAtPosition(0));
        Dialog d = tap(m, R.id.buttonAdd);
        checked(ok(d, "100"));
        pick(d, 0);
        ok(d, "100");
        assertEquals(4, l.getCount());
        ok(click(l, 3));
        assertEquals(3, l.getCount());
    }
}
