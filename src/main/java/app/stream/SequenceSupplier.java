/*
 * Adapts a Kotlin Sequence to a raw Supplier: each get call wraps the held sequence in a new Java
 * Stream.
 */
package app.stream;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class SequenceSupplier implements Supplier {
    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object get() {
        return StreamsKt.asStream(this.sequence);
    }
}
