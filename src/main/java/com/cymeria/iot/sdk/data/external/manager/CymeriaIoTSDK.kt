package com.cymeria.iot.sdk.data.external.manager

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.ActivityObserver
import app.log.runOnMain
import app.repository.RobotRepository
import app.repository.UserRepository
import app.sdk.SdkConfig

/**
 * The SDK's entry point: init keeps the application context, reads the configuration asset and
 * restores the saved user, which is saved again when the app stops, and the robot.
 */
@Keep
class CymeriaIoTSDK private constructor() {

    fun init(application: Application?, configFileName: String) {
        // A null application leaves context null and skips the activity lifecycle registration
        // below.
        context = application?.applicationContext
        SdkConfig.loadConfig(configFileName)
        SdkConfig.start()
        application?.registerActivityLifecycleCallbacks(ActivityObserver)
        UserRepository.instance.loadUserFromStorage()
        // Lifecycle observers must be added on the main thread, so this is posted there.
        runOnMain { ProcessLifecycleOwner.get().lifecycle.addObserver(UserRepository.instance) }
        RobotRepository.instance.loadCache()
    }

    companion object {
        @JvmField
        var context: Context? = null

        /**
         * Created once, with the companion; getInstance always returns this object.
         */
        private val instance = CymeriaIoTSDK()

        fun getContext(): Context? = context

        @JvmStatic
        fun getInstance(): CymeriaIoTSDK = instance
    }
}
