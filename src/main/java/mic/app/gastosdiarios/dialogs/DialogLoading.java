package mic.app.gastosdiarios.dialogs;

import android.view.View;

public class DialogLoading {
    public static void onLoadingClick(DialogLoading dialogLoading, View view) {
        throw new UnsupportedOperationException("J18");
    }
}
