/*
 * Robolectric test that analytics events stored during a cloud session are published to the
 * Cymeria/logsanalytics/mobsdk topic when SdkConfig.start runs. Each message carries its events in
 * a data array.
 */
package app.aws

import app.analytics.AnalyticsTracker
import app.sdk.SdkConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest : CloudSession() {
    @Test
    fun storedEventsArePublishedToTheAnalyticsTopicAtStart() {
        connect()
        // the brand that uploads its events: they go out when the SDK starts
        SdkConfig.appKey = "YOUR_APP_KEY_A"
        SdkConfig.start()
        run(5.0)
        // Every uploaded event must be tagged android, and one must record the
        // fetch_robot_features call for motor unit MU0001 made while connecting.
        val uploads = cloud.messages.filter { it.first == "Cymeria/logsanalytics/mobsdk" }.map { JSONObject(it.second).getJSONArray("data") }
        assertTrue(uploads.isNotEmpty())
        val events = uploads.flatMap { data -> (0 until data.length()).map { data.getJSONObject(it) } }
        assertTrue(events.all { it.getString("app_platform") == "android" })
        assertTrue(events.any { it.getString("event_name") == "fetch_robot_features" && it.getJSONObject("meta_data").getString("serial_number") == "MU0001" })

        // an event larger than a packet goes out on its own
        val label = "x".repeat(200_000)
        // Clearing first leaves the single oversized server error as the only stored event for the
        // second start.
        AnalyticsTracker.clearStoredEvents()
        AnalyticsTracker.ControllerEvents.trackServerError(label)
        SdkConfig.start()
        run(5.0)
        assertTrue(cloud.messages.any { it.first == "Cymeria/logsanalytics/mobsdk" && it.second.contains(label) })
    }
}
