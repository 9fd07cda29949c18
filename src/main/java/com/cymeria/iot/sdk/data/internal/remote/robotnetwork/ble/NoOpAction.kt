/*
 * A function with no effect, used as BleService's initial pendingAction.
 */
package com.cymeria.iot.sdk.data.internal.remote.robotnetwork.ble

internal object NoOpAction : Function0<Unit> {
    private fun doNothing() {}
    override fun invoke() = doNothing()
}
