/*
 * Walks the category, account, settings, currency-format, sample-data and budget screens opened
 * from the main menu, and checks the stored rows, texts and toasts they leave behind. The static
 * helpers tap a view, pick a list row, find an item by its text, fill and confirm a dialog, and
 * read the check message or the latest toast. tap and ok return the dialog on top afterwards, and
 * pick returns what Wait.click gives, so the steps can be chained.
 */
package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {
    private final Activity main = Robolectric.setupActivity(ActivityMain.class);

    static Dialog tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return Wait.last();
    }

    static Dialog pick(Dialog d, int i) {
        return Wait.click(d.findViewById(R.id.listView), i);
    }

    /**
     * Searches from the last row down and stops at -1 when no item equals s; if there are
     * duplicates, it returns the highest index.
     */
    static int pos(ListView l, String s) {
        int i = l.getCount();
        while (--i >= 0 && !s.equals(l.getItemAtPosition(i))) ;
        return i;
    }

    static Dialog ok(Dialog d, String... s) {
        // The first string goes to editText1 and every later one to editText2, so a third string
        // would overwrite the second.
        for (int i = 0; i < s.length; i++) ((TextView) d.findViewById(i == 0 ? R.id.editText1 : R.id.editText2)).setText(s[i]);
        d.findViewById(R.id.buttonOk).performClick();
        return Wait.last();
    }

    static void checked(Dialog d) {
        // A dialog refused for bad input shows the message_check string as its title.
        assertEquals(d.getContext().getString(R.string.message_check), ((TextView) d.findViewById(R.id.textTitle)).getText());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void category() throws Exception {
        Activity a = Wait.open(main, R.id.menuCategories);
        ListView l = a.findViewById(R.id.listView);
        Dialog d = tap(a, R.id.buttonAdd);
        d.findViewById(R.id.textOption).performClick();
        // A blank name is refused, and the same dialog is then reused with P.
        checked(ok(d, " "));
        ok(d, "P");
        // Action 0 on P's row opens a dialog in which the category is renamed to A.
        ok(pick(Wait.click(l, pos(l, "P")), 0), "A");
        int i = pos(l, "A");
        // Action 1 opens a dialog whose list sits beside a grid in the same parent; the cell at
        // index 3 of that grid is clicked, and the row then reads back 3+ for icon with sign.
        d = pick(Wait.click(l, i), 1);
        ((ViewGroup) ((ViewGroup) d.findViewById(R.id.listView).getParent()).getChildAt(1)).getChildAt(3).performClick();
        assertEquals("3+", new Database(a).getList("SELECT icon || sign FROM table_categories WHERE category='A'").get(0));
        // Action 2 deletes the row, so pos finds nothing afterwards.
        pick(Wait.click(l, i), 2);
        assertEquals(-1, pos(l, "A"));
    }

    @Test
    public void account() throws Exception {
        Activity m = Wait.open(main, R.id.menuAccounts);
        ListView l = m.findViewById(R.id.listView);
        Dialog d = tap(m, R.id.buttonAdd);
        // An empty initial balance is refused with the check message.
        checked(ok(d, "B", ""));
        ok(d, "B", "12345.67");
        Wait.until(() -> pos(l, "B") >= 0);
        assertEquals("12345.67", ((TextView) pick(Wait.click(l, pos(l, "B")), 0).findViewById(R.id.editText2)).getText().toString());
        // After the summary option at index 1 is chosen, the previous balance for today equals the
        // 12345.67 given to B.
        pick(tap(m, R.id.textSummary), 1);
        BalanceCalculator b = new BalanceCalculator(m);
        b.setToday();
        assertEquals(12345.67, b.getBalancePrevious(), 0);
    }

    @Test
    public void settings() throws Exception {
        Activity m = Wait.open(main, R.id.menuSettings);
        Wait.last();
        ((ViewGroup) ((ViewGroup) m.findViewById(R.id.container)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first control of the first settings group leaves the transfers_summaries SQL
        // empty.
        assertEquals("", new Functions(m).getSqlTransfer("transfers_summaries"));
    }

    @Test
    public void currencyFormat() throws Exception {
        Activity a = Wait.open(main, R.id.menuCurrencyFormat);
        Dialog d = tap(a, R.id.buttonAdd);
        // An empty symbol is rejected with the try-again toast rather than with the check message.
        ok(d, "", "2");
        assertEquals(a.getString(R.string.message_error_try_again), toast());
        ok(d, "EUR ", "0");
        TextView t = Wait.open(main, R.id.menuHome).findViewById(R.id.textSummary);
        // With the symbol EUR and 0 decimals, a zero balance appears as EUR 0 at the end of a line
        // on the home screen.
        assertEquals(true, t.getText().toString().contains("EUR 0\n"));
    }

    @Test
    public void sampleDataAndBudgets() throws Exception {
        Activity a = Wait.open(main, R.id.menuFillDatabase);
        Wait.until(() -> a.getString(R.string.message_toast_01).equals(toast()));
        Database db = new Database(a);
        // Three results are joined into one string: 3 accounts, 0 movements whose date_idx does
        // not start with the date reordered as yyyymmdd (05/01/2026 gives 20260105), and 1 because
        // income exists two years before the current one.
        assertEquals("301", db.getList("SELECT (SELECT COUNT(*) FROM table_accounts) || (SELECT COUNT(*) FROM table_movements WHERE date_idx"
                + " NOT LIKE substr(date, 7, 4) || substr(date, 4, 2) || substr(date, 1, 2) || '%') || (SELECT COUNT(*) > 0 FROM"
                + " table_movements WHERE year=? AND sign='+')",
                "" + (new Functions(a).getYearInteger(new Functions(a).getDate()) - 2)).get(0));
        String movements = db.getList("SELECT COUNT(*) FROM table_movements").get(0);
        // The development add reports message_attention_20 and must leave the movement count
        // unchanged.
        tap(Wait.open(main, R.id.menuDevelopment), R.id.buttonAdd);
        Wait.until(() -> a.getString(R.string.message_attention_20).equals(toast()));
        assertEquals(movements, db.getList("SELECT COUNT(*) FROM table_movements").get(0));
        Activity m = Wait.open(main, R.id.menuBudgets);
        ListView l = m.findViewById(R.id.listView);
        assertEquals("Cash: Home, Month: $1,300.00 / $1,400.00", l.getItemAtPosition(0));
        Dialog d = tap(m, R.id.buttonAdd);
        // Confirming before any row is picked is refused; once row 0 has been picked, the same
        // amount is accepted.
        checked(ok(d, "100"));
        pick(d, 0);
        ok(d, "100");
        assertEquals(4, l.getCount());
        // Confirming the dialog for row 3 removes that budget.
        ok(Wait.click(l, 3));
        assertEquals(3, l.getCount());
    }
}
