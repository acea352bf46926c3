package mic.app.gastosdiarios.dialogs.datetime.time;

public class RadialPickerLayout {
    public static void applyFlags(RadialPickerLayout radialPickerLayout, Boolean[] flags) {
        throw new UnsupportedOperationException("J12");
    }
}
