package reactive.operators;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the upstream value type.
 * @param <R> the output value type.
 */

abstract class AbstractUpstreamOperator<T, R> extends Flowable<R> {

    protected final Flowable<T> source;

    AbstractUpstreamOperator(Flowable<T> source) {
        // The source goes through ObjectHelper.requireNonNull with the message "source is null" before it is stored.
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
