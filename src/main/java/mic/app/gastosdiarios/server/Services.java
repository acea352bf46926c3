/*
 * Sends the app's JSON POST requests through one shared Volley queue. getUrl appends a path to the
 * server address saved under "server_url", or to the built-in server_url string when none is
 * saved. post builds a JsonObjectRequest for that URL and passes it to add, which creates the
 * queue on first use. json turns alternating keys and values into a request body, and the four
 * interfaces are completion callbacks that callers supply.
 */
package mic.app.gastosdiarios.server;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.utils.Functions;

import org.json.JSONObject;

/** The app's server: its address, the one Volley queue and the listeners its requests answer. */
public class Services {
    /**
     * Static, so every caller shares one queue; it is built from the application context so that
     * the field does not keep an activity alive.
     */
    private static RequestQueue queue;

    public interface OnFinished {
        void onFinish(Boolean result, String message);
    }

    public interface OnBackupFinished {
        void onFinish(boolean result, String message);
    }

    public interface OnDownloadFinished {
        void onFinish(boolean result, String message);
    }

    public interface OnSearchFinished {
        void onFinish(boolean result, List<String> backups);
    }

    /**
     * The path is appended with no separator, so the stored address must end where the path
     * begins.
     */
    public static String getUrl(Context context, String path) {
        return new Functions(context).getSharedPreferences()
                .getString("server_url", context.getString(R.string.server_url)) + path;
    }

    public static void add(Context context, Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }

    public static void post(Context context, String path, JSONObject body,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        add(context, new JsonObjectRequest(Request.Method.POST, getUrl(context, path), body, listener, errorListener));
    }

    /**
     * Arguments must alternate a String key and its value. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
     * key keeps its last value. For example, json("email", e) gives {"email": e}.
     */
    public static JSONObject json(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return new JSONObject(map);
    }
}
