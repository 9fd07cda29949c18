/*
 * Converts Date and epoch-millisecond values to seconds, minutes or a shifted Date, maps
 * MapConvertible lists to maps, and searches a CommandQueue queue by appCommand. TimeUtils
 * forwards to these extension functions.
 */
package app.log

import app.robot.model.CommandQueue
import app.robot.model.MapConvertible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Queue
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private val displayDateFormat: SimpleDateFormat =
    SimpleDateFormat("MMM dd yyyy HH:mm", Locale.getDefault())

fun Date.dateToSeconds(): Long {
    // TimeUnit truncates, so 1999 ms gives 1 second.
    return TimeUnit.MILLISECONDS.toSeconds(this.time)
}

fun millisToSeconds(value: Long): Long {
    return TimeUnit.MILLISECONDS.toSeconds(value)
}

fun toLocalDate(value: Long): Date {
    // Subtracts the zone offset in force at that instant; e.g. with a +2 h offset 7,200,000 ms are
    // taken off, so 10:00 UTC becomes 08:00 UTC.
    return Date(value - TimeZone.getDefault().getOffset(value))
}

fun Date.toEpochMinutes(): Long {
    // Truncates the same way; e.g. 119,999 ms gives 1 minute.
    return TimeUnit.MILLISECONDS.toMinutes(this.time)
}

fun List<MapConvertible>.toMapList(): List<Map<String, Any?>> {
    return this.map { it.toMap() }
}

fun Queue<CommandQueue>.findMatchingRequest(request: CommandQueue): CommandQueue? {
    var foundRequest: CommandQueue? = null
    // Scans the whole queue and keeps the last match, so with duplicate appCommand entries the one
    // nearest the tail wins; no match gives null.
    this.forEach { commandQueue ->
        if ((commandQueue.appCommand == request.appCommand))
            foundRequest = commandQueue
    }
    return foundRequest
}

object TimeUtils {
    fun dateToSeconds(date: Date) = date.dateToSeconds()
    fun toLocalDate(value: Long) = app.log.toLocalDate(value)
    fun toEpochMinutes(date: Date) = date.toEpochMinutes()
    fun toMapList(list: List<MapConvertible>) = list.toMapList()
    fun findMatchingRequest(queue: Queue<CommandQueue>, request: CommandQueue) = queue.findMatchingRequest(request)
}
