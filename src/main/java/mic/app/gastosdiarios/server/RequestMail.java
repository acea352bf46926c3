/*
 * Posts to, subject and body as JSON to the mail endpoint, using a Volley JsonRequest whose parser
 * keeps the raw NetworkResponse. onMailResponse decodes the bytes as UTF-8 JSON and reports the
 * result and message, or false with the parse error. A network error reports false with the error
 * text.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

import app.delegates.CallbackDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends a mail through the app's server. */
public class RequestMail {
    /**
     * Used by Services to queue the request and build the URL.
     */
    private final Context context;

    public RequestMail(Context context) {
        this.context = context;
    }

    public void send(String address, String subject, String text, Services.OnFinished onFinished) {
        Services.add(context, new JsonRequest<NetworkResponse>(Request.Method.POST, Services.getUrl(context, "mail"),
                Services.json("to", address, "subject", subject, "body", text).toString(),
                new CallbackDispatcher(11, this, onFinished), error -> onFinished.onFinish(false, String.valueOf(error))) {
            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                // A null cache entry means Volley does not cache the response; decoding is left to
                // onMailResponse.
                return Response.success(response, null);
            }
        });
    }

    public static void onMailResponse(RequestMail requestMail, Services.OnFinished onFinished, NetworkResponse networkResponse) {
        try {
            // A body that is not JSON throws here and ends in the catch.
            JSONObject response = new JSONObject(new String(networkResponse.data, StandardCharsets.UTF_8));
            onFinished.onFinish(response.optBoolean("result"), response.optString("message"));
        } catch (JSONException e) {
            onFinished.onFinish(false, e.getMessage());
        }
    }
}
