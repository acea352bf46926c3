/*
 * Posts kind and email to the licence endpoint and passes the result and message to the listener,
 * or false and the error text on failure.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

/** Asks the app's server for the user's licence. */
public class RequestLicense {
    public interface OnFinishedListener {
        void finish(boolean success, String response);
    }

    public static void request(Context context, String kind, String email, OnFinishedListener listener) {
        // Missing fields read as false and as the empty string.
        Services.post(context, "license", Services.json("kind", kind, "email", email),
                response -> listener.finish(response.optBoolean("result"), response.optString("message")),
                error -> listener.finish(false, String.valueOf(error)));
    }
}
