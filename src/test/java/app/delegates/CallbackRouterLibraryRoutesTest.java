package app.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.motion.utils.Easing;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackRouterLibraryRoutesTest {
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void interpolationGoesThroughTheNamedCurve() {
        assertEquals((float) Easing.getInterpolator("decelerate").get(0.5),
                new CallbackRouter("decelerate", 0).getInterpolation(0.5f), 0f);
    }

    @Test
    public void fragmentResultReachesTheFunction() {
        Bundle bundle = new Bundle();
        bundle.putInt("n", 7);
        String[] got = new String[1];
        Function2<String, Bundle, Object> listener = (key, result) -> got[0] = key + result.getInt("n");
        new CallbackRouter(listener, 0).onFragmentResult("pick", bundle);
        assertEquals("pick7", got[0]);
    }

    @Test
    public void continuationsCountDownAndChain() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        Tasks.forResult("x").continueWith(DIRECT, new CallbackRouter(latch, 16));
        assertEquals(0, latch.getCount());
        SuccessContinuation<Integer, Integer> triple = value -> Tasks.forResult(value * 3);
        assertEquals(6, Tasks.forResult(2).continueWithTask(DIRECT, new CallbackRouter(triple, 0)).getResult());
    }

    @Test
    public void completedTaskCompletesTheDeferred() {
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred((Job) null);
        Tasks.forResult("ok").addOnCompleteListener(DIRECT, new CallbackRouter(done, 0));
        assertEquals("ok", done.getCompleted());
        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred((Job) null);
        Exception failure = new IllegalStateException("down");
        Tasks.forException(failure).addOnCompleteListener(DIRECT, new CallbackRouter(failed, 0));
        assertSame(failure, failed.getCompletionExceptionOrNull());
    }

    @Test
    public void nativeComponentBecomesAvailableToTheProxy() {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy(handler -> { });
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {CrashlyticsNativeComponent.class}, (p, m, a) -> true);
        new CallbackRouter(proxy, 13).handle(() -> component);
        assertTrue(proxy.hasCrashDataForSession("s"));
    }

    @Test
    public void futureGetsTheBlocksResult() throws Exception {
        Function0<String> block = () -> "done";
        assertEquals("done", CallbackToFutureAdapter.getFuture(new CallbackDispatcher(0, DIRECT, block)).get());
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        deferred.complete("later");
        assertEquals("later", CallbackToFutureAdapter.getFuture(new CallbackDispatcher(1, deferred, "tag")).get());
    }
}
