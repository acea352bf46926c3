package mic.app.gastosdiarios.server;

public class RequestLocationV2 {
    public interface OnFinished {
        void onFinish(boolean success, String first, String second);
    }
}
