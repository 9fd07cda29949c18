/*
 * Sends hand-built two-finger touch events to MoveGestureDetector under Robolectric. It records
 * which listener callbacks run, the last scale factor and the last focus x. The fingers move apart
 * symmetrically around x = 500, so the test expects the span to grow while the focus stays at the
 * midpoint.
 */
package app.gesture

import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoveGestureDetectorTest {
    /** A touch event with the pointers at these x positions, all at y = 500. */
    private fun event(action: Int, time: Long, vararg xs: Float): MotionEvent {
        // Each pointer id equals its index. Every pointer has y 500, pressure 1 and size 1, and
        // the events come from a touchscreen with down time 0.
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 500f; pressure = 1f; size = 1f } }
        return MotionEvent.obtain(0, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
    }

    @Test
    fun twoPointersMovingApartReportAMove() {
        val calls = mutableListOf<String>()
        var factor = 0f
        var focus = 0f
        val detector = MoveGestureDetector(RuntimeEnvironment.getApplication(), object : MoveGestureDetector.MoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector) = true.also { calls += "begin" }
            override fun onMove(detector: MoveGestureDetector) = true.also { calls += "move"; factor = detector.scaleFactor; focus = detector.focusX }
            override fun onMoveEnd(detector: MoveGestureDetector) { calls += "end" }
        })
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 400f))
        // The pointer index 1 goes into the action bits, so this event means the second finger
        // went down.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 400f, 600f))
        // The spans grow from 200 to 400 to 600, and the midpoint stays at 500.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 300f, 700f))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 200f, 800f))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 200f, 800f))
        // distinct is used because onMove may be called more than once.
        assertEquals(listOf("begin", "move", "end"), calls.distinct())
        assertTrue("span grew", factor > 1f)
        // The focus is (200 + 800) / 2 = 500 on the last move.
        assertEquals(500f, focus, 0.01f)
        // Runs the tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
