/*
 * One object implements many unrelated callback interfaces, so a single class can stand in for any
 * of them, and each instance carries a target object and an integer kind. Most methods ignore
 * kind: they cast target to the one type that method expects and forward to a static handler or
 * library call on it. The methods execute, handle, onBackupSelected, run and then instead switch
 * on kind to pick among several behaviours. An instance must only be registered for a callback
 * whose cast its target satisfies, since any mismatch ends in a ClassCastException.
 */
package app.delegates;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.wrappers.Reflection;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.SessionEvents;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;

import mic.app.gastosdiarios.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios.activities.ActivityMain;
import mic.app.gastosdiarios.activities.ActivitySplash;
import mic.app.gastosdiarios.activities.ActivityStore;
import mic.app.gastosdiarios.adapters.recyclerview.ItemClickSupport;
import mic.app.gastosdiarios.ads.RewardedManager;
import mic.app.gastosdiarios.dialogs.DialogBackups;
import mic.app.gastosdiarios.dialogs.DialogCalendar;
import mic.app.gastosdiarios.dialogs.DialogShare;
import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.files.SearchBackupsOnDevice;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios.fragments.FragmentIntro01;
import mic.app.gastosdiarios.fragments.FragmentSettings;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.models.ModelFileBackup;
import mic.app.gastosdiarios.server.RequestLocationV2;
import mic.app.gastosdiarios.server.ServerDailyExpenses4;

/** Forwards each callback to the handler selected by {@code kind}. */
public final class CallbackRouter
    implements RewardedManager.OnFinishedListener,
        DialogBackups.OnSelectedListener,
        Interpolator,
        InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener,
        SupportSQLiteOpenHelper.Factory,
        SynchronizationGuard.CriticalSection,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        Deferred.DeferredHandler,
        Continuation,
        Transformer,
        OnCompleteListener,
        ServerDailyExpenses4.OnResponseServer,
        RequestLocationV2.OnFinished,
        SplashScreen.KeepOnScreenCondition,
        ProductDetailsResponseListener,
        ActivityCurrencyFormat.OnAddCurrencyListener,
        DialogCalendar.OnUpdateDateListener,
        GoogleSignInManager.SignInCallback,
        ItemClickSupport.OnItemClickListener {
  /**
   * Picks the branch in the methods that switch on it; a value with no matching case falls to that
   * method's default branch, and methods without a switch ignore it.
   */
  public final int kind;

  /**
   * The object the callbacks act on; its required type depends on which interface method is
   * invoked and, in switching methods, on kind.
   */
  public final Object target;

  /**
   * Arguments come in target-then-kind order, unlike ActionRunnable, which takes kind first.
   */
  public CallbackRouter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Forwards to FragmentCurrencyFormat whatever kind is, so target must be a
   * FragmentCurrencyFormat here.
   */
  @Override
  public void add() {
    FragmentCurrencyFormat.handleCurrencyAdded((FragmentCurrencyFormat) this.target);
  }

  /**
   * Encodes the event to a string with the session event encoder and returns its UTF-8 bytes;
   * target and kind play no part.
   */
  @Override
  public Object apply(Object event) {
    return SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions()
        .encode(event).getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Builds a fresh configuration on target as a Context, keeping only the caller's database name
   * and callback, and always sets the no-backup directory and data loss on recovery; no other
   * setting of the incoming configuration is carried over.
   */
  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder((Context) this.target)
            .name(configuration.name).callback(configuration.callback)
            .noBackupDirectory(true).allowDataLossOnRecovery(true).build());
  }

  @Override
  public Object execute() {
    // Kinds 6 and 7 call the store directly on target, while kind 8 and the default read stores
    // out of target's fields by reflection, so for those kinds target is the owner object rather
    // than a store.
    switch (this.kind) {
      case 6:
        return ((EventStore) this.target).cleanUp();
      case 7:
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
      case 8:
        ((ClientHealthMetricsStore) Reflection.field(this.target, "clientHealthMetricsStore"))
            .resetClientMetrics();
        return null;
      default:
        // For each active transport context loaded from the store, asks the scheduler to schedule
        // it with attempt number 1.
        WorkScheduler scheduler = (WorkScheduler) Reflection.field(this.target, "scheduler");
        EventStore store = (EventStore) Reflection.field(this.target, "store");
        for (TransportContext context : store.loadActiveContexts()) {
          scheduler.schedule(context, 1);
        }
        return null;
    }
  }

  @Override
  public float getInterpolation(float value) {
    // Parses the easing curve from the string in target on every call and evaluates it at value,
    // so target must be a String that Easing accepts.
    return (float) Easing.getInterpolator((String) this.target).get(value);
  }

  @Override
  public void handle(Provider provider) {
    // Kind 13 stores the provided instance in target's atomic reference field; any other kind
    // registers target as a rollouts-state subscriber under the name "firebase".
    switch (this.kind) {
      case 13:
        ((AtomicReference) Reflection.field(this.target, "availableNativeComponent"))
            .set(provider.get());
        return;
      default:
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber(
            "firebase", (CrashlyticsRemoteConfigListener) this.target);
    }
  }

  @Override
  public void onBackupSelected(ModelFileBackup backup) {
    // Kind 1 hands the chosen backup to DropboxV7; every other kind hands it to
    // SearchBackupsOnDevice.
    switch (this.kind) {
      case 1:
        DropboxV7.handleBackupSelected((DropboxV7) this.target, backup);
        return;
      default:
        SearchBackupsOnDevice.handleBackupSelected((SearchBackupsOnDevice) this.target, backup);
    }
  }

  @Override
  public boolean onCommitContent(
      InputContentInfoCompat contentInfo, int flags, Bundle options) {
    // extras starts as the caller's bundle and is replaced by a copy only when read permission is
    // granted, so the caller's options bundle is not modified here.
    Bundle extras = options;
    // When the input method grants read permission, that permission is requested before the
    // content is used; if the request throws, false reports the content as not handled.
    if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        contentInfo.requestPermission();
      } catch (Exception e) {
        return false;
      }
      extras = options == null ? new Bundle() : new Bundle(options);
      // The unwrapped platform content info travels in the extras under this key, next to the
      // payload.
      extras.putParcelable(
          "androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) contentInfo.unwrap());
    }
    // Wraps the content URI and its description as a single-item ClipData, which is the form
    // ContentInfoCompat carries.
    ClipData clip =
        new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
    ContentInfoCompat payload =
        new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(contentInfo.getLinkUri()).setExtras(extras).build();
    // performReceiveContent returns the part of the payload the view did not consume, so a null
    // result means all of it was taken and only then is true returned.
    return ViewCompat.performReceiveContent((View) this.target, payload) == null;
  }

  @Override
  public void onComplete(Task task) {
    // Target is a coroutine CompletableDeferred; the exception is checked before cancellation, and
    // a result is delivered only when neither applies.
    CompletableDeferred deferred = (CompletableDeferred) this.target;
    if (task.getException() != null) {
      deferred.completeExceptionally(task.getException());
    } else if (task.isCanceled()) {
      // Cancels with no cause attached.
      deferred.cancel((CancellationException) null);
    } else {
      deferred.complete(task.getResult());
    }
  }

  @Override
  public void onFinish(boolean success, String first, String second) {
    // Forwards the success flag and both strings, in order, to ActivityMain's handler on target.
    ActivityMain.handleFinish(
        (ActivityMain) this.target,
        success,
        first,
        second);
  }

  /**
   * Target must be a Kotlin two-argument function; it receives the request key and result bundle,
   * and its return value is discarded.
   */
  @Override
  public void onFragmentResult(String requestKey, Bundle result) {
    ((Function2) this.target).invoke(requestKey, result);
  }

  @Override
  public void onItemClicked(RecyclerView recyclerView, int position, View view) {
    // Forwards the click to FragmentSettings on target, whatever kind is.
    FragmentSettings.handleItemClicked(
        (FragmentSettings) this.target,
        recyclerView,
        position,
        view);
  }

  @Override
  public void onProductDetailsResponse(
      BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
    // Passes both billing results to ActivityStore's handler on target.
    ActivityStore.handleProductDetails(
        (ActivityStore) this.target,
        billingResult,
        productDetailsResult);
  }

  @Override
  public void onResponse(boolean success, String response) {
    // Forwards the server reply to the login activity held in target.
    ActivityDailyExpenses4Login.handleResponse(
        (ActivityDailyExpenses4Login) this.target, success, response);
  }

  @Override
  public void onResult(boolean success, String message) {
    // Forwards the location result to FragmentIntro01 on target.
    FragmentIntro01.handleResult((FragmentIntro01) this.target, success, message);
  }

  @Override
  public void onUpdateDate(String date) {
    // Hands the selected date string to FragmentFrequentRecords on target.
    FragmentFrequentRecords.handleDateUpdated((FragmentFrequentRecords) this.target, date);
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // The view and arguments passed in are ignored; a click action with no arguments is always
    // performed on target, the drag handle view.
    return ViewCompat.performAccessibilityAction(
        (BottomSheetDragHandleView) this.target, AccessibilityNodeInfoCompat.ACTION_CLICK, null);
  }

  @Override
  public void run(Canvas canvas) {
    // Calls dispatchDraw as defined by a superclass of target through reflection; kind 11 names
    // MaskableFrameLayout as that class, and every other kind names NavigationView.
    switch (this.kind) {
      case 11:
        Reflection.callSuper(
            this.target, MaskableFrameLayout.class, "dispatchDraw", Canvas.class, canvas);
        return;
      default:
        Reflection.callSuper(
            this.target, NavigationView.class, "dispatchDraw", Canvas.class, canvas);
    }
  }

  @Override
  public void setFinished(boolean finished) {
    // Forwards the finished flag to DialogShare on target.
    DialogShare.handleFinished((DialogShare) this.target, finished);
  }

  @Override
  public boolean shouldKeepOnScreen() {
    // The splash stays on screen for as long as ActivitySplash reports it should for target.
    return ActivitySplash.shouldKeepSplash((ActivitySplash) this.target);
  }

  @Override
  public Object then(Task task) throws Exception {
    // Kinds 15 to 17 each treat the task and target differently; any other kind adapts a
    // SuccessContinuation held in target.
    switch (this.kind) {
      case 15:
        // A failed enqueue is logged and yields false; after success the report file is deleted,
        // and true is still returned when deletion fails, with only a warning logged.
        if (!task.isSuccessful()) {
          Logger.getLogger()
              .w("Crashlytics report could not be enqueued to DataTransport", task.getException());
          return false;
        }
        File file = ((CrashlyticsReportWithSessionId) task.getResult()).getReportFile();
        if (!file.delete()) {
          Logger.getLogger().w("Crashlytics could not delete report file: " + file.getPath());
        }
        return true;
      case 16:
        ((CountDownLatch) this.target).countDown();
        return null;
      case 17:
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
      default:
        // On success the result goes to the SuccessContinuation; otherwise the failure is passed
        // on as a failed task, or as a canceled task when there is no exception.
        if (task.isSuccessful()) {
          return ((SuccessContinuation) this.target).then(task.getResult());
        }
        return task.getException() != null
            ? Tasks.forException(task.getException())
            : Tasks.forCanceled();
    }
  }
}
