package app.log

/** Log tags of the two ways to reach a robot; they are also the names the SDK saves. */
object LogTags {
    /**
     * Changing these strings changes the names the SDK saves, so they must stay fixed.
     */
    fun cloudTag() = "CLOUD"
    fun bluetoothTag() = "BLUETOOTH"
}
