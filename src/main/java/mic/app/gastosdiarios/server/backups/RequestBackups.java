package mic.app.gastosdiarios.server.backups;

import mic.app.gastosdiarios.server.Services;

import org.json.JSONObject;

public class RequestBackups {
    public static void onBackupResponse(RequestBackups requestBackups, Services.OnBackupFinished onBackupFinished, JSONObject response) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onDownloadResponse(RequestBackups requestBackups, Services.OnDownloadFinished onDownloadFinished, JSONObject response) {
        throw new UnsupportedOperationException("J17");
    }

    public static void onSearchResponse(RequestBackups requestBackups, Services.OnSearchFinished onSearchFinished, JSONObject response) {
        throw new UnsupportedOperationException("J17");
    }
}
