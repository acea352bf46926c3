package mic.app.gastosdiarios.server.backups;

import android.content.Context;

import mic.app.gastosdiarios.server.Services;

import org.json.JSONObject;

/** Backup files of the user kept in the app server's S3 storage: upload and search. */
public class RequestBackupsS3 extends RequestBackups {
    public RequestBackupsS3(Context context) {
        super(context, "s3/", 18, 17);
    }

    public static void onBackupResponse(RequestBackupsS3 requestBackupsS3, Services.OnBackupFinished onBackupFinished, JSONObject response) {
        RequestBackups.onBackupResponse(requestBackupsS3, onBackupFinished, response);
    }

    public static void onSearchResponse(RequestBackupsS3 requestBackupsS3, Services.OnSearchFinished onSearchFinished, JSONObject response) {
        RequestBackups.onSearchResponse(requestBackupsS3, onSearchFinished, response);
    }
}
