/*
 * Holds one recorded HTTP exchange and derives display values from it. It uses Chucker's internal
 * status enum and formatting helpers, which the suppressed visibility checks make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.http.model

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.FormatUtils
import com.chuckerteam.chucker.internal.support.FormattedUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class RecordedHttpTransaction(
    var timestamp: Long,
    var requestDate: Long?,
    var durationMs: Long?,
    var method: String?,
    var requestBody: String?,
    var url: String?,
    var path: String?,
    var scheme: String?,
    var responseCode: Int?,
    var requestSize: Long?,
    var responseSize: Long?,
    var error: String?,
) {

    /**
     * The path is parsed under a placeholder host only so that FormattedUrl can be reused. A null
     * or unparsable path gives an empty string, and the flag is passed straight to
     * FormattedUrl.fromHttpUrl.
     */
    fun getFormattedPath(includeQueryParams: Boolean) : String{
        if (path == null) return ""
        val url = "https://www.example.com$path".toHttpUrlOrNull() ?: return ""
        return FormattedUrl.fromHttpUrl(url, includeQueryParams).pathWithQuery
    }

    /**
     * A recorded error takes precedence over a response code. Chucker's enum is internal to it: its
     * entries are reached by name.
     */
    val status: HttpTransaction.Status
        get() = when {
            error != null -> enumValueOf<HttpTransaction.Status>("Failed")
            responseCode != null -> enumValueOf<HttpTransaction.Status>("Complete")
            else -> enumValueOf<HttpTransaction.Status>("Requested")
        }

    /**
     * A missing size counts as 0, so a null request size with a 2048-byte response formats 2048
     * bytes.
     */
    val totalSizeText get() = formatBytes((requestSize ?: 0L) + (responseSize ?: 0L))

    /**
     * Null when no duration was recorded; a duration of 120 gives "120 ms".
     */
    val durationText get() = durationMs?.toString()?.plus(" ms")

    /**
     * The comparison ignores case and gives false when scheme is null.
     */
    val isHttps get() = scheme.equals("https", true)

    private fun formatBytes(bytes: Long) : String{
        return FormatUtils.formatByteCount(bytes, true)
    }
}
