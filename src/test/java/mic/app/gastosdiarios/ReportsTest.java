package mic.app.gastosdiarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import mic.app.gastosdiarios.activities.ActivityCardViews;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.holders.HolderChartPie;
import mic.app.gastosdiarios.utils.Colors;
import mic.app.gastosdiarios.utils.Functions;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    private final Database database = new Database(main);
    private final String today = new Functions(main).getDate();
    private int second;

    private String rows(AdapterView<?> list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{android.R.id.text1, android.R.id.text2}) text.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return text.toString();
    }

    private AdapterView<?> click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
        return list;
    }

    private AdapterView<?> dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    }

    private void menu(int position) {
        main.findViewById(R.id.textSummary).performClick();
        click((AdapterView<?>) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), position);
    }

    private void write(String category, String amount, String sign, String date) {
        database.writeMovement(0, "Cash", category, amount, sign, date, "10:00:0" + second++, false);
    }

    @Test
    public void reportsSumPerCategoryAndDateFilterAndDelete() {
        write("Salary", "100", "+", today);
        write("Food", "12.5", "-", today);
        write("Food", "7.5", "-", today);
        write("Food", "30", "-", "01/01/2000");
        shadowOf(main).clickMenuItem(R.id.menuReportByCategory);
        AdapterView<?> list = main.findViewById(R.id.listView);
        assertEquals("Salary $100.00 Food $-20.00 ", rows(list));
        menu(2);
        click(dialogList(), 1);
        assertEquals("Food $-20.00 ", rows(list));
        main.findViewById(R.id.textTitle).performClick();
        click(dialogList(), 0);
        menu(1);
        click(dialogList(), 0);
        assertEquals("Food $-20.00 ", rows(click(list, 0)));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals("", rows(list));
        assertEquals("[100, 30]", database.getList("SELECT amount FROM table_movements").toString());

        write("Food", "12.5", "-", today);
        shadowOf(main).clickMenuItem(R.id.menuReportByDate);
        list = main.findViewById(R.id.listView);
        assertEquals(today + " $87.50 ", rows(list));
        menu(1);
        click(dialogList(), 1);
        assertEquals("", rows(list));
        main.findViewById(R.id.textTitle).performClick();
        click(dialogList(), 0);
        menu(1);
        click(dialogList(), 0);
        rows(click(list, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals("[30]", rows(list) + database.getList("SELECT amount FROM table_movements"));
    }

    @Test
    public void trendsAgendaAndCardsShowTheMovements() {
        write("Food", "30", "-", "01/03/2000");
        write("Food", "12.5", "-", today);
        write("Home", "7.5", "-", today);
        shadowOf(main).clickMenuItem(R.id.menuTrends);
        assertEquals(Integer.parseInt(today.substring(3, 5)) + " $-20.00 ", rows(main.findViewById(R.id.listView)));
        main.findViewById(R.id.textTitle).performClick();
        click(dialogList(), 0);
        menu(1);
        click(dialogList(), 4);
        assertEquals("3 $-30.00 ", rows(main.findViewById(R.id.listView)));

        shadowOf(main).clickMenuItem(R.id.menuAgenda);
        AdapterView<?> grid = (AdapterView<?>) ((android.view.ViewGroup) main.findViewById(R.id.layoutMain)).getChildAt(2);
        int cell = 0;
        while (!grid.getItemAtPosition(cell).toString().equals(Integer.parseInt(today.substring(0, 2)) + "\n$-20.00")) cell++;
        click(grid, cell);
        assertEquals("Food 10:00:01 $-12.50 Home 10:00:02 $-7.50 ", rows(dialogList()));
        click(dialogList(), 1);
        assertEquals(3, shadowOf(main).getNextStartedActivity().getLongExtra("id", 0));
        click(grid, cell);
        ShadowDialog.getLatestDialog().findViewById(R.id.textOption).performClick();
        assertEquals("[30]", database.getList("SELECT amount FROM table_movements").toString());
        TextView title = main.findViewById(R.id.textTitle);
        main.findViewById(R.id.buttonAdd).performClick();
        assertEquals(false, title.getText().toString().equals(today.substring(3)));
        title.performClick();
        assertEquals(today.substring(3), title.getText().toString());

        write("Food", "12.5", "-", today);
        write("Home", "7.5", "-", today);
        ActivityCardViews cards = Robolectric.buildActivity(ActivityCardViews.class).setup().get();
        RecyclerView view = (RecyclerView) ((android.view.ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0);
        view.layout(0, 0, 1000, 10000);
        HolderChartPie pie = (HolderChartPie) view.findViewHolderForAdapterPosition(3);
        assertEquals("[12.5, 7.5] " + new Colors(cards).getListColors(1), pie.values + " " + pie.colors);
        pie.pie.performClick();
        assertEquals("Home: $7.50", dialogList().getItemAtPosition(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        ShadowLooper.idleMainLooper();
        view.layout(0, 0, 1000, 10000);
        assertEquals(new Colors(cards).getListColors(2), ((HolderChartPie) view.findViewHolderForAdapterPosition(3)).colors);
    }
}
