/*
 * Robolectric test that seeds the history table with cycles and checks what the history calls and
 * the lastHistoryRecord event return.
 */
package app.aws

import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudHistoryTest : CloudSession() {
    /** The turn-on counts of the records a history call resolves. */
    private fun history(call: (PromiseImpl) -> Unit): List<Int> {
        // Stays null unless the promise resolves; a rejection is ignored, so records!! fails the
        // test instead.
        var records: ReadableArray? = null
        call(PromiseImpl({ records = it[0] as ReadableArray }, {}))
        run(2.0)
        // Numbers arrive as Double from toArrayList and are turned into Int turn-on counts.
        return records!!.toArrayList().map { ((it as Map<*, *>)["turnOnCount"] as Double).toInt() }
    }

    @Test
    fun historyComesFromTheTableNewestFirstWithoutPickupRuns() {
        // Each cycle row has 122 fields, all "0" except the ones set below.
        val data = MutableList(122) { "0" }
        mapOf(3 to "30", 6 to "100", 107 to "mobile", 110 to "weeklyTimer", 111 to "1700000000", 112 to "45",
            114 to "floor", 115 to "successful", 121 to "50").forEach { (i, v) -> data[i] = v }
        table.addCycle("MU0001", 40, data)
        table.addCycle("MU0001", 41, data, pickup = true)
        table.addCycle("MU0001", 42, data)
        table.addCycle("MU0001", 43, emptyList())
        connect()
        // once the cloud link is up, the repository asks for the last run itself
        assertEquals(42.0, last("lastHistoryRecord").getDouble("turnOnCount"), 0.0)

        // Cycle 41 is a pickup run and cycle 43 has no data, so only 42 and 40 come back, newest
        // first. From count 41, only the older cycle 40 remains.
        assertEquals(listOf(42, 40), history(module::getHistoryData))
        assertEquals(listOf(40), history { module.getHistoryDataFromCount(41, it) })
        module.getRobotLastRun()
        run(2.0)
        assertEquals("floor", last("lastHistoryRecord").getString("cleaningMode"))

        // With the table failing, the last-run event carries status code -83 instead of a record.
        table.failing = true
        module.getRobotLastRun()
        run(2.0)
        assertEquals(-83.0, last("lastHistoryRecord").getDouble("statusCode"), 0.0)
    }
}
