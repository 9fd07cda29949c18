package app.http.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * One header as a name and value pair. Both are non-null.
 */
data class HttpHeader(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String
)
