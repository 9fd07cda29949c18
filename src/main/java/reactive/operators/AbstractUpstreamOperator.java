package reactive.operators;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the upstream value type.
 * @param <R> the output value type.
 */

abstract class AbstractUpstreamOperator<T, R> extends ui.c_2<R> {

    protected final ui.c_2<T> source;

    AbstractUpstreamOperator(ui.c_2<T> source) {
        // The source goes through bj.b_2.c with the message "source is null" before it is stored.
        this.source = bj.b_2.c(source, "source is null");
    }
}
