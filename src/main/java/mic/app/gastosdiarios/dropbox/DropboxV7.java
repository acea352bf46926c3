package mic.app.gastosdiarios.dropbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import app.wrappers.ActionRunnable;
import app.wrappers.TaskRunnable;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.models.ModelFileBackup;
import mic.app.gastosdiarios.utils.Functions;

/** Backups in Dropbox through its SDK, with the credential that ActivityDropboxAuth stored. */
public class DropboxV7 {
    private final Activity activity;
    private final Functions functions;
    private final TextView textView;

    public DropboxV7(Activity activity) {
        this.activity = activity;
        functions = new Functions(activity);
        textView = functions.showOptions(activity.getString(R.string.dropbox), d -> new ViewClickListener(this, 2), 2,
                R.string.backups_make, R.string.backups_restore).findViewById(R.id.textTitle);
    }

    private void run(String name, File file) {
        activity.runOnUiThread(new ActionRunnable(0, this, textView));
        new Thread(() -> {
            String text = activity.getString(R.string.dropbox);
            try {
                String requestor = activity.getString(R.string.dropbox_requestor);
                DbxRequestConfig.Builder config = DbxRequestConfig.newBuilder(activity.getString(R.string.app_name));
                if (!requestor.isEmpty()) config.withHttpRequestor((HttpRequestor) Class.forName(requestor).newInstance());
                DbxClientV2 client = new DbxClientV2(config.build(),
                        DbxCredential.Reader.readFully(functions.getSharedPreferences().getString("DROPBOX_CREDENTIAL", "")));
                if (file == null) {
                    List<ModelFileBackup> backups = new ArrayList<>();
                    for (Metadata entry : client.files().listFolder("").getEntries()) {
                        backups.add(new ModelFileBackup(entry.getName(), ((FileMetadata) entry).getServerModified().getTime()));
                    }
                    activity.runOnUiThread(() -> new DialogBackups(activity, backups, 0, new CallbackRouter(this, 1)));
                } else if (name == null) {
                    try (InputStream in = new FileInputStream(file)) {
                        client.files().uploadBuilder("/" + file.getName()).uploadAndFinish(in);
                    }
                    text = activity.getString(R.string.backups_saved, file.getName());
                } else {
                    try (OutputStream out = new FileOutputStream(file)) {
                        client.files().download("/" + name).download(out);
                    }
                    activity.runOnUiThread(() -> new Database(activity).restore(file));
                }
            } catch (Exception e) {
                text = activity.getString(R.string.message_error_try_again);
            }
            activity.runOnUiThread(new TaskRunnable(textView, text, this, 0));
        }).start();
    }

    public static int compareBackups(ModelFileBackup first, ModelFileBackup second) {
        return Long.compare(second.date, first.date);
    }

    public static void handleBackupSelected(DropboxV7 dropboxV7, ModelFileBackup modelFileBackup) {
        Dialog dialog = dropboxV7.functions.getDialog(modelFileBackup.name);
        dropboxV7.functions.show(dialog, new MultiClickListener(dialog, dropboxV7), 2);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDropboxClick(DropboxV7 dropboxV7, View view) {
        try {
            dropboxV7.run(null, view.getId() == R.id.buttonOk ? new Database(dropboxV7.activity).backup(dropboxV7.activity.getCacheDir()) : null);
        } catch (Exception e) {
            dropboxV7.textView.setText(R.string.message_error_try_again);
        }
    }

    public static void onDropboxDialogClick(Dialog dialog, DropboxV7 dropboxV7, View view) {
        dialog.dismiss();
        String name = ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString();
        dropboxV7.run(name, new File(dropboxV7.activity.getCacheDir(), name));
    }

    public static void showText(String text, TextView textView, DropboxV7 dropboxV7) {
        textView.setText(text);
    }

    public static void updateTextView(DropboxV7 dropboxV7, TextView textView) {
        textView.setText(R.string.dialog_progress);
    }
}
