/*
 * Static helpers for java.time Duration values.
 */
package app.time;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

public abstract class DurationUtils {
    /**
     * Negative for negative durations, zero for zero, positive otherwise.
     */
    public static int compareToZero(Duration duration) {
        return duration.compareTo(Duration.ZERO);
    }

    public static Duration millisUnitDuration() {
        return ChronoUnit.MILLIS.getDuration();
    }
}
