package mic.app.gastosdiarios;

import static mic.app.gastosdiarios.AccountsBudgetsTest.click;
import static mic.app.gastosdiarios.AccountsBudgetsTest.last;
import static mic.app.gastosdiarios.AccountsBudgetsTest.ok;
import static mic.app.gastosdiarios.AccountsBudgetsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mic.app.gastosdiarios.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios.activities.ActivityDevelopment;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsChangedAndReadWhereTheCodeUsesThem() {
        ActivityMain main = open(R.id.menuSettings, ActivityMain.class);
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0);
        last();
        list.getChildAt(0).performClick();
        assertEquals("", new Functions(main).getSqlTransfer("transfers_summaries"));
        list.getChildAt(2).performClick();
        Dialog dialog = last();
        TextView time = dialog.findViewById(R.id.editText1);
        time.setText("");
        click(dialog.findViewById(R.id.listView), 0);
        assertEquals(main.getString(R.string.message_error_try_again), toast());
        time.setText("07:30");
        click(dialog.findViewById(R.id.listView), 0);
        assertEquals(7, new Functions(main).getSharedPreferences().getInt("notification_hours", 0));
    }

    @Test
    public void currencyFormatShowsOnTheHomeScreen() {
        ActivityCurrencyFormat screen = open(R.id.menuCurrencyFormat, ActivityCurrencyFormat.class);
        screen.findViewById(R.id.buttonAdd).performClick();
        Dialog dialog = last();
        ok(dialog, "", "2");
        assertEquals(screen.getString(R.string.message_error_try_again), toast());
        ok(dialog, "EUR ", "0");
        TextView summary = Robolectric.buildActivity(ActivityMain.class).setup().get().findViewById(R.id.textSummary);
        assertTrue(summary.getText().toString().contains("EUR 0\n"));
    }

    @Test
    public void sampleDataFilledFromTheDevelopmentScreen() throws InterruptedException {
        ActivityDevelopment screen = open(R.id.menuDevelopment, ActivityDevelopment.class);
        screen.findViewById(R.id.buttonAdd).performClick();
        Wait.until(() -> screen.getString(R.string.message_toast_01).equals(toast()));
        TextView summary = screen.findViewById(R.id.textSummary);
        summary.performClick();
        ListView tables = last().findViewById(R.id.listView);
        ok(click(tables, AccountsBudgetsTest.items(tables).indexOf("table_budgets")));
        assertEquals("table_budgets: 3", summary.getText());
    }
}
