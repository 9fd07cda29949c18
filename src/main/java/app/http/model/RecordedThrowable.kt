/*
 * Holds one recorded throwable: its id, tag, date, class name, message and full content.
 */
package app.http.model

data class RecordedThrowable(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
    var content: String?,
)
