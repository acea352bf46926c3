/*
 * Runs one of two background updates of ActivityUpdateDateIdx with the stored cursor and count.
 * Type 0 updates the dates and any other type updates the indexes. It only forwards; the cursor is
 * neither read nor closed here.
 */
package mic.app.gastosdiarios.activities;

import android.database.Cursor;

public final class UpdateDateIdxTask implements Runnable {
    public final int type;
    public final ActivityUpdateDateIdx activity;
    public final Cursor cursor;
    public final int count;

    public UpdateDateIdxTask(ActivityUpdateDateIdx activity, Cursor cursor, int count, int type) {
        this.type = type;
        this.activity = activity;
        this.cursor = cursor;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ActivityUpdateDateIdx.updateDatesInBackground(this.activity, this.cursor, this.count);
                break;
            default:
                ActivityUpdateDateIdx.updateIndexesInBackground(this.activity, this.cursor, this.count);
                break;
        }
    }
}
