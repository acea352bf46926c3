package mic.app.gastosdiarios.holders;

public class HolderChartPie {
}
