package mic.app.gastosdiarios.ads;

/** No ad service here: each rewarded ad is reported as watched to the end. */
public class RewardedManager {
    public interface OnFinishedListener {
        void setFinished(boolean finished);
    }

    public static void show(OnFinishedListener listener) {
        // Called synchronously, before show returns.
        listener.setFinished(true);
    }
}
