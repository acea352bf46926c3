package mic.app.gastosdiarios.server.backups;

import mic.app.gastosdiarios.server.Services;

import org.json.JSONObject;

public class RequestBackupsS3 {
    public static void onBackupResponse(RequestBackupsS3 requestBackupsS3, Services.OnBackupFinished onBackupFinished, JSONObject response) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onSearchResponse(RequestBackupsS3 requestBackupsS3, Services.OnSearchFinished onSearchFinished, JSONObject response) {
        throw new UnsupportedOperationException("J17");
    }
}
