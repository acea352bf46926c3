package mic.app.gastosdiarios.server;

import org.json.JSONObject;

public class RequestExchangeRate {
    public interface OnFinished {
        void onFinish(boolean success, String message);
    }

    public static void onRateResponse(String text, RequestExchangeRate.OnFinished onFinished, JSONObject response) {
        throw new UnsupportedOperationException("J21");
    }
}
