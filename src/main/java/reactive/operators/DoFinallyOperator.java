/*
 * Wraps a Flowable so that an Action runs at most once after the stream ends. That happens on
 * completion, on error, on cancellation, or, in synchronous fused mode, when poll drains the
 * queue. subscribeActual picks one of two near-identical subscribers. Each sits between upstream
 * and downstream, forwards signals and requests, and doubles as the downstream's QueueSubscription
 * so fusion can pass through. The inherited int state starts at 0 and is the once-only guard
 * shared by every termination path.
 */
package reactive.operators;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Registers an action to be called once when this source finishes (onError, onComplete) or gets cancelled.
 *
 * @param <T> the value type
 */
public final class DoFinallyOperator<T> extends AbstractUpstreamOperator<T, T> {
    final Action onFinally;
    public DoFinallyOperator(Flowable<T> source, Action onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    /**
     * A conditional downstream gets the conditional wrapper so its tryOnNext result still reaches the
     * upstream.
     */
    @Override
    protected void subscribeActual(Subscriber<? super T> actual) {
        if (actual instanceof ConditionalSubscriber) {
            source.subscribe(new DoFinallyConditionalSubscriber<T>((ConditionalSubscriber<? super T>) actual, onFinally));
        } else {
            source.subscribe(new DoFinallySubscriber<T>(actual, onFinally));
        }
    }

    /**
     * Extends BasicIntQueueSubscription so one object is both the downstream's subscription and,
     * through its int value, the run-once flag.
     */
    static final class DoFinallySubscriber<T> extends BasicIntQueueSubscription<T> implements FlowableSubscriber<T> {
        final Subscriber<? super T> downstream;
        final Action onFinally;

        Subscription subscription;
        /**
         * Set only when the upstream supports fusion; poll, isEmpty and clear call it directly, so
         * they are meant for use only after fusion was granted.
         */
        QueueSubscription<T> queueSubscription;
        /**
         * True only under synchronous fusion, where a null from poll marks the end of the stream.
         */
        boolean outputFused;

        DoFinallySubscriber(Subscriber<? super T> actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second onSubscribe, so these fields are assigned only once.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                if (s instanceof QueueSubscription) {
                    this.queueSubscription = (QueueSubscription<T>)s;
                }

                // Passes itself down rather than the upstream subscription, so a downstream cancel
                // reaches runFinally.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            // The downstream sees the terminal signal first; the action runs after it.
            runFinally();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            runFinally();
        }
        @Override
        public void cancel() {
            // The upstream is cancelled before the action runs.
            subscription.cancel();
            runFinally();
        }
        @Override
        public void request(long n) {
            subscription.request(n);
        }

        void runFinally() {
            // Only the first caller that moves the state from 0 to 1 runs the action, even if
            // onComplete, onError, cancel and poll race. For example, a cancel after onComplete
            // finds 1 and skips.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A non-fatal error from the action goes to the global handler, since the
                    // stream has already ended and the downstream cannot receive it.
                    RxJavaPlugins.onError(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            QueueSubscription<T> qs = queueSubscription;
            // 4 marks a thread-boundary request, 0 means no fusion, 1 means synchronous fusion
            if (qs != null && (mode & 4) == 0) {
                // A request carrying the thread-boundary bit gets 0, so no fusion happens;
                // otherwise the mode is forwarded and the upstream's answer is returned unchanged.
                int m = qs.requestFusion(mode);
                if (m != 0) {
                    // Only synchronous mode (1) sets the flag, because asynchronous mode (2) still
                    // ends through onComplete or onError.
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Override
        public T poll() throws Exception {
            T v = queueSubscription.poll();
            // Synchronous fusion has no onComplete, so the null that ends the queue is what
            // triggers the action.
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        @Override
        public boolean isEmpty() {
            // Pure pass-through to the fused upstream queue; no action runs here.
            return queueSubscription.isEmpty();
        }

        @Override
        public void clear() {
            // Clearing does not run the action; only cancel, a terminal signal or a drained
            // synchronous poll does.
            queueSubscription.clear();
        }

    }

    /**
     * Same as DoFinallySubscriber, but passes tryOnNext results through to a conditional downstream.
     */
    static final class DoFinallyConditionalSubscriber<T> extends BasicIntQueueSubscription<T> implements ConditionalSubscriber<T> {
        final ConditionalSubscriber<? super T> downstream;
        final Action onFinally;

        Subscription subscription;
        QueueSubscription<T> queueSubscription;
        boolean outputFused;

        DoFinallyConditionalSubscriber(ConditionalSubscriber<? super T> actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                if (s instanceof QueueSubscription) {
                    this.queueSubscription = (QueueSubscription<T>)s;
                }

                // As in the plain subscriber, passing itself routes cancel through runFinally.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returns the downstream's answer so the upstream can skip counting a rejected item
            // against the requested amount.
            return downstream.tryOnNext(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            // Terminal signal first, then the once-only action.
            runFinally();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            runFinally();
        }
        @Override
        public void cancel() {
            subscription.cancel();
            // Cancels the upstream before running the action, in the same order as the plain
            // subscriber.
            runFinally();
        }
        @Override
        public void request(long n) {
            subscription.request(n);
        }

        void runFinally() {
            // Same 0-to-1 guard as DoFinallySubscriber; whichever termination path arrives first
            // runs the action.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            QueueSubscription<T> qs = queueSubscription;
            // 4 marks a thread-boundary request, 0 means no fusion, 1 means synchronous fusion
            if (qs != null && (mode & 4) == 0) {
                int m = qs.requestFusion(mode);
                if (m != 0) {
                    // The flag is set only for synchronous fusion, mode 1.
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Override
        public T poll() throws Exception {
            T v = queueSubscription.poll();
            // In synchronous mode, the null that ends the queue stands in for onComplete and runs
            // the action.
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        @Override
        public boolean isEmpty() {
            return queueSubscription.isEmpty();
        }

        @Override
        public void clear() {
            queueSubscription.clear();
        }
    }
}
