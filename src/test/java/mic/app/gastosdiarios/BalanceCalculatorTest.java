/*
 * Checks BalanceCalculator against a fixed set of movements: the balance before each period, the
 * totals within a period, and sums filtered by an SQL condition. The movements go to Cash and Card
 * through Wait.write around the reference date 17/04/2026, and Cash starts with an initial balance
 * of 100.
 */
package mic.app.gastosdiarios;

import static mic.app.gastosdiarios.Wait.write;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.utils.BalanceCalculator;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class BalanceCalculatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Database database = new Database(context);
    private final Functions functions = new Functions(context);

    @Test
    public void balancesOfEveryPeriodForTheSelectedAccounts() {
        database.exec("UPDATE table_accounts SET initial_balance=100 WHERE account='Cash'");
        database.createCategories("Card");
        write("Card", "", 999, "+", "05/01/2026", false);
        write("Cash", "", 1000, "+", "10/06/2025", false);
        write("Cash", "", 200, "-", "11/06/2025", false);
        write("Cash", "", 500, "+", "05/01/2026", false);
        write("Cash", "", 50, "+", "06/01/2026", true);
        write("Cash", "", 100, "-", "20/02/2026", false);
        write("Cash", "", 30, "-", "03/03/2026", false);
        write("Cash", "", 40, "-", "02/04/2026", false);
        write("Cash", "", 9, "-", "14/04/2026", false);
        write("Cash", "", 2, "-", "16/04/2026", false);
        write("Cash", "", 1, "-", "17/04/2026", false);

        BalanceCalculator calculator = new BalanceCalculator(context);
        String date = "17/04/2026";
        double[] expected = {1219, 1230, 1221, 1270, 900};
        // The expected values fit periods 0 to 4 being day, week, biweek, month and year. Year
        // gives 100+1000-200=900, month adds 500-100-30 for 1270, biweek subtracts 40 and 9 for
        // 1221, week subtracts only 40 for 1230, and day subtracts 40, 9 and 2 for 1219. None of
        // them counts the Card 999 or the Cash 50 written with true.
        for (int period = 0; period <= 4; period++) {
            calculator.setDates(period, functions.getWeekInteger(date), functions.getBiweekInteger(date), 4, 2026, date);
            assertEquals("period " + period, expected[period], calculator.getBalancePrevious(), 0.001);
        }
        calculator.setDates(3, 16, 8, 4, 2026, date);
        // April spending: 40+9+2+1=52.
        assertEquals(52, calculator.getTotal("-"), 0.001);
        calculator.setDates(4, 16, 8, 4, 2026, date);
        // Income for 2026 counts only the 500, leaving out the Card 999 and the 50 written with
        // true.
        assertEquals(500, calculator.getTotal("+"), 0.001);

        assertEquals(500, calculator.getSum("+", "year=2026"), 0.001);
        functions.getSharedPreferences().edit().putInt("account_selection", 3).commit();
        // Account selection 3 lets the sum take in the 50 written with true, giving 550, while the
        // Card 999 still stays out.
        assertEquals(550, calculator.getSum("+", "year=2026"), 0.001);
    }
}
