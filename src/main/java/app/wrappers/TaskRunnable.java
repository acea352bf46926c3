/*
 * Runs one deferred task chosen by kind, and each case casts target, firstArg and secondArg to the
 * types it needs. Three constructors fix how the values are laid out: the first two take kind last
 * and differ only in parameter order, while the third always builds kind 5 and stores its String
 * as target. Several cases reach private members of library objects by name through Reflection.
 */
package app.wrappers;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.RoomDatabase;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.android.DbxOfficialAppConnector;
import com.dropbox.core.android.internal.AuthSessionViewModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.skydoves.balloon.Balloon;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.fragments.FragmentAccounts;
import mic.app.gastosdiarios.taptargetview.TapTarget;
import mic.app.gastosdiarios.taptargetview.TapTargetView;

/** Runs the task selected by {@code kind} with its target and two arguments. */
public final class TaskRunnable implements Runnable {
  public final int kind;

  public final Object firstArg;

  public final Object secondArg;

  public final Object target;

  /**
   * Takes kind last; the second constructor differs only in parameter order and requires target to
   * be a String.
   */
  public TaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  public TaskRunnable(Object firstArg, String target, Object secondArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.target = target;
    this.secondArg = secondArg;
  }

  /**
   * Always builds kind 5: the activity goes in firstArg, the intent in secondArg and the String in
   * target.
   */
  public TaskRunnable(AuthActivity activity, Intent intent, String value) {
    this.kind = 5;
    this.firstArg = activity;
    this.secondArg = intent;
    this.target = value;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        DropboxV7.showText((String) this.target, (TextView) this.firstArg, (DropboxV7) this.secondArg);
        return;
      case 1:
        ((RoomDatabase.QueryCallback) Reflection.field(this.firstArg, "queryCallback"))
            .onQuery((String) this.target, Arrays.asList((Object[]) this.secondArg));
        return;
      case 2:
        ((RoomDatabase.QueryCallback) Reflection.field(this.firstArg, "queryCallback"))
            .onQuery((String) this.target, (List) this.secondArg);
        return;
      case 3:
        {
          boolean needsReschedule;
          try {
            // get blocks until the future completes; if it fails or the wait is interrupted,
            // needsReschedule falls back to true.
            needsReschedule = (Boolean) ((ListenableFuture) this.firstArg).get();
          } catch (InterruptedException | ExecutionException e) {
            needsReschedule = true;
          }
          // Reports the outcome for the WorkerWrapper in secondArg by calling target's onExecuted
          // method by reflection.
          Reflection.call(this.target, "onExecuted",
              new Class<?>[] {WorkerWrapper.class, boolean.class}, this.secondArg, needsReschedule);
          return;
        }
      case 4:
        ((WorkLauncherImpl) this.target).getProcessor().startWork(
            (StartStopToken) this.firstArg, (WorkerParameters.RuntimeExtras) this.secondArg);
        return;
      case 5:
        {
          AuthActivity activity = (AuthActivity) this.firstArg;
          try {
            // An installed Dropbox app that can handle the intent is started directly; otherwise
            // web auth starts with the String in target. If no activity handles the intent, the
            // auth activity finishes and no nonce is stored; after either successful path, target
            // is recorded as the auth state nonce.
            if (DbxOfficialAppConnector.Companion.getDropboxAppPackage$android_release(
                activity.getApplicationContext(), (Intent) this.secondArg) != null) {
              activity.startActivity((Intent) this.secondArg);
            } else {
              Reflection.call(activity, "startWebAuth", new Class<?>[] {String.class}, this.target);
            }
          } catch (ActivityNotFoundException e) {
            activity.finish();
            return;
          }
          AuthSessionViewModel.Companion.getState().setMAuthStateNonce((String) this.target);
          return;
        }
      case 6:
        ((CrashlyticsCore) this.target).logException((Throwable) this.firstArg);
        return;
      case 7:
        {
          Balloon balloon = (Balloon) this.target;
          // Notifies the optional initialized listener first, then orients and updates the arrow
          // against the view in firstArg, and finally shows or hides the arrow image in secondArg
          // according to the builder's flag.
          if (balloon.onBalloonInitializedListener != null) {
            balloon.onBalloonInitializedListener.onBalloonInitialized(balloon.getContentView());
          }
          Class<?>[] types = {View.class};
          Reflection.call(balloon, "adjustArrowOrientationByRules", types, this.firstArg);
          Reflection.call(balloon, "updateArrow", types, this.firstArg);
          boolean visible = ((Balloon.Builder) Reflection.field(balloon, "builder")).isVisibleArrow();
          ((AppCompatImageView) this.secondArg).setVisibility(visible ? View.VISIBLE : View.GONE);
          return;
        }
      case 8:
        // Passes the fragment, the String in target and the progress dialog to FragmentAccounts'
        // handler.
        FragmentAccounts.handleProgressResult(
            (FragmentAccounts) this.firstArg,
            (String) this.target,
            (ProgressDialog) this.secondArg);
        return;
      default:
        // Every other kind shows the tap target in firstArg inside the ViewGroup in secondArg.
        TapTargetView.showTarget((TapTargetView) this.target, (TapTarget) this.firstArg, (ViewGroup) this.secondArg);
    }
  }
}
