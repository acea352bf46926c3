/*
 * Runs a chain of dialogs that ends in sharing database rows. The constructor lists what to share.
 * onShareItemClick stores the subject and SQL, then lists formats. onShareOptionClick stores the
 * kind, runs the query into text and calls RewardedManager.show with a CallbackRouter.
 * handleFinished either opens a system share chooser or, for kind 2, asks for an address and sends
 * through RequestMail while a DialogLoading stays up until onShareFinished. The fields subject,
 * query, text and kind carry state between these steps, so the steps must run in this order.
 */
package mic.app.gastosdiarios.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import app.delegates.ShareItemClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios.ads.RewardedManager;
import mic.app.gastosdiarios.files.Database;
import mic.app.gastosdiarios.server.RequestMail;
import mic.app.gastosdiarios.utils.Functions;

/** Shares the report by category or the movements as text or CSV through the system, or by mail through the server. */
public class DialogShare {
    private final Context context;
    private final Functions functions;
    private String subject;
    private String query;
    private String text;
    private int kind;

    public DialogShare(Context context) {
        this.context = context;
        functions = new Functions(context);
        ArrayList<String> items = (ArrayList<String>) functions.getListFromResource(R.array.share_items);
        functions.showList(context.getString(R.string.menu_share), items, 1, dialog -> new ShareItemClickListener(this, items, dialog, 0));
    }

    public static void handleFinished(DialogShare dialogShare, boolean enabled) {
        // When enabled is false, nothing is shared and no address is asked for.
        if (!enabled) return;
        // Kind 2, the third format entry, goes by mail: a dialog asks for the address, and
        // onShareDialogClick does the sending.
        if (dialogShare.kind == 2) {
            Dialog dialog = dialogShare.functions.getDialog(dialogShare.context.getString(R.string.email), R.id.editText1);
            dialogShare.functions.show(dialog, new MultiClickListener(2, dialogShare, dialog), 1);
            return;
        }
        Context context = dialogShare.context;
        // Kind 1 is typed text/csv and any other kind text/plain; in both cases the full text also
        // goes in EXTRA_TEXT.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(dialogShare.kind == 1 ? "text/csv" : "text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, dialogShare.subject).putExtra(Intent.EXTRA_TEXT, dialogShare.text);
        // For CSV the text is also written to share.csv in the cache dir, replacing any earlier
        // copy, and attached as a content URI whose authority is the package name. If the write
        // fails, the share still goes ahead with the text alone.
        if (dialogShare.kind == 1) try {
            File file = new File(context.getCacheDir(), "share.csv");
            Files.write(file.toPath(), dialogShare.text.getBytes());
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), file));
        } catch (IOException ignored) {
        }
        context.startActivity(Intent.createChooser(intent, dialogShare.subject));
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShareDialogClick(DialogShare dialogShare, Dialog dialog, View view) {
        String email = ActivityDailyExpenses4Login.required(dialog.findViewById(R.id.editText1));
        // An empty result from required leaves the dialog open and sends nothing.
        if (email.isEmpty()) return;
        dialog.dismiss();
        // The CallbackDispatcher carries this instance and a DialogLoading shown right here, which
        // onShareFinished later dismisses.
        new RequestMail(dialogShare.context).send(email, dialogShare.subject,
                dialogShare.text, new CallbackDispatcher(0, dialogShare, new DialogLoading(dialogShare.context)));
    }

    public static void onShareFinished(DialogShare dialogShare, DialogLoading dialogLoading, Boolean result, String text) {
        dialogLoading.dismiss();
        // The text that comes back is shown whatever the result flag is.
        dialogShare.functions.showMessage(text, 1);
    }

    public static void onShareItemClick(DialogShare dialogShare, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        dialogShare.subject = (String) list.get(position);
        // Position 0 shares the category report for the home_period preference (3 when unset), one
        // row per category as name, separator, total. Any other position lists every movement of
        // all accounts, not only selected ones, as date, category and sign joined to amount,
        // sorted by date_idx. Each ?1 is the one separator argument bound later.
        dialogShare.query = position == 0 ? "SELECT name || ?1 || total FROM (" + Database.report("category",
                dialogShare.functions.getPeriodWhere(dialogShare.functions.getSharedPreferences().getInt("home_period", 3))) + ")"
                : "SELECT date || ?1 || category || ?1 || sign || amount FROM table_movements ORDER BY date_idx";
        ArrayList<String> kinds = (ArrayList<String>) dialogShare.functions.getListFromResource(R.array.share_kinds);
        dialogShare.functions.showList(dialogShare.subject, kinds, 1, options -> new ShareItemClickListener(dialogShare, kinds, options, 1));
    }

    public static void onShareOptionClick(DialogShare dialogShare, ArrayList list, Dialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        dialogShare.kind = position;
        // ?1 becomes a comma for kind 1 and a tab otherwise, and rows are joined by newlines. A
        // '-' movement of 12.5 in Food thus reads date,Food,-12.5 in CSV.
        dialogShare.text = String.join("\n", new Database(dialogShare.context).getList(dialogShare.query, position == 1 ? "," : "\t"));
        RewardedManager.show(new CallbackRouter(dialogShare, 0));
    }
}
