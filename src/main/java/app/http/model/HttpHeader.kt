/*
 * Holds one HTTP header as a name/value pair, serialized by Gson under the keys name and value.
 */
package app.http.model

import com.google.gson.annotations.SerializedName

data class HttpHeader(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
