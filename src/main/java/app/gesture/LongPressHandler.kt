/*
 * Follows one touch. The first event, in state 0, records the start point, calls begin() and posts
 * a delayed cancel(). In state 2, moving past the tolerance in an enabled direction drops the
 * pending callback and fails, while a lift without such a move cancels. The Handler, start point
 * and pointer count carry over between events, and reset or cancel clears any pending callbacks.
 */
package app.gesture

import android.os.Handler
import android.view.MotionEvent
import com.swmansion.gesturehandler.GestureHandler

class LongPressHandler : GestureHandler<LongPressHandler>() {
    private val longPressRunnable: Runnable = Runnable { onLongPressTimeout(this) }

    private var startX: Float = 0f
    private var startY: Float = 0f
    private var handler: Handler? = null
    private var pointerCount: Int = 0
    private var requiredPointers: Int = 1
    private var directions: Int = RIGHT

    private val longPressTimeout = 800L
    private val moveTolerance = 160L

    override fun onHandle(event: MotionEvent) {
        // The state is read once, so the event that starts tracking is not checked as well
        val currentState = state
        when (currentState) {
            0 -> onActionDown(event)
        }

        if (currentState == 2) {
            checkMovement(event)
            // Keeps the largest pointer count seen. Once it differs from requiredPointers,
            // checkMovement skips every direction check.
            if (event.pointerCount > pointerCount) {
                pointerCount = event.pointerCount
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                onActionUp(event)
            }
        }
    }

    override fun onReset() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCancel() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun resetConfig() {
        super.resetConfig()
        requiredPointers = 1
        directions = RIGHT
    }

    private fun onActionDown(event: MotionEvent) {
        startX = event.rawX
        startY = event.rawY

        begin()
        pointerCount = 1

        // removeCallbacksAndMessages returns Unit, so the run block fires only when no Handler
        // exists yet. A no-argument Handler binds to the looper of the thread handling the event.
        handler?.removeCallbacksAndMessages(null)
            ?: run { handler = Handler() }

        handler!!.postDelayed(longPressRunnable, longPressTimeout)
    }

    private fun onLongPressTimeout(self: LongPressHandler) {
        self.cancel()
    }

    private fun checkMovement(event: MotionEvent): Boolean {
        val validPointerCount = pointerCount == requiredPointers
        if (validPointerCount) {
            // With only RIGHT set and startX 100, rawX 261 moves 161 and fails, while rawX 260
            // moves exactly 160 and passes, since the test is strict.
            val failed = ((directions and RIGHT) != 0 && event.rawX - startX > moveTolerance) ||
                    ((directions and LEFT) != 0 && startX - event.rawX > moveTolerance) ||
                    ((directions and UP) != 0 && startY - event.rawY > moveTolerance) ||
                    ((directions and DOWN) != 0 && event.rawY - startY > moveTolerance)

            if (failed) {
                handler!!.removeCallbacksAndMessages(null)
                fail()
            }
            return failed
        }
        return false
    }

    private fun onActionUp(event: MotionEvent) {
        // A true result means checkMovement already called fail(), so cancel() runs only for lifts
        // within tolerance.
        if (!checkMovement(event)) cancel()
    }

    fun setDirections(direction: Int) {
        directions = direction
    }

    fun setRequiredPointers(pointers: Int) {
        requiredPointers = pointers
    }

    companion object {
        private const val RIGHT = 1 shl 0
        private const val LEFT = 1 shl 1
        private const val UP = 1 shl 2
        private const val DOWN = 1 shl 3
    }
}
