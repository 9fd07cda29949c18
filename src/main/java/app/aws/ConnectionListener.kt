package app.aws

/** The states of the MQTT connection to AWS IoT. */
interface ConnectionListener {
    /**
     * Each change of connection state calls one of these methods.
     */
    fun onConnecting()
    fun onConnected()
    fun onReconnecting()
    fun onConnectionLost()
}
