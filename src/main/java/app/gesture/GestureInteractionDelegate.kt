/*
 * Declares four yes-or-no decisions an implementer makes about how one gesture handler relates to
 * another, each taking both handlers.
 */
package app.gesture

import com.swmansion.gesturehandler.GestureHandler

interface GestureInteractionDelegate {
    fun shouldRecognizeSimultaneously(handler: GestureHandler<*>, other: GestureHandler<*>): Boolean
    fun shouldRequireFailureOf(handler: GestureHandler<*>, other: GestureHandler<*>): Boolean
    fun shouldBeRequiredToFail(handler: GestureHandler<*>, other: GestureHandler<*>): Boolean
    fun shouldReceiveTouch(handler: GestureHandler<*>, other: GestureHandler<*>): Boolean
}
