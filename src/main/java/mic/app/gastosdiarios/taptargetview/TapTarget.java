package mic.app.gastosdiarios.taptargetview;

public class TapTarget {
}
