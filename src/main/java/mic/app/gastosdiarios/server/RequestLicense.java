package mic.app.gastosdiarios.server;

public class RequestLicense {
    public interface OnFinishedListener {
        void finish(boolean success, String response);
    }
}
