package app.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects move and scale gestures from touch events, including single pointer
 * tracking started by a double tap or a stylus button press.
 */
public class MoveGestureDetector {
    public interface MoveGestureListener {
        /**
         * Responds to move event .
         *
         * @param detector the detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled.
         */
        boolean onMove(MoveGestureDetector detector);

        /**
         * Responds to the beginning of a move event.
         *
         * @param detector the detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this event.
         */
        boolean onMoveBegin(MoveGestureDetector detector);

        /**
         * Responds to the end of a move event.
         *
         * @param detector the detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        void onMoveEnd(MoveGestureDetector detector);
    }

    // State
    private float anchorX;
    private float anchorY;
    private float currentSpanX;
    private float currentSpanY;
    private float currentSpan;
    private float previousSpanX;
    private float previousSpanY;
    private float initialSpan;
    private float focusX;
    private float focusY;
    private long lastEventTime;
    private long eventTime;
    /**
     * 0 means not tracking, 1 means tracking started by a double tap, and 2 means tracking started
     * by a stylus button.
     */
    private int mode = 0;
    private boolean inProgress;
    private int spanSlop;
    private int minSpan;

    // Double tap detector
    private GestureDetector doubleTapDetector;
    private boolean gestureEnabled;
    private boolean moveEnabled;
    private boolean movingUp;

    private final Context context;
    private final MoveGestureListener listener;
    private final Handler handler;

    // Span when we last ran the move event
    private float lastSpan;

    /**
     * Creates a MoveGestureDetector with the supplied listener.
     * You may only use this constructor from a {@code Looper} thread.
     *
     * @param context  the application's context
     * @param listener the listener invoked for all the callbacks, this must
     *                 not be null.
     */
    public MoveGestureDetector(Context context, MoveGestureListener listener) {
        this(context, listener, null);
    }

    /**
     * Creates a MoveGestureDetector with the supplied listener.
     *
     * @param context  the application's context
     * @param listener the listener invoked for all the callbacks, this must
     *                 not be null.
     * @param handler  the handler to use for running deferred listener events.
     */
    public MoveGestureDetector(Context context, MoveGestureListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        // Twice the scaled touch slop. It is both the span change needed to start a move and the
        // minimum span while tracking.
        spanSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        minSpan = 0;
        this.handler = handler;

        // Newer target SDKs enable double tap and stylus tracking by default.
        final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // setDoubleTapEnabled builds its detector from context and handler, so both must be
        // assigned before this call.
        if (targetSdkVersion > 18) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVersion > 22) {
            setMoveEnabled(true);
        }
    }

    /**
     * Accepts MotionEvents and dispatches events to a {@link MoveGestureListener} when appropriate.
     *
     * <p>Applications should pass a complete and consistent event stream to this method.
     * A complete and consistent event stream involves all MotionEvents from the initial
     * ACTION_DOWN to the final ACTION_UP or ACTION_CANCEL.</p>
     *
     * @param event The event to process
     * @return true if the event was processed and the detector wants to receive the
     * rest of the MotionEvents in this event stream.
     */
    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();
        final int action = event.getActionMasked();

        // The double tap detector sees the event first, so onDoubleTap can set mode 1 before the
        // tracking checks below.
        if (gestureEnabled) doubleTapDetector.onTouchEvent(event);

        final int count = event.getPointerCount();

        final int buttons = event.getButtonState();
        final boolean moveTracking = (buttons & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // In stylus mode, releasing the button is treated like lifting the finger, which ends
        // tracking.
        final boolean allowedMove = this.mode == 2 && !moveTracking;
        final boolean isUp = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || allowedMove);

        // A new DOWN or an end event closes any move in progress. End events stop processing here.
        if (action == MotionEvent.ACTION_DOWN || isUp) {
            if (inProgress) {
                listener.onMoveEnd(this);
                inProgress = false;
                lastSpan = 0;
                this.mode = 0;
            } else if (this.isTracking() && isUp) {
                inProgress = false;
                lastSpan = 0;
                this.mode = 0;
            }

            if (isUp) {
                return true;
            }
        }

        // Stylus tracking starts only when idle, enabled and with the button held. The anchor is
        // the current pointer position.
        if (!inProgress && moveEnabled && !this.isTracking() && !isUp &&
                moveTracking) {
            this.anchorX = event.getX();
            this.anchorY = event.getY();

            this.mode = 2;
            this.lastSpan = 0;
        }

        final boolean configChange = action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_DOWN
                || allowedMove;

        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // The lifting pointer is skipped so that focus and span describe only the pointers that
        // remain.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        // Determine focal point
        float sumX = 0, sumY = 0;
        // For example, three pointers with one lifting give a divisor of 2.
        final int div = pointerUp ? count - 1 : count;
        final float focusX;
        final float focusY;
        // While tracking, the focus stays at the anchor and the direction comes from the first
        // pointer's Y relative to it.
        if (this.isTracking()) {
            focusX = this.anchorX;
            focusY = this.anchorY;
            if (event.getY() < focusY) {
                this.movingUp = true;
            } else {
                this.movingUp = false;
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            focusX = sumX / div;
            focusY = sumY / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;

            // The span is twice the mean absolute deviation. For example, pointers at x=100 and
            // x=300 give a focus of 200, a devX of 100 and a spanX of 200.
            devSumX += Math.abs(event.getX(i) - focusX);
            devSumY += Math.abs(event.getY(i) - focusY);
        }
        final float devX = devSumX / div;
        final float devY = devSumY / div;
        final float spanX = devX * 2;
        final float spanY = devY * 2;
        final float span;
        // Tracking uses the vertical span only. Otherwise the span is the diagonal, so a spanX of
        // 300 and a spanY of 400 give 500.
        if (this.isTracking()) {
            span = spanY;
        } else {
            span = (float) Math.hypot(spanX, spanY);
        }

        // Dispatch begin/end events as needed.
        // If the configuration changes, notify the app to reset its current state by beginning
        // a move event with focused start anchor.
        final boolean wasInProgress = inProgress;
        this.focusX = focusX;
        this.focusY = focusY;
        // A change in pointers ends the current move. Because wasInProgress is set, the check
        // below restarts it at once, so the listener rebases on the new pointers.
        if (!this.isTracking() && inProgress && (span < minSpan || configChange)) {
            listener.onMoveEnd(this);
            inProgress = false;
            lastSpan = span;
        }
        // Resetting every baseline stops a pointer change from producing a jump in the scale
        // factor.
        if (configChange) {
            currentSpanX = spanX;
            previousSpanX = spanX;
            currentSpanY = spanY;
            previousSpanY = spanY;
            currentSpan = span;
            initialSpan = span;
            lastSpan = span;
        }
        // Tracking requires at least spanSlop. Multi-touch uses minSpan, which is 0.
        final int minSpan = this.isTracking() ? spanSlop : this.minSpan;
        // A move begins either as a restart after a change or once the span has drifted more than
        // spanSlop from lastSpan.
        if (!inProgress && span >= minSpan && (wasInProgress || Math.abs(span - lastSpan) > spanSlop)) {
            currentSpanX = spanX;
            previousSpanX = spanX;
            currentSpanY = spanY;
            previousSpanY = spanY;
            currentSpan = span;
            initialSpan = span;
            lastEventTime = eventTime;
            inProgress = listener.onMoveBegin(this);
        }

        // Handle move steps
        if (action == MotionEvent.ACTION_MOVE) {
            currentSpanX = spanX;
            currentSpanY = spanY;
            currentSpan = span;

            // If the listener returns false, the previous values are kept, so the movement keeps
            // accumulating until it is handled.
            boolean updatePrev = true;
            if (inProgress) {
                updatePrev = listener.onMove(this);
            }

            if (updatePrev) {
                previousSpanX = currentSpanX;
                previousSpanY = currentSpanY;
                initialSpan = currentSpan;
                lastEventTime = eventTime;
            }
        }
        return true;
    }

    /**
     * Set whether a double tap starts single pointer tracking.
     *
     * @param enabled true if a double tap should start single pointer tracking.
     */
    public void setDoubleTapEnabled(boolean enabled) {
        gestureEnabled = enabled;

        if (gestureEnabled && doubleTapDetector == null) {
            GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    MoveGestureDetector.this.anchorX = e.getX();
                    MoveGestureDetector.this.anchorY = e.getY();

                    MoveGestureDetector.this.mode = 1;
                    return true;
                }
            };
            doubleTapDetector = new GestureDetector(context, listener, handler);
        }
    }

    private boolean isTracking() {
        return mode != 0;
    }

    /**
     * Set whether a stylus button press starts single pointer tracking.
     *
     * @param enabled true if a stylus button press should start single pointer tracking.
     */
    public void setMoveEnabled(boolean enabled) {
        moveEnabled = enabled;
    }

    /**
     * Returns the X coordinate of the current focal point with respect to
     * which the move event is currently being performed.
     *
     * @return Focal point X coordinate
     */
    public float getFocusX() {
        return focusX;
    }

    /**
     * Returns the Y coordinate of the current focal point with respect to
     * which the move event is currently being performed.
     *
     * @return Focal point Y coordinate
     */
    public float getFocusY() {
        return focusY;
    }

    /**
     * Returns total current span between the pointers.
     *
     * @return Current total span between the two pointers in pixels
     */
    public float getCurrentSpan() {
        return currentSpan;
    }

    /**
     * Return the scaling factor of the current span compared with the
     * previously accepted span.
     *
     * @return The current scaling factor relative to the previous span
     */
    public float getScaleFactor() {
        // While tracking, the direction of the drag decides whether the factor grows or shrinks.
        // For example, with an initial span of 100 and a current span of 140 while moving down,
        // spanDiff = 0.4 × 0.5 = 0.2 and the factor is 1.2. Moving up gives 0.8.
        if (this.isTracking()) {
            final boolean scaleUp =
                    (this.movingUp && currentSpan < initialSpan) ||
                            (!this.movingUp && currentSpan > initialSpan);
            final float spanDiff = Math.abs(1 - (currentSpan / initialSpan)) * 0.5f;

            // A small or zero initial span returns 1, so the division above is never used in that
            // case.
            return initialSpan <= spanSlop ? 1 :
                    (scaleUp ? (1 + spanDiff) : (1 - spanDiff));
        } else {
            // Returns 1 when the initial span is zero, which avoids dividing by zero.
            return initialSpan > 0 ? currentSpan / initialSpan : 1;
        }
    }

    /**
     * Return the time between the previously accepted event and the current event.
     *
     * @return Time difference in milliseconds.
     */
    public long getTimeDelta() {
        // lastEventTime advances only when a move begins or the listener accepts a step, so
        // skipped steps add up in this delta.
        return eventTime - lastEventTime;
    }
}
