/*
 * Moves a user's backup files to and from the server as Base64 text inside JSON POST bodies, under
 * a folder prefix ("backups/" here, another one in the subclass). backup reads the whole file and
 * posts it to folder + "upload", and search posts the email to folder + "search". download posts
 * the email and name to folder + "download" and remembers the target file. Each reply goes to a
 * CallbackDispatcher built from an index, this object and the caller's listener, and the static
 * handlers turn a reply object into a listener call. A Volley error calls the listener directly
 * with false instead.
 */
package mic.app.gastosdiarios.server.backups;

import android.content.Context;
import android.util.Base64;

import app.delegates.CallbackDispatcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios.server.Services;

import org.json.JSONArray;
import org.json.JSONObject;

/** Backup files of the user kept on the app's server: upload, search and download. */
public class RequestBackups {
    private final Context context;
    private final String folder;
    /**
     * backupIndex and searchIndex are the dispatcher indices for upload and search replies;
     * download always passes 14, whatever the folder.
     */
    private final int backupIndex;
    private final int searchIndex;
    /**
     * Set by download and read by onDownloadResponse, so the reply is written to whatever file the
     * latest download call stored.
     */
    private File file;

    public RequestBackups(Context context) {
        this(context, "backups/", 15, 16);
    }

    RequestBackups(Context context, String folder, int backupIndex, int searchIndex) {
        this.context = context;
        this.folder = folder;
        this.backupIndex = backupIndex;
        this.searchIndex = searchIndex;
    }

    /**
     * The whole file is read into memory and encoded with NO_WRAP, which gives one line with no
     * line breaks. If reading fails, the listener gets false with the exception message and no
     * request is sent.
     */
    public void backup(String email, File file, Services.OnBackupFinished onBackupFinished) {
        String data;
        try {
            data = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            onBackupFinished.onFinish(false, e.getMessage());
            return;
        }
        Services.post(context, folder + "upload", Services.json("email", email, "name", file.getName(), "data", data),
                new CallbackDispatcher(backupIndex, this, onBackupFinished), error -> onBackupFinished.onFinish(false, String.valueOf(error)));
    }

    /**
     * On a network error the listener gets false and an empty list, never null.
     */
    public void search(String email, Services.OnSearchFinished onSearchFinished) {
        Services.post(context, folder + "search", Services.json("email", email),
                new CallbackDispatcher(searchIndex, this, onSearchFinished), error -> onSearchFinished.onFinish(false, new ArrayList<>()));
    }

    public void download(String email, String name, File file, Services.OnDownloadFinished onDownloadFinished) {
        this.file = file;
        Services.post(context, folder + "download", Services.json("email", email, "name", name),
                new CallbackDispatcher(14, this, onDownloadFinished), error -> onDownloadFinished.onFinish(false, String.valueOf(error)));
    }

    /**
     * optBoolean gives false and optString gives "" when the reply lacks those fields.
     */
    public static void onBackupResponse(RequestBackups requestBackups, Services.OnBackupFinished onBackupFinished, JSONObject response) {
        onBackupFinished.onFinish(response.optBoolean("result"), response.optString("message"));
    }

    /**
     * A false or missing "result" passes the server's message on untouched. Otherwise the decoded
     * "data" overwrites the stored file, and success reports that file's path as the message.
     */
    public static void onDownloadResponse(RequestBackups requestBackups, Services.OnDownloadFinished onDownloadFinished, JSONObject response) {
        if (!response.optBoolean("result")) {
            onDownloadFinished.onFinish(false, response.optString("message"));
            return;
        }
        try {
            Files.write(requestBackups.file.toPath(), Base64.decode(response.optString("data"), Base64.NO_WRAP));
            onDownloadFinished.onFinish(true, requestBackups.file.getPath());
        } catch (IOException e) {
            onDownloadFinished.onFinish(false, e.getMessage());
        }
    }

    /**
     * A missing "backups" array leaves the list empty, because the loop condition checks for null
     * first. The result flag is passed on separately, so names and flag do not depend on each
     * other.
     */
    public static void onSearchResponse(RequestBackups requestBackups, Services.OnSearchFinished onSearchFinished, JSONObject response) {
        List<String> backups = new ArrayList<>();
        JSONArray names = response.optJSONArray("backups");
        for (int i = 0; names != null && i < names.length(); i++) {
            backups.add(names.optString(i));
        }
        onSearchFinished.onFinish(response.optBoolean("result"), backups);
    }
}
