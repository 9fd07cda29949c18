/*
 * Receives any nullable value through either a plain or a suspending call.
 */
package app.flow

interface Collector {

    fun accept(value: Any?)

    suspend fun emit(value: Any?)
}
