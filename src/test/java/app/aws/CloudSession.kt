package app.aws

import app.ble.RobotSession
import host.cloud.HistoryTable
import host.cloud.IotCloud
import org.junit.After
import org.junit.Before

/**
 * The robot session with the robot on the home Wi-Fi, the cloud and the history table. The SDK
 * lives in singletons, so each cloud test class, run in its own JVM, holds one test.
 */
abstract class CloudSession : RobotSession() {
    protected lateinit var cloud: IotCloud
    protected lateinit var table: HistoryTable
    override val realMillisPerStep = 20L

    @Before
    fun startCloud() {
        cloud = IotCloud("MU0001").start()
        table = HistoryTable("http://127.0.0.1:18766").start()
        // The robot knows the home network and can reach the cloud, so connect() goes over the
        // cloud.
        robot.networks["home"] = "pw"
        robot.ssid = "home"
        robot.password = "pw"
        robot.cloudReachable = true
    }

    @After
    fun stopCloud() {
        cloud.stop()
        table.stop()
    }
}
