package mic.app.gastosdiarios.ads;

public class RewardedManager {
    public interface OnFinishedListener {
        void setFinished(boolean finished);
    }
}
