/*
 * Routes callbacks from several libraries (futures, Volley, Play Billing, the data-transport
 * synchronization guard, sign-in and server listeners) to static handler methods, so one small
 * object can stand in for many listener types. Each instance carries a selector and two captured
 * values. A callback method with several routes switches on the selector, and one with a single
 * route ignores it and passes target and extra straight on. The casts in each branch fix the types
 * that target, extra and the response must have for that selector, and a mismatch fails with
 * ClassCastException when the callback fires, not at construction.
 */
package app.delegates;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.wrappers.Reflection;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Deferred;

import mic.app.gastosdiarios.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios.activities.ActivityLicensePurchase;
import mic.app.gastosdiarios.activities.ActivityStore;
import mic.app.gastosdiarios.dialogs.DialogLoading;
import mic.app.gastosdiarios.dialogs.DialogShare;
import mic.app.gastosdiarios.fragments.FragmentIntro01;
import mic.app.gastosdiarios.google.GoogleSignInManager;
import mic.app.gastosdiarios.server.RequestExchangeRate;
import mic.app.gastosdiarios.server.RequestLicense;
import mic.app.gastosdiarios.server.RequestMail;
import mic.app.gastosdiarios.server.ServerDailyExpenses4;
import mic.app.gastosdiarios.server.Services;
import mic.app.gastosdiarios.server.backups.RequestBackups;
import mic.app.gastosdiarios.server.backups.RequestBackupsS3;

import org.json.JSONObject;

public final class CallbackDispatcher implements Services.OnFinished,
		CallbackToFutureAdapter.Resolver,
		SynchronizationGuard.CriticalSection,
		GoogleSignInManager.SignInCallback,
		ServerDailyExpenses4.OnResponseUser,
		AcknowledgePurchaseResponseListener,
		RequestLicense.OnFinishedListener,
		Response.Listener,
		Response.ErrorListener {
	// Selects which handler a callback forwards to.
	public final int caseIndex;
	/**
	 * First captured value, whose required type depends on the selector and the callback: a
	 * Deferred for attachCompleter case 1, an Executor for its default, and a Purchase for
	 * onAcknowledgePurchaseResponse case 7.
	 */
	public final Object target;
	/**
	 * Second captured value, passed after target to most handlers; in attachCompleter case 1 it is
	 * also returned, and the adapter uses it as the future's debug label.
	 */
	public final Object extra;

	public CallbackDispatcher(int caseIndex, Object target, Object extra) {
		this.caseIndex = caseIndex;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// Selector 1 bridges a coroutine Deferred into the future; any other value runs a
		// Function0 on an Executor.
		switch (caseIndex) {
			case 1:
				Deferred<?> deferred = (Deferred<?>) target;
				// The completion handler receives null only on normal completion, so getCompleted
				// is read only then; a CancellationException cancels the future and any other
				// throwable fails it.
				deferred.invokeOnCompletion(t -> {
					if (t == null) {
						completer.set(deferred.getCompleted());
					} else if (t instanceof CancellationException) {
						completer.setCancelled();
					} else {
						completer.setException(t);
					}
					return Unit.INSTANCE;
				});
				return extra;
			default:
				// The cancellation listener runs directly on the cancelling thread through
				// Runnable::run and sets the flag, so a task still queued on the executor sees it
				// and skips the work.
				AtomicBoolean cancelled = new AtomicBoolean();
				completer.addCancellationListener(() -> cancelled.set(true), Runnable::run);
				((Executor) target).execute(() -> {
					if (!cancelled.get()) {
						try {
							// Whatever the Function0 returns becomes the future's value, and a
							// thrown error becomes the future's exception instead of escaping into
							// the executor.
							completer.set(((Function0) extra).invoke());
						} catch (Throwable t) {
							completer.setException(t);
						}
					}
				});
				return Unit.INSTANCE;
		}
	}

	@Override
	public Object execute() {
		// Runs inside the guard's critical section. Selector 3 hands the Iterable in extra to the
		// event store's recordSuccess, and any other value records dropped events from a map.
		switch (caseIndex) {
			case 3:
				((EventStore) Reflection.field(target, "eventStore")).recordSuccess((Iterable) extra);
				return null;
			default:
				// Both stores are read by field name from target, so target must keep fields with
				// exactly these names. Each map entry is a log source with its dropped count, for
				// example {"a"=2} records two drops for source "a", and an empty map records
				// nothing.
				ClientHealthMetricsStore store = (ClientHealthMetricsStore) Reflection.field(target, "clientHealthMetricsStore");
				for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) extra).entrySet()) {
					store.recordLogEventDropped(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
				}
				return null;
		}
	}

	@Override
	public void finish(boolean success, String responseServer) {
		// Has a single route, so caseIndex is not consulted.
		FragmentIntro01.onRequestFinished((FragmentIntro01) target, (String) extra, success, responseServer);
	}

	@Override
	public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
		// The two routes take their values in opposite order: selector 7 expects the Purchase in
		// target and the activity in extra, while the default expects the activity in target and
		// the Purchase in extra.
		switch (caseIndex) {
			case 7:
				ActivityLicensePurchase.onPurchaseAcknowledged((Purchase) target, (ActivityLicensePurchase) extra, billingResult);
				break;
			default:
				ActivityStore.onPurchaseAcknowledged((ActivityStore) target, (Purchase) extra, billingResult);
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Single route that ignores caseIndex; target must be a JSONObject and extra the
		// OnResponseUser listener that receives the error.
		ServerDailyExpenses4.onUserError((JSONObject) target, (ServerDailyExpenses4.OnResponseUser) extra, error);
	}

	@Override
	public void onFinish(Boolean result, String message) {
		DialogShare.onShareFinished((DialogShare) target, (DialogLoading) extra, result, message);
	}

	@Override
	public void onResponse(Object response) {
		// Volley success callback, where case 11 expects a NetworkResponse and every other case a
		// JSONObject. Selector 13 and any value not listed fall to the default, the S3 backup
		// handler.
		switch (caseIndex) {
			case 10:
				RequestExchangeRate.onRateResponse((String) target, (RequestExchangeRate.OnFinished) extra, (JSONObject) response);
				break;
			case 11:
				RequestMail.onMailResponse((RequestMail) target, (Services.OnFinished) extra, (NetworkResponse) response);
				break;
			case 12:
				ServerDailyExpenses4.onUserResponse((ServerDailyExpenses4) target, (ServerDailyExpenses4.OnResponseUser) extra, (JSONObject) response);
				break;
			case 14:
				RequestBackups.onDownloadResponse((RequestBackups) target, (Services.OnDownloadFinished) extra, (JSONObject) response);
				break;
			case 15:
				RequestBackups.onBackupResponse((RequestBackups) target, (Services.OnBackupFinished) extra, (JSONObject) response);
				break;
			case 16:
				RequestBackups.onSearchResponse((RequestBackups) target, (Services.OnSearchFinished) extra, (JSONObject) response);
				break;
			case 17:
				RequestBackupsS3.onSearchResponse((RequestBackupsS3) target, (Services.OnSearchFinished) extra, (JSONObject) response);
				break;
			default:
				RequestBackupsS3.onBackupResponse((RequestBackupsS3) target, (Services.OnBackupFinished) extra, (JSONObject) response);
				break;
		}
	}

	@Override
	public void onResult(boolean result, String message) {
		ActivityDailyExpenses4Login.onSignInResult((ActivityDailyExpenses4Login) target, (DialogLoading) extra, result, message);
	}

	/**
	 * Overload from OnResponseUser, separate from the Volley onResponse above; it ignores
	 * caseIndex and expects extra to be a String.
	 */
	@Override
	public void onResponse(boolean result, boolean registered, String message, int movements, int budgets) {
		ActivityDailyExpenses4Login.onUserResponse((ActivityDailyExpenses4Login) target, (String) extra, result, registered, message, movements, budgets);
	}
}
