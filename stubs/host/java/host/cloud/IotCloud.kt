package host.cloud

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import java.io.File
import java.net.Socket
import java.util.concurrent.Executors

/**
 * Stand-in for AWS IoT, a server that commands other machines (not rebuilt): Debian's mosquitto,
 * started here with MQTT over secure WebSocket on port 443 at /mqtt, where the app's
 * AWSIotMqttManager connects (the endpoint name resolves to 127.0.0.1 and its certificate is
 * trusted through the test JVM's settings in the pom), plus a plain listener on loopback for the
 * responder. The responder plays the device shadow service and the robot behind it: it keeps the
 * robot's reported document, answers shadow/get on get/accepted, merges a desired update into the
 * robot's state and answers with it on update/accepted, and answers a task-info request on the
 * robot's main topic with its temperature. Every message it sees is kept in [messages].
 */
class IotCloud(val motorUnitSerial: String) {
    /** The robot's reported shadow document. */
    val document = JSONObject(
        """{"systemState":{"pwsState":"off","robotState":"finished","isBusy":false,"robotType":"m800","timeZone":0,"rTurnOnCount":42},
        "isConnected":{"connected":true},"cycleInfo":{"cleaningMode":{"mode":"all","cycleTime":120},"cycleStartTime":0,"cycleStartTimeUTC":0},
        "led":{"ledEnable":true,"ledIntensity":50,"ledMode":"constant"},"filterBagIndication":{"state":10},
        "wifi":{"netName":"home"},"dynamicTopics":["Cymeria/$motorUnitSerial/main"]}"""
    )
    /** Every message on the broker that the responder saw, as topic to text. */
    val messages = mutableListOf<Pair<String, String>>()
    var temperature = 27

    private var broker: Process? = null
    private var responder: MqttClient? = null
    private val replies = Executors.newSingleThreadExecutor()

    fun start(): IotCloud {
        val dir = File(javaClass.getResource("/iot/cert.pem")!!.toURI()).parentFile
        val config = File.createTempFile("mosquitto", ".conf").apply {
            deleteOnExit()
            writeText(
                "per_listener_settings false\nallow_anonymous true\nuser root\n" +
                    "listener $PLAIN_PORT 127.0.0.1\n" +
                    "listener 443 127.0.0.1\nprotocol websockets\ncertfile ${dir}/cert.pem\nkeyfile ${dir}/key.pem\n"
            )
        }
        broker = ProcessBuilder("mosquitto", "-c", config.path).redirectErrorStream(true)
            .redirectOutput(File.createTempFile("mosquitto", ".log").apply { deleteOnExit() }).start()
        val deadline = System.currentTimeMillis() + 10_000
        while (!listening() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        responder = MqttClient("tcp://127.0.0.1:$PLAIN_PORT", "shadow-responder", MemoryPersistence()).apply {
            setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {}
                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
                override fun messageArrived(topic: String, message: MqttMessage) {
                    val text = String(message.payload)
                    synchronized(messages) { messages += topic to text }
                    replies.execute { answer(topic, text) }
                }
            })
            connect()
            subscribe(arrayOf("\$aws/things/+/shadow/get", "\$aws/things/+/shadow/update", "Cymeria/#"))
        }
        return this
    }

    /** Stops the broker: the app's connection to it is lost. */
    fun stop() {
        runCatching { responder?.disconnectForcibly(100, 100) }
        broker?.destroy()
        broker?.waitFor()
    }

    private fun listening() = runCatching { Socket("127.0.0.1", PLAIN_PORT).close() }.isSuccess

    private fun answer(topic: String, text: String) {
        val shadow = "\$aws/things/$motorUnitSerial/shadow"
        when (topic) {
            "$shadow/get" -> publish("$shadow/get/accepted", reported())
            "$shadow/update" -> {
                // An update without state.desired throws here and gets no answer; AWS IoT accepts
                // reported-only updates and answers bad ones on update/rejected.
                val desired = JSONObject(text).getJSONObject("state").getJSONObject("desired")
                synchronized(document) {
                    // The robot shows its clean mode in its cycle information.
                    desired.remove("cleaningMode")?.let { document.getJSONObject("cycleInfo").getJSONObject("cleaningMode").put("mode", (it as JSONObject).getString("mode")) }
                    merge(document, desired)
                    // Switched on, the robot starts scanning the pool; switched off, its cycle ends.
                    desired.optJSONObject("systemState")?.optString("pwsState")?.takeIf { it.isNotEmpty() }?.let {
                        document.getJSONObject("systemState").put("robotState", if (it == "on") "scanning" else "finished")
                    }
                }
                // update/accepted here carries the whole reported document, not the request's
                // state with metadata and version as AWS IoT sends.
                publish("$shadow/update/accepted", reported())
            }
            "Cymeria/$motorUnitSerial/main" -> {
                val message = JSONObject(text)
                if (message.optString("command") == "taskInfo") {
                    val content = JSONObject().put("timeStamp", System.currentTimeMillis() / 1000).put("temperature", temperature)
                        .put("measuring", true).put("inWaterStatus", "inWater")
                    publish(topic, JSONObject().put("iotResponse", "taskInfo").put("temperature", temperature).put("content", content).toString())
                }
            }
        }
    }

    private fun reported() = synchronized(document) { JSONObject().put("state", JSONObject().put("reported", JSONObject(document.toString()))).toString() }

    private fun publish(topic: String, text: String) = responder?.publish(topic, MqttMessage(text.toByteArray()).apply { qos = 0 })

    companion object {
        const val PLAIN_PORT = 18830

        /** Writes each key of [from] into [into], object by object. */
        fun merge(into: JSONObject, from: JSONObject) {
            for (key in from.keys()) {
                val value = from.get(key)
                val existing = into.optJSONObject(key)
                if (value is JSONObject && existing != null) merge(existing, value) else into.put(key, value)
            }
        }
    }
}
