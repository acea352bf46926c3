/*
 * Robolectric tests for the app.delegates and app.wrappers adapters. Each test builds an adapter
 * from a target and an integer, hands it to a real library API that calls it back, and asserts on
 * the visible effect. Direct executors (Runnable::run) keep every callback on the test thread, so
 * no test waits.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.lifecycle.DispatchQueue;
import androidx.room.TransactionExecutor;

import app.delegates.CallbackDispatcher;
import app.delegates.CallbackRouter;
import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;
import app.wrappers.ActionRunnable;
import app.wrappers.BinaryFunctionRouter;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryRoutesTest {
    @Test
    public void callbackRouter() {
        // A CallbackRouter built from a curve name must match Easing's "decelerate" interpolator
        // at 0.5, with zero tolerance.
        assertEquals((float) Easing.getInterpolator("decelerate").get(0.5), new CallbackRouter("decelerate", 0).getInterpolation(0.5f), 0f);
        List<Object> got = new ArrayList<>();
        // As a fragment result listener, it must pass the request key and bundle to the Function2,
        // which records their concatenation.
        new CallbackRouter((Function2<String, Bundle, Object>) (key, result) -> got.add(key + result), 0).onFragmentResult("pick", Bundle.EMPTY);
        assertEquals(List.of("pick" + Bundle.EMPTY), got);

        CountDownLatch latch = new CountDownLatch(1);
        // Used as a continuation with index 16, it must count the latch down.
        Tasks.forResult(2).continueWith(Runnable::run, new CallbackRouter(latch, 16));
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred((Job) null);
        SuccessContinuation<Integer, Integer> triple = value -> Tasks.forResult(value * 3);
        // The first router continues the task through triple, turning 2 into 6, and the second
        // completes the deferred when the task finishes.
        Tasks.forResult(2).continueWithTask(Runnable::run, new CallbackRouter(triple, 0)).addOnCompleteListener(Runnable::run, new CallbackRouter(done, 0));
        // "0 6" checks both at once: the latch reached zero and the deferred holds 6.
        assertEquals("0 6", latch.getCount() + " " + done.getCompleted());

        // The proxy starts with a Deferred that never delivers anything.
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy(handler -> { });
        // The provider handed over returns a component whose every method answers true.
        new CallbackRouter(proxy, 13).handle(() -> Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CrashlyticsNativeComponent.class}, (p, m, a) -> true));
        // True here shows that the proxy now forwards to the provided component.
        assertEquals(true, proxy.hasCrashDataForSession("s"));
    }

    @Test
    public void callbackDispatcher() throws Exception {
        // With index 0, a direct executor and a Function0, the future must resolve to the
        // function's result.
        assertEquals("done", CallbackToFutureAdapter.getFuture(new CallbackDispatcher(0, (Executor) Runnable::run, (Function0<String>) () -> "done")).get());
        // With index 1, an already completed deferred and a tag, the future must resolve to the
        // deferred's value.
        assertEquals("later", CallbackToFutureAdapter.getFuture(new CallbackDispatcher(1, CompletableDeferredKt.CompletableDeferred("later"), "tag")).get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void binaryFunctionRouter() {
        CoroutineContext context = Dispatchers.getIO().plus(new CoroutineName("a"));
        // Folding from the empty context with index 2 must rebuild a context equal to the
        // original.
        assertEquals(context, context.fold(EmptyCoroutineContext.INSTANCE, new BinaryFunctionRouter(2)));
        // Folding from "" with index 1 must give the comma-joined element list that the context
        // prints between brackets.
        assertEquals(context.toString(), "[" + context.fold("", new BinaryFunctionRouter(1)) + "]");
    }

    @Test
    public void actionRunnable() {
        List<Runnable> started = new ArrayList<>();
        // Submitted tasks reach the list only through the wrapped executor; the assertion expects
        // two entries after the ActionRunnable with index 6 runs.
        TransactionExecutor executor = new TransactionExecutor(started::add);
        executor.execute(() -> { });
        executor.execute(() -> { });
        new ActionRunnable(6, (Runnable) () -> { }, executor).run();
        assertEquals(2, started.size());

        DispatchQueue queue = new DispatchQueue();
        // While the queue is paused, the clear task queued by index 4 must not run, so two entries
        // remain; resume runs it, leaving zero.
        queue.pause();
        new ActionRunnable(4, queue, (Runnable) started::clear).run();
        assertEquals(2, started.size());
        queue.resume();
        assertEquals(0, started.size());
    }

    @Test
    public void multiClickListener() {
        Snackbar bar = Snackbar.make(Robolectric.setupActivity(AppCompatActivity.class).findViewById(android.R.id.content), "x", Snackbar.LENGTH_INDEFINITE);
        bar.show();
        List<View> clicked = new ArrayList<>();
        // The listener must receive the clicked view, and after idling the main looper the
        // indefinite bar must no longer be shown or queued.
        new MultiClickListener(4, bar, (View.OnClickListener) clicked::add).onClick(bar.getView());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(bar.getView()), clicked);
        assertEquals(false, bar.isShownOrQueued());
    }

    @Test
    public void viewClickListener() {
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.showNow(Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager(), "picker");
        // A click with index 3, even with a null view, must switch the shown picker to text input
        // mode.
        new ViewClickListener(picker, 3).onClick(null);
        assertEquals(MaterialDatePicker.INPUT_MODE_TEXT, picker.getInputMode());
    }
}
