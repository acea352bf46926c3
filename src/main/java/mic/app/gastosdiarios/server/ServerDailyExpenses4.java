package mic.app.gastosdiarios.server;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ServerDailyExpenses4 {
    public interface OnResponseServer {
        void onResponse(boolean success, String response);
    }

    public interface OnResponseUser {
        void onResponse(boolean result, boolean registered, String message, int movements, int budgets);
    }

    public static void onUserError(JSONObject response, ServerDailyExpenses4.OnResponseUser onResponseUser, VolleyError volleyError) {
        throw new UnsupportedOperationException("J19");
    }

    public static void onUserResponse(ServerDailyExpenses4 serverDailyExpenses4, ServerDailyExpenses4.OnResponseUser onResponseUser, JSONObject response) {
        throw new UnsupportedOperationException("J19");
    }
}
