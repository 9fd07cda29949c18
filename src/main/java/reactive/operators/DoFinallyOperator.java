package reactive.operators;

/**
 * Registers an action to be called once when this source finishes (onError, onComplete) or gets cancelled.
 *
 * @param <T> the value type
 */
public final class DoFinallyOperator<T> extends AbstractUpstreamOperator<T, T> {
    final zi.a_2 onFinally;
    public DoFinallyOperator(ui.c_2<T> source, zi.a_2 onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    /**
     * A conditional downstream gets the conditional wrapper so its d result still reaches the
     * upstream.
     */
    @Override
    protected void t(mn.b_2<? super T> actual) {
        if (actual instanceof cj.a_2) {
            source.s(new DoFinallyConditionalSubscriber<T>((cj.a_2<? super T>) actual, onFinally));
        } else {
            source.s(new DoFinallySubscriber<T>(actual, onFinally));
        }
    }

    /**
     * Runs onFinally after the downstream gets a terminal signal, or after cancellation.
     */
    static final class DoFinallySubscriber<T> extends hj.a_2<T> implements ui.f_2<T> {
        final mn.b_2<? super T> downstream;
        final zi.a_2 onFinally;

        mn.c_2 subscription;
        cj.c_2<T> queueSubscription;
        boolean outputFused;

        DoFinallySubscriber(mn.b_2<? super T> actual, zi.a_2 onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void c(mn.c_2 s) {
            // Only when this check passes is the subscription stored and passed downstream.
            if (hj.e_2.validate(this.subscription, s)) {
                this.subscription = s;
                // Kept only if the upstream offers a queue; without it, requestFusion always
                // returns 0.
                if (s instanceof cj.c_2) {
                    this.queueSubscription = (cj.c_2<T>)s;
                }

                downstream.c(this);
            }
        }

        @Override
        public void e(T t) {
            downstream.e(t);
        }

        @Override
        public void a() {
            // The downstream sees completion before the action runs.
            downstream.a();
            runFinally();
        }

        @Override
        public void b(Throwable t) {
            downstream.b(t);
            runFinally();
        }
        @Override
        public void cancel() {
            // The upstream is cancelled first, then the action runs.
            subscription.cancel();
            runFinally();
        }
        @Override
        public void request(long n) {
            subscription.request(n);
        }

        void runFinally() {
            // Completion, error, cancel and an empty synchronous poll can all reach here; the flag
            // lets only the first run the action.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    yi.b_2.b(ex);
                    jj.a_2.k(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            cj.c_2<T> qs = queueSubscription;
            // 4 marks a thread-boundary request, 0 means no fusion, 1 means synchronous fusion
            if (qs != null && (mode & 4) == 0) {
                int m = qs.requestFusion(mode);
                if (m != 0) {
                    // Only synchronous fusion sets this, because then a null poll means the source
                    // is exhausted.
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Override
        public T poll() throws Exception {
            T v = queueSubscription.poll();
            if (v == null && outputFused) {
                // In synchronous fusion a null poll stands in for completion, so the action runs
                // here.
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

    /**
     * Same as DoFinallySubscriber, but passes d results through to a conditional downstream.
     */
    static final class DoFinallyConditionalSubscriber<T> extends hj.a_2<T> implements cj.a_2<T> {
        final cj.a_2<? super T> downstream;
        final zi.a_2 onFinally;

        mn.c_2 subscription;
        cj.c_2<T> queueSubscription;
        boolean outputFused;

        DoFinallyConditionalSubscriber(cj.a_2<? super T> actual, zi.a_2 onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void c(mn.c_2 s) {
            if (hj.e_2.validate(this.subscription, s)) {
                this.subscription = s;
                if (s instanceof cj.c_2) {
                    this.queueSubscription = (cj.c_2<T>)s;
                }

                downstream.c(this);
            }
        }

        @Override
        public void e(T t) {
            downstream.e(t);
        }

        @Override
        public boolean d(T t) {
            return downstream.d(t);
        }

        @Override
        public void a() {
            // The downstream sees completion before the action runs.
            downstream.a();
            runFinally();
        }

        @Override
        public void b(Throwable t) {
            downstream.b(t);
            runFinally();
        }
        @Override
        public void cancel() {
            subscription.cancel();
            runFinally();
        }
        @Override
        public void request(long n) {
            subscription.request(n);
        }

        void runFinally() {
            // Whichever terminal path arrives first runs the action; later ones find the flag
            // already set.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    yi.b_2.b(ex);
                    jj.a_2.k(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            cj.c_2<T> qs = queueSubscription;
            // 4 marks a thread-boundary request, 0 means no fusion, 1 means synchronous fusion
            if (qs != null && (mode & 4) == 0) {
                int m = qs.requestFusion(mode);
                if (m != 0) {
                    // Only synchronous fusion sets this, because then a null poll means the source
                    // is exhausted.
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Override
        public T poll() throws Exception {
            T v = queueSubscription.poll();
            if (v == null && outputFused) {
                // In synchronous fusion a null poll stands in for completion, so the action runs
                // here.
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
