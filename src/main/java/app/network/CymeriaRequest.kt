package app.network

import org.json.JSONObject

enum class HttpMethod { GET, POST }

/** A call to the account service: its path under the base URL, its method and its JSON body. */
interface CymeriaRequest {
    val path: String
    val method: HttpMethod

    fun getBody(): String
}

/** A POST whose body is a JSON object of the given fields. */
open class JsonRequest(override val path: String, private vararg val fields: Pair<String, Any?>) : CymeriaRequest {
    override val method = HttpMethod.POST

    /**
     * A field named twice keeps its last value, as toMap does.
     */
    override fun getBody(): String = JSONObject(fields.toMap()).toString()
}
