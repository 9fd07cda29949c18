/*
 * Robolectric test that, after disconnecting, a cleaning mode change reports -92 and publishes no
 * further cloud message.
 */
package app.aws

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudLinkTest : CloudSession() {
    @Test
    fun disconnectingReleasesTheRobot() {
        connect()
        module.disconnectToRobot()
        run(1.0)
        val published = cloud.messages.size
        module.changeCleaningMode("floor")
        run(1.0)
        assertEquals("-92", bridge.events("commandsRequestStatus").last().map().getMap("status")!!.toHashMap().keys.single())
        assertEquals(published, cloud.messages.size)
    }
}
