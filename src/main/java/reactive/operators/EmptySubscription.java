/*
 * Singleton Flowable that completes every subscriber at once without emitting items. As a
 * ScalarCallable, its call method returns null, which marks it as empty to operators that check
 * for that type.
 */
package reactive.operators;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import org.reactivestreams.Subscriber;

/**
 * A source that emits nothing and completes immediately.
 */
public final class EmptySubscription extends Flowable<Object> implements ScalarCallable<Object> {
    /** Signals empty. */
    public static final Flowable<Object> EMPTY = new EmptySubscription();

    private EmptySubscription() {
        // singleton
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        // Delegates to RxJava's helper, which sends onSubscribe and then onComplete.
        io.reactivex.internal.subscriptions.EmptySubscription.complete(subscriber);
    }

    @Override
    public Object call() {
        return null;
    }
}
