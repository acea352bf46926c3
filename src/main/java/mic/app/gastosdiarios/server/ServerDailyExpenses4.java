/*
 * Handles user calls to the server. login and register share requestUser, which posts to a user/
 * path with two CallbackDispatchers, one built on this object and one on the request JSON.
 * onUserResponse turns a reply into the result, the registered flag, a message and the movement
 * and budget counts. onUserError uses the email from the request to prefix the error text.
 * sendPassword uses plain lambdas instead.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

import app.delegates.CallbackDispatcher;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** The user's account on the app's server: login, registration and a password reminder. */
public class ServerDailyExpenses4 {
    private final Context context;

    public interface OnResponseServer {
        void onResponse(boolean success, String response);
    }

    public interface OnResponseUser {
        void onResponse(boolean result, boolean registered, String message, int movements, int budgets);
    }

    public ServerDailyExpenses4(Context context) {
        this.context = context;
    }

    public void login(String email, String password, OnResponseUser onResponseUser) {
        requestUser("user/login", Services.json("email", email, "password", password), onResponseUser);
    }

    public void register(String email, String password, int movements, int budgets, OnResponseUser onResponseUser) {
        // Registration also sends the local counts of movements and budgets.
        requestUser("user/register", Services.json("email", email, "password", password,
                "movements", movements, "budgets", budgets), onResponseUser);
    }

    private void requestUser(String path, JSONObject request, OnResponseUser onResponseUser) {
        // The error dispatcher carries the request so that onUserError can name the email.
        Services.post(context, path, request, new CallbackDispatcher(12, this, onResponseUser),
                new CallbackDispatcher(12, request, onResponseUser));
    }

    public void sendPassword(String email, OnResponseServer onResponseServer) {
        Services.post(context, "user/password", Services.json("email", email),
                response -> onResponseServer.onResponse(response.optBoolean("result"), response.optString("message")),
                error -> onResponseServer.onResponse(false, String.valueOf(error)));
    }

    public static void onUserError(JSONObject request, OnResponseUser onResponseUser, VolleyError volleyError) {
        // A failure reports false for result and registered, with zero counts; the message is the
        // email, a colon and the error text.
        onResponseUser.onResponse(false, false, request.optString("email") + ": " + volleyError, 0, 0);
    }

    public static void onUserResponse(ServerDailyExpenses4 serverDailyExpenses4, OnResponseUser onResponseUser, JSONObject response) {
        // Absent fields read as false, the empty string or 0.
        onResponseUser.onResponse(response.optBoolean("result"), response.optBoolean("registered"),
                response.optString("message"), response.optInt("movements"), response.optInt("budgets"));
    }
}
