package app.gesture

import android.view.View
import android.view.ViewGroup
import com.swmansion.gesturehandler.PointerEventsConfig

/**
 * Builds views for a parent and the PointerEventsConfig kept for each one.
 */
interface ViewCreator {
    fun shouldCreate(parent: ViewGroup): Boolean
    fun createView(parent: ViewGroup, viewType: Int): View
    fun createState(view: View): PointerEventsConfig
}
