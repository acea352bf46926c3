package mic.app.gastosdiarios.adapters;

public class AdapterList {
}
