package app.log

/** Told when the app's activities move to the foreground or all leave it. */
interface LifecycleListener {
    fun onForeground()
    fun onBackground()
}
