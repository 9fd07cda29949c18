/*
 * Builds log message strings from the simple class name of a source object and a message, gated by
 * SdkConfig flags: logTrace depends on enabled and the others on supportsFeatures. logThrowable
 * and logException send the localized message and then each stack frame through logError, one call
 * per frame. Logger offers the same calls with the source passed explicitly.
 */
package app.log

import app.sdk.SdkConfig

// The log functions only build the message text; nothing is written out.

fun Throwable.logThrowable() {
    this.logError("Error = ${this.localizedMessage}")
    // Frames go in stack trace order, innermost call first.
    this.stackTrace.forEach {
        this.logError(it.toString())
    }
}

fun Exception.logException() {
    this.logError("Error = ${this.localizedMessage}")
    this.stackTrace.forEach {
        this.logError(it.toString())
    }
}

fun Any.logTrace(message: String) {
    // Trace text wraps the message in caret markers; e.g. source Foo and message "x" give "Foo
    // ^^^^^^^^^^ x ^^^^^^^^^^".
    if (SdkConfig.enabled) "${this.javaClass.simpleName} ^^^^^^^^^^ $message ^^^^^^^^^^"
}

fun Any.logNotice(message: String) {
    // The class name comes from the receiver, so Logger.logX(source, ...) names the source and not
    // Logger.
    if (SdkConfig.supportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logInfo(message: String) {
    if (SdkConfig.supportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logWarning(message: String) {
    if (SdkConfig.supportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logError(message: String) {
    if (SdkConfig.supportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logDebug(message: String) {
    if (SdkConfig.supportsFeatures) "${this.javaClass.simpleName} $message"
}

/** The same log functions, called as Logger.logX(source, message). */
object Logger {
    fun logTrace(source: Any, message: String) = source.logTrace(message)
    fun logNotice(source: Any, message: String) = source.logNotice(message)
    fun logInfo(source: Any, message: String) = source.logInfo(message)
    fun logWarning(source: Any, message: String) = source.logWarning(message)
    fun logError(source: Any, message: String) = source.logError(message)
    fun logDebug(source: Any, message: String) = source.logDebug(message)
    fun logException(exception: Exception) = exception.logException()
    fun logThrowable(throwable: Throwable) = throwable.logThrowable()
}
