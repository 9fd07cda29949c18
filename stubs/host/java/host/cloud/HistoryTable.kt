package host.cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URI

/**
 * Stand-in for DynamoDB's cycle history table, on loopback at the dynamoDbEndpoint of the app's
 * config asset: it answers DynamoDB_20120810.Query (POST /, JSON 1.0) from the items it holds,
 * with the hash key, the range key condition (EQ, LE, GE, LT, GT), the order and the limit the
 * request gives. Signatures are not checked. With [failing] set it answers every query with a
 * DynamoDB error.
 */
class HistoryTable(endpoint: String) {
    /** Items as DynamoDB JSON, e.g. {"musn":{"S":..},"rTurnOnCount":{"N":..},...}. */
    val items = mutableListOf<JSONObject>()
    var failing = false
    /** Every request body, as text. */
    val requests = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(endpoint).port), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): HistoryTable = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds one cycle record of the robot's motor unit. */
    fun addCycle(motorUnitSerial: String, turnOnCount: Int, systemData: List<String>, pickup: Boolean = false) {
        items += JSONObject().put("musn", JSONObject().put("S", motorUnitSerial))
            .put("rTurnOnCount", JSONObject().put("N", turnOnCount.toString()))
            .put("PickUpMode", JSONObject().put("BOOL", pickup))
            .put("SystemDataTimeStamp", JSONObject().put("S", "2023-11-14T22:13:20.000Z"))
            .put("SystemData", JSONObject().put("L", JSONArray(systemData.map { JSONObject().put("S", it) })))
            .put("NotificationID", JSONObject().put("S", "N/A"))
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        synchronized(requests) { requests += body }
        val target = exchange.requestHeaders.getFirst("X-Amz-Target")
        // Any X-Amz-Target other than Query gets ResourceNotFoundException here, where DynamoDB
        // would run that operation.
        if (failing || target != "DynamoDB_20120810.Query") {
            reply(exchange, 400, JSONObject().put("__type", "com.amazonaws.dynamodb.v20120810#ResourceNotFoundException")
                .put("message", "Requested resource not found"))
            return
        }
        val query = JSONObject(body)
        val conditions = query.getJSONObject("KeyConditions")
        var found = items.filter { item -> conditions.keys().asSequence().all { matches(item.optJSONObject(it), conditions.getJSONObject(it)) } }
        found = found.sortedBy { it.getJSONObject("rTurnOnCount").getString("N").toInt() }
        if (!query.optBoolean("ScanIndexForward", true)) found = found.reversed()
        // No LastEvaluatedKey is returned when Limit cuts the result, unlike DynamoDB.
        if (query.has("Limit")) found = found.take(query.getInt("Limit"))
        reply(exchange, 200, JSONObject().put("Count", found.size).put("ScannedCount", found.size).put("Items", JSONArray(found)))
    }

    private fun matches(value: JSONObject?, condition: JSONObject): Boolean {
        value ?: return false
        val wanted = condition.getJSONArray("AttributeValueList").getJSONObject(0)
        val type = wanted.keys().next()
        if (!value.has(type)) return false
        val order = if (type == "N") value.getString(type).toBigDecimal().compareTo(wanted.getString(type).toBigDecimal())
            else value.getString(type).compareTo(wanted.getString(type))
        // BETWEEN and BEGINS_WITH match nothing here, though DynamoDB accepts both in
        // KeyConditions.
        return when (condition.getString("ComparisonOperator")) {
            "EQ" -> order == 0
            "LE" -> order <= 0
            "LT" -> order < 0
            "GE" -> order >= 0
            "GT" -> order > 0
            else -> false
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.0")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
