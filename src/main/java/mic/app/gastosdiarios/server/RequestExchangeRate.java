/*
 * Posts the two currencies to the rate endpoint and reports success, a "from/to" label and the
 * rate through OnFinished; a network error reports false and rate 0.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

import app.delegates.CallbackDispatcher;

import org.json.JSONObject;

/** Asks the app's server how many units of one currency one unit of another is worth. */
public class RequestExchangeRate {
    public interface OnFinished {
        void onFinish(boolean success, String currencies, double rate);
    }

    public static void request(Context context, String from, String to, OnFinished onFinished) {
        // Label handed back with the result, e.g. from USD and to EUR give "USD/EUR".
        String currencies = from + "/" + to;
        Services.post(context, "rate", Services.json("from", from, "to", to),
                new CallbackDispatcher(10, currencies, onFinished), error -> onFinished.onFinish(false, currencies, 0));
    }

    public static void onRateResponse(String text, OnFinished onFinished, JSONObject response) {
        // A missing rate reads as 0 and a missing result as false.
        onFinished.onFinish(response.optBoolean("result"), text, response.optDouble("rate", 0));
    }
}
