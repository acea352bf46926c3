package app.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DispatchQueue;
import androidx.room.TransactionExecutor;

import app.delegates.MultiClickListener;
import app.delegates.ViewClickListener;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryRoutesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void foldsCoroutineContextLikeKotlin() {
        CoroutineContext context = Dispatchers.getIO().plus(new CoroutineName("a"));
        assertEquals(context, context.fold(EmptyCoroutineContext.INSTANCE, new BinaryFunctionRouter(2)));
        assertEquals(context.toString(), "[" + context.fold("", new BinaryFunctionRouter(1)) + "]");
    }

    @Test
    public void transactionExecutorSchedulesNextWhenTaskFails() {
        List<Runnable> started = new ArrayList<>();
        TransactionExecutor executor = new TransactionExecutor(started::add);
        executor.execute(() -> { });
        executor.execute(() -> { });
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        assertThrows(IllegalStateException.class, new ActionRunnable(6, failing, executor)::run);
        assertEquals(2, started.size());
    }

    @Test
    public void dispatchQueueRunsEnqueuedWorkOnResume() {
        DispatchQueue queue = new DispatchQueue();
        queue.pause();
        List<String> ran = new ArrayList<>();
        new ActionRunnable(4, queue, (Runnable) () -> ran.add("work")).run();
        assertTrue(ran.isEmpty());
        queue.resume();
        assertEquals(List.of("work"), ran);
    }

    @Test
    public void snackbarActionDismissesWithActionEvent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] event = {-1};
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "x",
                Snackbar.LENGTH_INDEFINITE).addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar bar, int dismissEvent) {
                        event[0] = dismissEvent;
                    }
                });
        snackbar.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<View> clicked = new ArrayList<>();
        new MultiClickListener(4, snackbar, (View.OnClickListener) clicked::add).onClick(snackbar.getView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicked.size());
        assertEquals(Snackbar.Callback.DISMISS_EVENT_ACTION, event[0]);
    }

    @Test
    public void datePickerHeaderToggleSwitchesInputMode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.showNow(activity.getSupportFragmentManager(), "picker");
        new ViewClickListener(picker, 3).onClick(null);
        assertEquals(MaterialDatePicker.INPUT_MODE_TEXT, picker.getInputMode());
    }
}
