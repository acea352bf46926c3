package mic.app.gastosdiarios.adapters;

public class AdapterGallerySectioned {
}
