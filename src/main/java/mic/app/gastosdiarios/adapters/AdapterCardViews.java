package mic.app.gastosdiarios.adapters;

import android.view.View;

import mic.app.gastosdiarios.holders.HolderChartPie;

public class AdapterCardViews {
    public static void onChartPieClick(HolderChartPie holderChartPie, View view) {
        throw new UnsupportedOperationException("J15");
    }
}
