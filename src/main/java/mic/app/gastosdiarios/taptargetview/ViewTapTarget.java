package mic.app.gastosdiarios.taptargetview;

public class ViewTapTarget {
    public static void runCallback(ViewTapTarget viewTapTarget, Runnable runnable) {
        throw new UnsupportedOperationException("J10");
    }
}
