/* Stand-in for Google's sign-in: the service whose meta-data names the credential provider. */
package com.google.standin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SignInProviderHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
