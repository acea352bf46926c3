/*
 * Checks two small helpers: a negative duration must compare below zero and millisUnitDuration
 * must give one millisecond, and a SequenceSupplier must yield the whole sequence on each get
 * call, not only the first.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

import app.stream.SequenceSupplier;
import app.time.DurationUtils;

public class SmallCallsTest {
    @Test
    public void durationSignAndMillisUnit() {
        assertEquals(-1, Integer.signum(DurationUtils.compareToZero(Duration.ofMillis(-5))));
        assertEquals(Duration.ofMillis(1), DurationUtils.millisUnitDuration());
    }

    @Test
    public void sequenceSupplierStreamsTheSequenceEachTimeItCan() {
        SequenceSupplier again = new SequenceSupplier(SequencesKt.sequenceOf(1, 2, 3));
        // The same list is expected from a second get, so a later stream must still see all three
        // elements.
        assertEquals(List.of(1, 2, 3), ((Stream<?>) again.get()).collect(Collectors.toList()));
        assertEquals(List.of(1, 2, 3), ((Stream<?>) again.get()).collect(Collectors.toList()));
    }
}
