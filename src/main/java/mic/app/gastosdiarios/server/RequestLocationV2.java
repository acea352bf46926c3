/*
 * Sends the device's default time zone ID to the location endpoint and returns the result with the
 * country and currency fields; an error gives false and two empty strings.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

import java.util.TimeZone;

/** Asks the app's server the country and currency of the device's time zone. */
public class RequestLocationV2 {
    public interface OnFinished {
        void onFinish(boolean success, String first, String second);
    }

    public static void request(Context context, OnFinished onFinished) {
        // The zone ID string, such as "Europe/Madrid", comes from the device default.
        Services.post(context, "location", Services.json("timezone", TimeZone.getDefault().getID()),
                response -> onFinished.onFinish(response.optBoolean("result"),
                        response.optString("country"), response.optString("currency")),
                error -> onFinished.onFinish(false, "", ""));
    }
}
