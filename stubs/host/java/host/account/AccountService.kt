package host.account

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the robot maker's account service (a sign-in service, not rebuilt): an HTTP server on
 * loopback, at the base URL of the app's config asset, answering the requests of app.request and
 * app.requests from the state it keeps: accounts, session and refresh tokens, robots by serial with
 * their motor units and features, and temporary cloud credentials. Replies have the service's
 * {"Status","Alert","Data"} shape; a request with an unknown session token gets HTTP 401.
 */
class AccountService private constructor(private val server: HttpServer) {
    class Account(val email: String, var password: String, var firstName: String, var lastName: String) {
        var token = ""
        var refreshToken = ""
        val accessKey = UUID.randomUUID().toString()
    }

    val accounts = LinkedHashMap<String, Account>()
    /** Robot records by serial, in the service's keys (SERNUM, eSERNUM, ...). */
    val robots = LinkedHashMap<String, JSONObject>()
    /** Feature documents by robot serial. */
    val features = LinkedHashMap<String, JSONObject>()
    /** Every request received: path and body. */
    val requests = mutableListOf<Pair<String, JSONObject>>()

    fun addRobot(serial: String, motorUnitSerial: String, featureList: JSONArray) {
        robots[serial] = JSONObject().put("SERN", serial).put("SERNUM", serial).put("eSERNUM", motorUnitSerial)
            .put("PARTNAME", "Robot $serial").put("PARTDES", "Pool robot").put("AppName", "M800").put("MyRobotName", "My robot")
            .put("isReg", "N").put("RobotFamily", "M")
        features[serial] = JSONObject().put("isSmart", false).put("robotSN", serial).put("PACKAGE_PN", "PN-$serial").put("features", featureList)
    }

    /** Ends every session: the next call with an old token gets 401 until the app refreshes it. */
    fun expireSessions() = accounts.values.forEach { it.token = UUID.randomUUID().toString() }

    fun stop() = server.stop(0)

    private fun reply(exchange: HttpExchange, status: Int, data: Any? = "", alert: String = "", http: Int = 200) {
        val body = JSONObject().put("Status", status).put("Alert", alert).put("Data", data ?: "").toString().toByteArray()
        exchange.sendResponseHeaders(http, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun signIn(account: Account): JSONObject {
        account.token = UUID.randomUUID().toString()
        account.refreshToken = UUID.randomUUID().toString()
        return JSONObject().put("Email", account.email).put("AppKey", "YOUR_APP_KEY_B").put("FirstName", account.firstName)
            .put("LastName", account.lastName).put("token", account.token).put("refresh_token", account.refreshToken)
            .put("accessKey", account.accessKey)
    }

    /** The motor unit serial the app sends AES-encrypted with a key made from the email. */
    private fun decrypt(text: String, email: String): String {
        val key = MessageDigest.getInstance("MD5").digest((email.take(2).lowercase() + "ha").toByteArray())
        val bytes = Base64.getMimeDecoder().decode(text.trim())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes.copyOf(16)))
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)))
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val body = exchange.requestBody.readBytes().let { if (it.isEmpty()) JSONObject() else JSONObject(String(it)) }
        synchronized(this) { requests += path to body }
        val caller = accounts.values.firstOrNull { it.token.isNotEmpty() && it.token == exchange.requestHeaders.getFirst("token") }
        when (path) {
            "user/login" -> {
                val account = accounts[body.optString("email")]
                if (account == null || account.password != body.optString("password")) reply(exchange, -9) else reply(exchange, 1, signIn(account))
            }
            "user/partnerLogin" -> {
                if (listOf("sessionToken", "accessKey", "secretKey").any { body.optString(it).isEmpty() }) {
                    reply(exchange, -9, alert = "partner session refused")
                } else {
                    val email = body.getString("email")
                    reply(exchange, 1, signIn(accounts.getOrPut(email) { Account(email, "", "", "") }))
                }
            }
            "user/register" -> {
                val email = body.getString("email")
                if (accounts.containsKey(email)) reply(exchange, -7) else {
                    val account = Account(email, body.getString("password"), body.getString("firstName"), body.getString("lastName"))
                    accounts[email] = account
                    reply(exchange, 1, signIn(account))
                }
            }
            "user/socialLogin" -> {
                val email = body.getString("email")
                reply(exchange, 1, signIn(accounts.getOrPut(email) { Account(email, "", body.getString("firstName"), body.getString("lastName")) }))
            }
            "user/checkEmail" -> reply(exchange, 1, JSONObject().put("isEmailExists", accounts.containsKey(body.getString("email"))))
            "user/resetPassword" -> reply(exchange, if (accounts.containsKey(body.getString("email"))) 1 else -19)
            "user/refreshToken" -> {
                val account = accounts[body.optString("email")]
                if (account == null || account.refreshToken != body.optString("refreshToken")) reply(exchange, -9) else {
                    val user = signIn(account)
                    reply(exchange, 1, JSONObject().put("token", user["token"]).put("refresh_token", user["refresh_token"])
                        .put("FirstName", account.firstName).put("LastName", account.lastName))
                }
            }
            else -> if (caller == null) reply(exchange, 0, http = 401) else signedIn(exchange, path, body, caller)
        }
    }

    private fun signedIn(exchange: HttpExchange, path: String, body: JSONObject, caller: Account) {
        when (path) {
            "user/delete" -> {
                accounts.remove(caller.email)
                reply(exchange, 1)
            }
            "robot/info", "robot/configure" -> {
                val robot = robots[body.optString("serial")] ?: robots.values.firstOrNull { it.getString("eSERNUM") == body.optString("muSerial") }
                if (robot == null) reply(exchange, -2) else reply(exchange, 1, robot)
            }
            "robot/features" -> features[body.getString("robotSN")]?.let { reply(exchange, 1, it) } ?: reply(exchange, -17)
            "robot/linkMotorUnit" -> {
                val robot = robots[body.getString("robotSerial")]
                if (robot == null) reply(exchange, -2) else {
                    robot.put("eSERNUM", body.getString("motorUnitSerial"))
                    reply(exchange, 1)
                }
            }
            "robot/register" -> {
                val robot = robots[decrypt(body.getString("muSerial"), caller.email)]
                if (robot == null) reply(exchange, -2) else {
                    robot.put("isReg", "Y").put("MyRobotName", body.getString("robotName"))
                    reply(exchange, 1, JSONObject().put("isCurrLowerThenX", false).put("isReg", true).put("RobotName", body.getString("robotName")))
                }
            }
            "robot/deviceInfo" -> {
                val motorUnit = decrypt(body.getString("muSerial"), caller.email)
                if (robots.values.none { it.getString("eSERNUM") == motorUnit }) reply(exchange, -6) else {
                    reply(exchange, 1, JSONObject().put("AccessKeyId", "AKIA$motorUnit").put("SecretAccessKey", UUID.randomUUID().toString())
                        .put("SessionToken", UUID.randomUUID().toString()))
                }
            }
            else -> reply(exchange, -1000, alert = "unknown request $path", http = 404)
        }
    }

    companion object {
        /** The port of the base URL in the app's config asset. */
        fun configuredPort(): Int =
            URI(JSONObject(File("src/main/assets/cymeria_config_file").readText()).getString("baseUrl")).port

        fun start(): AccountService {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", configuredPort()), 0)
            val service = AccountService(server)
            server.createContext("/api/") { exchange ->
                try {
                    service.handle(exchange)
                } catch (e: Exception) {
                    service.reply(exchange, -1000, alert = e.toString(), http = 500)
                } finally {
                    exchange.close()
                }
            }
            server.start()
            return service
        }
    }
}
