package mic.app.gastosdiarios.dialogs;

public class DialogCalculator {
    public interface OnUpdateResultListener {
        void onUpdateResult(String result);
    }
}
