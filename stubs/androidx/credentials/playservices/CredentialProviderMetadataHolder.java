/*
 * Stand-in for credentials-play-services-auth's CredentialProviderMetadataHolder, which no registry
 * here serves: the service entry whose manifest meta-data names the credential provider.
 */
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CredentialProviderMetadataHolder extends Service {
    /** Binds nothing: the service only carries the meta-data. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
