/*
 * Wraps one of many small actions as a Runnable, so it can be handed to any code that takes one;
 * kind chooses the action, target is what it acts on, and argument is its single input. run casts
 * target and argument to the types that case expects, so the values given to the constructor must
 * match the kind. Several cases reach fields or methods of target by name through Reflection
 * rather than calling them directly.
 */
package app.wrappers;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TransactionExecutor;
import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios.dialogs.datetime.time.RadialPickerLayout;
import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.fragments.FragmentAddExpense;
import mic.app.gastosdiarios.fragments.FragmentAddIncome;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios.fragments.FragmentTransfer;
import mic.app.gastosdiarios.taptargetview.ViewTapTarget;

/** Runs the action selected by {@code kind} on its target and argument. */
public final class ActionRunnable implements Runnable {
  /**
   * Chooses the case in run; a value with no matching case reaches the default, which expects a
   * ViewTapTarget and a Runnable.
   */
  public final int kind;

  public final Object target;

  /**
   * Its type depends on kind, for example a View array for kind 2 and a String array for kind 5.
   */
  public final Object argument;

  /**
   * Kind comes first here, unlike CallbackRouter and TaskRunnable, which take kind last.
   */
  public ActionRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        DropboxV7.updateTextView((DropboxV7) this.target, (TextView) this.argument);
        return;
      case 1:
        ((Map) Reflection.field(this.target, "mConnections")).remove((Uri) this.argument);
        return;
      case 2:
        {
          // A tag id of -1 means that tag is not used: with a real setsTag and a clearsTag of -1,
          // each view only gets a fresh nanoTime stamp and nothing is cleared.
          int setsTag = (Integer) Reflection.field(this.target, "mSetsTag");
          int clearsTag = (Integer) Reflection.field(this.target, "mClearsTag");
          for (View view : (View[]) this.argument) {
            if (setsTag != -1) view.setTag(setsTag, System.nanoTime());
            if (clearsTag != -1) view.setTag(clearsTag, null);
          }
          return;
        }
      case 3:
        ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
        return;
      case 4:
        // Invokes target's enqueue(Runnable) by reflection, passing argument as the runnable.
        Reflection.call(this.target, "enqueue", new Class<?>[] {Runnable.class}, this.argument);
        return;
      case 5:
        ((MultiInstanceInvalidationClient) this.target).getInvalidationTracker()
            .notifyObserversByTableNames((String[]) this.argument);
        return;
      case 6:
        // scheduleNext sits in finally, so the executor moves on to its next task even when this
        // one throws; the exception still propagates to the caller.
        try {
          ((Runnable) this.target).run();
        } finally {
          ((TransactionExecutor) this.argument).scheduleNext();
        }
        return;
      case 7:
        ((WorkLauncher) Reflection.field(this.target, "launcher"))
            .stopWork((StartStopToken) this.argument, WorkInfo.STOP_REASON_TIMEOUT);
        return;
      case 8:
        // Reads the tracker's state anew for each listener and delivers it in list order.
        for (Object listener : (List) this.target) {
          ((ConstraintListener) listener).onConstraintChanged(((ConstraintTracker) this.argument).getState());
        }
        return;
      case 9:
        ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
        return;
      case 10:
        ((RemovalListener) this.target).onRemoval((RemovalNotification) this.argument);
        return;
      case 11:
        // Writes argument as the rollout list for target's session identifier; both the store and
        // the id are read from target's fields.
        Reflection.call(Reflection.field(this.target, "metaDataStore"), "writeRolloutState",
            new Class<?>[] {String.class, List.class},
            Reflection.field(this.target, "sessionIdentifier"), this.argument);
        return;
      case 12:
        ((FragmentStrictMode.Policy) this.target).getListener$fragment_release()
            .onViolation((Violation) this.argument);
        return;
      case 13:
        // Logs and then rethrows the violation, so this case never returns normally.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.target,
            (Violation) this.argument);
        throw (Violation) this.argument;
      case 14:
        // Applies the Boolean flags in argument to the picker layout.
        RadialPickerLayout.applyFlags((RadialPickerLayout) this.target, (Boolean[]) this.argument);
        return;
      case 15:
        // Cases 15 to 20 each forward target and argument to a static helper on the matching
        // fragment class.
        FragmentAccounts.updateListView((FragmentAccounts) this.target, (ListView) this.argument);
        return;
      case 16:
        FragmentAccounts.handleProgressDialog(
            (FragmentAccounts) this.target, (ProgressDialog) this.argument);
        return;
      case 17:
        FragmentAddExpense.playAnimation((FragmentAddExpense) this.target, (Techniques) this.argument);
        return;
      case 18:
        FragmentAddIncome.playAnimation((FragmentAddIncome) this.target, (Techniques) this.argument);
        return;
      case 19:
        FragmentCurrencyFormat.updateListView((FragmentCurrencyFormat) this.target, (ListView) this.argument);
        return;
      case 20:
        FragmentTransfer.playAnimation((FragmentTransfer) this.target, (Techniques) this.argument);
        return;
      default:
        // Lets ViewTapTarget run the callback in argument for target.
        ViewTapTarget.runCallback((ViewTapTarget) this.target, (Runnable) this.argument);
    }
  }
}
