/*
 * Tracks whether the app has any started activity and tells registered listeners when it moves
 * between foreground and background. The object must be registered as the application's activity
 * lifecycle callbacks. onActivityStarted and onActivityStopped keep a shared count of started
 * activities, and only the changes from 0 to 1 and from 1 to 0 call every listener in the set.
 */
package app.log

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityObserver : Application.ActivityLifecycleCallbacks {
    val instance get() = this

    /**
     * Number of activities started and not yet stopped.
     */
    private var activityCount = 0;
    /**
     * A set, so adding the same listener twice still notifies it once.
     */
    private val observers = mutableSetOf<LifecycleListener>()

    /*
     * Add a LifecycleListener
     */
    fun addObserver(observer: LifecycleListener) {
        observers.add(observer)
    }

    /*
     * Remove a LifecycleListener
     */
    fun removeObserver(observer: LifecycleListener) {
        observers.remove(observer)
    }

    private fun notifyForeground(){
        for(observer in observers){
            observer.onForeground()
        }
    }

    private fun notifyBackground(){
        for(observer in observers){
            observer.onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Only a start from zero reports foreground; e.g. a second activity starting while one is
        // visible finds the count at 1 and notifies nothing.
        if (activityCount == 0){
            notifyForeground()
        }
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The decrement comes first, so stopping the last of two activities goes from 1 to 0 and
        // reports background.
        activityCount--
        if (activityCount == 0){
            notifyBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
