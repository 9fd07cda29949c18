package app.cleaning

/** Whether the robot's power supply is connected to the cloud. */
enum class ConnectionState(val statusValue: String) {
    /**
     * statusValue is the text reported for this state, for example "notConnected".
     */
    CONNECTED("connected"),
    NOT_CONNECTED("notConnected"),
    UNKNOWN("unknown")
}
