package app.wrappers;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;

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
   * Picks one of 21 actions. Values 0 to 20 are listed, and any other value runs the ViewTapTarget
   * callback.
   */
  public final int kind;

  public final Object target;

  /**
   * Cast per kind together with target, so both must match the types of the chosen case.
   */
  public final Object argument;

  /**
   * Argument order is kind first, then target, then argument.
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
        TrustedWebActivityServiceConnectionPool.a(
            (TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
        return;
      case 2:
        ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
        return;
      case 3:
        ResourcesCompat.FontCallback.a(
            (ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
        return;
      case 4:
        DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
        return;
      case 5:
        MultiInstanceInvalidationClient$callback$1.a(
            (MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
        return;
      // Here the roles swap: target is the Runnable and argument is the executor.
      case 6:
        {
          androidx.room.TransactionExecutor executor = (androidx.room.TransactionExecutor) this.argument;
          {
            TransactionExecutor.a((Runnable) this.target, executor);
          }
          return;
        }
      case 7:
        TimeLimiter.a((TimeLimiter) this.target, (StartStopToken) this.argument);
        return;
      // The target is the List and argument is the tracker, again swapped relative to most cases.
      case 8:
        {
          androidx.work.impl.constraints.trackers.ConstraintTracker tracker = (androidx.work.impl.constraints.trackers.ConstraintTracker) this.argument;
          {
            ConstraintTracker.a((List) this.target, tracker);
          }
          return;
        }
      case 9:
        JobInfoSchedulerService.a(
            (JobInfoSchedulerService) this.target, (JobParameters) this.argument);
        return;
      case 10:
        RemovalListeners.b(
            (RemovalListener) this.target, (RemovalNotification) this.argument);
        return;
      case 11:
        UserMetadata.b((UserMetadata) this.target, (List) this.argument);
        return;
      case 12:
        FragmentStrictMode.a(
            (FragmentStrictMode.Policy) this.target, (Violation) this.argument);
        return;
      // The target is a String, not a policy, unlike kind 12.
      case 13:
        FragmentStrictMode.b((String) this.target, (Violation) this.argument);
        return;
      case 14:
        RadialPickerLayout.applyFlags((RadialPickerLayout) this.target, (Boolean[]) this.argument);
        return;
      case 15:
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
      // Reached for kind 21 and for any unlisted value.
      default:
        ViewTapTarget.runCallback((ViewTapTarget) this.target, (Runnable) this.argument);
    }
  }
}
