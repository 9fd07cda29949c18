package app.http.model

import app.http.util.ByteFormatter
import app.http.util.UrlFormatter
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import okhttp3.HttpUrl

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

    fun getFormattedPath(includeQueryParams: Boolean) : String{
        if (path == null) return ""
        // A bare path is not a URL, so a placeholder host is prepended to parse it. Only the path
        // part is returned. A null or unparsable path gives "".
        val url = HttpUrl.parse("https://www.example.com$path") ?: return ""
        return UrlFormatter.format(url, includeQueryParams).path()
    }

    /**
     * A recorded error takes precedence over a response code.
     */
    val status: HttpTransaction.a_2
        get() = when {
            error != null -> HttpTransaction.a_2.Failed
            responseCode != null -> HttpTransaction.a_2.Complete
            else -> HttpTransaction.a_2.Requested
        }

    /**
     * Missing sizes count as zero, e.g. a 200-byte request with no response size is formatted as
     * 200 bytes.
     */
    val totalSizeText get() = formatBytes((requestSize ?: 0L) + (responseSize ?: 0L))

    /**
     * Null when the duration is unknown, e.g. 250 gives "250 ms".
     */
    val durationText get() = durationMs?.toString()?.plus(" ms")

    /**
     * Case-insensitive match. A null scheme gives false.
     */
    val isHttps get() = scheme.equals("https", true)

    private fun formatBytes(bytes: Long) : String{
        return ByteFormatter.format(bytes, true)
    }
}
