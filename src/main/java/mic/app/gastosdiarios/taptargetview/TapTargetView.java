package mic.app.gastosdiarios.taptargetview;

import android.view.ViewGroup;

public class TapTargetView {
    public static void showTarget(TapTargetView tapTargetView, TapTarget tapTarget, ViewGroup viewGroup) {
        throw new UnsupportedOperationException("J10");
    }
}
