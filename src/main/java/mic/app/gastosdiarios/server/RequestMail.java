package mic.app.gastosdiarios.server;

import com.android.volley.NetworkResponse;

public class RequestMail {
    public static void onMailResponse(RequestMail requestMail, Services.OnFinished onFinished, NetworkResponse networkResponse) {
        throw new UnsupportedOperationException("J18");
    }
}
