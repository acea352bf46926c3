package mic.app.gastosdiarios.server.backups;

import android.content.Context;

/** Backup files of the user kept in the app server's S3 storage: upload and search. */
public class RequestBackupsS3 extends RequestBackups {
    public RequestBackupsS3(Context context) {
        // Sends to the s3/ endpoints, with its own pair of dispatcher indexes.
        super(context, "s3/", 18, 17);
    }
}
