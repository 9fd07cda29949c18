package app.robot

/** The outcome of setting up the cloud clients. */
interface ResultCallback {
    /**
     * result defaults to null, so callers without a value can call onSuccess().
     */
    fun onSuccess(result: Any? = null)

    fun onFailure(e: Exception)
}
