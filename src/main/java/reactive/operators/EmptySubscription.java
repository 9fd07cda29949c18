package reactive.operators;

/**
 * A source that emits nothing and completes immediately.
 */
public final class EmptySubscription extends ui.c_2<Object> implements cj.d_2<Object> {
    /** Signals empty. */
    public static final ui.c_2<Object> EMPTY = new EmptySubscription();

    private EmptySubscription() {
        // singleton
    }

    @Override
    public void t(mn.b_2<? super Object> subscriber) {
        // Completes the subscriber at once, whether or not it has requested anything.
        hj.c_2.complete(subscriber);
    }

    @Override
    public Object call() {
        // Null, because there is never an item to return.
        return null;
    }
}
