package mic.app.gastosdiarios.adapters;

public class AdapterAccountsSelection {
}
