/*
 * Computes income and expense sums for a chosen period, and the balance carried into that period.
 * It builds SQL where clauses as text and passes them to Database.getSumMultiCurrency. The period,
 * week, fortnight, month, year and date fields are shared state, and setToday or setDates must
 * fill them before the getters run. date starts null, and the other defaults select the month
 * view. Period codes are 0 for a day, 1 for a week, 2 for a fortnight, 3 for a month and 4 for a
 * year. getSum and getTotal append a transfer condition from Functions.getSqlTransfer. getSum
 * leaves it out when the account selection preference means all accounts.
 */
package mic.app.gastosdiarios.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import mic.app.gastosdiarios.files.Database;

public class BalanceCalculator {
    private final Database database;
    private final Functions functions;
    private static final String TAG = "BALANCE_CALCULATOR";
    private String date;
    private int period = 3;
    private int week = 1;
    private int biweek = 1;
    private int month = 1;
    private int year = 2023;
    private final SharedPreferences sp;
    /**
     * Values of the account_selection preference; only the all-accounts value changes getSum, and
     * any other value is handled like the one-account default.
     */
    private static final int SELECTION_ALL_ACCOUNTS = 3;
    private static final int SELECTION_ONE_ACCOUNT = 1;

    public BalanceCalculator(Context context) {
        this.database = new Database(context);
        this.functions = new Functions(context);
        this.sp = functions.getSharedPreferences();
    }
    /**
     * Returns the initial balance plus all income minus all expense recorded before the current
     * period. Every period starts from the sums of earlier years, and the switch adds the earlier
     * parts of the current year.
     */
    public double getBalancePrevious() {
        Log.i(TAG, "=======================================");
        Log.i(TAG, "getBalancePrevious()");
        long start = System.currentTimeMillis();

        int theBiweek = functions.getBiweekInteger(date);
        int theMonth = functions.getMonthInteger(date);
        int theYear = functions.getYearInteger(date);
        StringBuilder in = new StringBuilder();
        double sumIn = getSum("+", "year<'"+theYear+"'");
        double sumOut = getSum("-", "year<'"+theYear+"'");
        switch (period) {
            // A year period needs nothing beyond the earlier-year sums.
            case 4: // if year <
                break;
            case 3: // if month <
                // Example for a date in month 4: the loop builds month='1' OR month='2' OR
                // month='3' OR, and cutting the last four characters removes the trailing OR
                // before both signs are summed for that year. In month 1 the builder stays empty
                // and no extra query runs.
                for(int m=1;m<=12;m++) {
                    if (m<theMonth) in.append("month='").append(m).append("' OR ");
                }
                if (in.length()>4) {
                    String inBalance = "("+in.substring(0, in.length()-4)+")";
                    String where = "year='"+theYear+"' AND "+inBalance;
                    sumIn = sumIn + getSum("+", where);
                    sumOut = sumOut + getSum("-", where);
                } break;
            case 2: // if biweek <
                // Fortnights run from 1 to 24 and are joined the same way; here the year is
                // compared without quotes.
                for(int w=1;w<=24;w++) {
                    if (w<theBiweek) in.append("fortnight='").append(w).append("' OR ");
                }
                if (in.length()>4) {
                    String inBalance = "("+in.substring(0, in.length()-4)+")";
                    String where = "year="+theYear+" AND "+inBalance;
                    sumIn = sumIn + getSum("+", where);
                    sumOut = sumOut + getSum("-", where);
                } break;
            case 1: // if week <
                // Unlike the other cases, this compares against the week field, not a value taken
                // from date, so setDates or setToday must have set the two consistently.
                for(int w=1;w<=52;w++) {
                    if (w<week) in.append("week='").append(w).append("' OR ");
                }
                if (in.length()>4) {
                    String inBalance = "("+in.substring(0, in.length()-4)+")";
                    String where = "year="+theYear+" AND "+inBalance;
                    sumIn = sumIn + getSum("+", where);
                    sumOut = sumOut + getSum("-", where);
                } break;
            case 0: // date
                // Sums everything from the first of the year through the end of the selected day,
                // then subtracts that day's own totals, which leaves only the earlier days of this
                // year.
                String startBalance = functions.getDateIdx("01/01/"+theYear, "00:00:00");
                String endBalance = functions.getDateIdx(date, "23:59:59");
                double in1 = getSum("+", "date='"+date+"'");
                double out1 = getSum("-", "date='"+date+"'");
                double in0 = getSum("+", "date_idx BETWEEN '" + startBalance + "' AND '" + endBalance + "'");
                double out0 = getSum("-", "date_idx BETWEEN '" + startBalance + "' AND '" + endBalance + "'");

                sumIn = in0 - in1 + sumIn;
                sumOut = out0 - out1 + sumOut;
        }
        long end = System.currentTimeMillis();
        double diff = ((double)(end - start))/1000;
        Log.i(TAG, "getBalancePrevious() -> time: ("+diff+" seconds)");
        // The initial balance is added last, so with no matching rows the result equals it.
        double initialBalance = database.getInitialBalance();
        return initialBalance + (sumIn - sumOut);
    }

    public double getSum(String sign, String where) {
        int accountSelection = sp.getInt("account_selection", SELECTION_ONE_ACCOUNT);
        String sqlTransfer = functions.getSqlTransfer("transfers_summaries");

        if (accountSelection == SELECTION_ALL_ACCOUNTS) {
            return database.getSumMultiCurrency(sign, where, this.getClass().getSimpleName()+" (632)");
        }

        // append the transfer condition
        where = where + " " + sqlTransfer;
        return database.getSumMultiCurrency(sign, where, this.getClass().getSimpleName()+" (634)");
    }

    /**
     * Sums one sign over the period built by getWhere and always appends the transfer condition,
     * whatever the account selection. The logged time covers only getWhere.
     */
    public double getTotal(String sign) {
        Log.i(TAG, "=======================================");
        Log.i(TAG, "getTotal("+sign+")");
        long start = System.currentTimeMillis();

        String where = getWhere();
        long end = System.currentTimeMillis();
        double diff = ((double)(end - start))/1000;
        Log.i(TAG, "getTotal("+sign+") -> time: ("+diff+" seconds)");

        // append the transfer condition
        String allTransfers = " " + functions.getSqlTransfer("transfers_summaries");

        Log.i(TAG, where+allTransfers);
        return database.getSumMultiCurrency(sign, where + allTransfers, this.getClass().getSimpleName()+" (670)");
    }

    /**
     * An unknown period code returns an empty string.
     */
    public String getWhere() {
        String where = "";
        switch (period) {
            case 4: where = "year='" + year + "'"; break;
            case 3: where = "year='"+year+"' AND month='" + month + "'"; break;
            case 2: where = "year='"+year+"' AND fortnight='" + biweek + "'"; break;
            case 1: where = "year='"+year+"' AND week='" + week + "'"; break;
            case 0: where = "date='" + date + "'"; break;
        }
        return where;
    }

    /**
     * Switches to the month view and derives every field from the current date, so the fields
     * agree with each other.
     */
    public void setToday() {
        period = 3;
        date = functions.getDate();
        month = functions.getMonthInteger(date);
        week = functions.getWeekInteger(date);
        biweek = functions.getBiweekInteger(date);
        year = functions.getYearInteger(date);
    }

    /**
     * Stores the values as given, without checking that they agree; period decides which of them
     * the queries use.
     */
    public void setDates(int period, int week, int biweek, int month, int year, String date) {
        this.period = period;
        this.week = week;
        this.biweek = biweek;
        this.month = month;
        this.year = year;
        this.date = date;
    }
}
