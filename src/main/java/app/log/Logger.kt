package app.log

import app.sdk.SdkConfig

// The log functions only build the message text; nothing is written out.

fun Throwable.logThrowable() {
    this.logError("Error = ${this.localizedMessage}")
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
    if (SdkConfig.isEnabled) "${this.javaClass.simpleName} ^^^^^^^^^^ $message ^^^^^^^^^^"
}

fun Any.logNotice(message: String) {
    if (SdkConfig.isSupportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logInfo(message: String) {
    if (SdkConfig.isSupportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logWarning(message: String) {
    if (SdkConfig.isSupportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logError(message: String) {
    if (SdkConfig.isSupportsFeatures) "${this.javaClass.simpleName} $message"
}

fun Any.logDebug(message: String) {
    if (SdkConfig.isSupportsFeatures) "${this.javaClass.simpleName} $message"
}
