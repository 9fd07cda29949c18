/*
 * Holds the one logged-in User, copies it to SdkPreferences on most changes and tells the robot
 * callback when it changes. refreshToken trades the stored refresh token for new tokens and logs
 * out when either the credentials or the result are unusable. The shared instance comes from the
 * companion through a lazy holder, and onStop saves the user once the object is registered as a
 * lifecycle observer.
 */
package app.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.account.AccountRequests
import app.account.CymeriaApiManager
import app.account.LoginService
import app.callbacks.ResultCallback
import app.log.Encryptor
import app.log.Logger
import app.network.ApiResponse
import app.network.ResponseCallback
import app.responses.ResponseData
import app.robot.model.RobotStatus
import app.robot.model.ServerStatus
import app.robot.model.User
import app.sdk.SdkConfig
import app.sdk.SdkPreferences

class UserRepository : LifecycleObserver {

    /**
     * In-memory copy; saveUser writes it, including null, to the preferences.
     */
    private var user: User? = null

    private object InstanceHolder {
        val INSTANCE = UserRepository()
    }

    /**
     * Gets the currently logged in user
     */
    fun getUser(): User? {
        return user
    }

    /**
     * Saved at once, so loadUserFromStorage writes back the same user it read.
     */
    fun setUser(user: User?) {
        this.user = user
        saveUser()
    }

    fun resetUserWithEmail(oldUser: String) {
        try {
            val userInfo = User()
            userInfo.email = oldUser
            // This replaces the whole user, in memory and stored, with one that holds only the
            // email, dropping its tokens. Any exception from the preferences is swallowed.
            user = userInfo
            SdkPreferences.getInstance().currentUser = userInfo

        } catch (e: Exception) {
        }
    }

    /**
     * The serial is encrypted with the current email as key before the lookup. The user is saved
     * after each reply, success or failure, before the caller hears the result.
     */
    fun addRobot(muSerial: String, callback: ResultCallback) {
        val encryptor = Encryptor()
        AccountRequests.fetchDeviceInfo(encryptor.encryptWithEmailKey(muSerial, "${user?.email}"),
            object : ResultCallback {
                override fun onResult(status: ServerStatus, data: ResponseData?) {
                    Logger.logDebug(this, "status : $status aws: $data")
                    saveUser()
                    callback.onResult(status, data)
                }
            })
    }

    /**
     * Replaces the user with an empty one rather than null, so listeners get a blank user map; the
     * robot cache is cleared only after they are notified.
     */
    fun logout(robotRepository: RobotRepository) {
        Logger.logDebug(this, "logout")
        setUser(User())
        notifyUserChanged()
        robotRepository.clearCache()
    }

    /**
     * Refreshes the session with the stored refresh token and updates the user's tokens.
     *
     * Logs the user out when the email or the refresh token is missing.
     */
    fun refreshToken(callback: ResponseCallback?) {
        val email = user?.email
        val refreshToken = user?.refreshToken
        // Both the email and the refresh token must be non-empty; otherwise the session ends and
        // the caller gets UserNotLoggedIn without any request.
        if (email.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            Logger.logDebug(
                this,
                "refreshToken email = " + user?.email + " refreshToken = " +
                        user?.refreshToken?.let { if (it.isEmpty()) it else "<hidden>" } + " is null call to logout"
            )
            LoginService.logout()
            callback?.onResponse(ApiResponse(RobotStatus.UserNotLoggedIn()))
            return
        }
        // Set before the request and set false again only when the refresh fails for lack of
        // connection; other failures leave it set.
        CymeriaApiManager.instance.retainSession = true
        AccountRequests.loginWithRefreshToken(refreshToken!!, email!!,
            object : ResponseCallback {
                override fun onResponse(response: ApiResponse) {
                    Logger.logDebug(this, "refresh completed response = $response")
                    if (response.isSuccessful) {
                        // The reply updates the user in place, and the result must still pass
                        // isValid, or the user is logged out and the caller gets UserNotLoggedIn.
                        user?.updateFromJson(response.data)
                        if (user?.isValid() != true) {
                            LoginService.logout()
                            callback?.onResponse(ApiResponse(RobotStatus.UserNotLoggedIn()))
                        } else {
                            saveUser()
                            // The caller is answered before the change notice goes out.
                            callback?.onResponse(ApiResponse(response.code, response.message))
                            notifyUserChanged()
                        }
                    } else {
                        Logger.logDebug(
                            this, "refresh token failed response = $response"
                        )
                        if (response.code == RobotStatus.NoInternetConnection().code) {
                            CymeriaApiManager.instance.retainSession = false
                        }
                        callback?.onResponse(ApiResponse(response.code, response.message))
                    }
                }
            })
    }

    fun getUserId(): String? {
        return user?.accessKey
    }

    fun getEmail(): String {
        // Falls back to SdkConfig.appKey when there is no user or its email is null or empty.
        return user?.email.takeUnless { it.isNullOrEmpty() } ?: SdkConfig.appKey
    }

    fun getRefreshToken(): String? {
        return user?.token
    }

    fun hasRefreshToken(): Boolean {
        return !user?.token.isNullOrEmpty()
    }

    /**
     * Loads the saved user from the preferences
     */
    fun loadUserFromStorage() {
        // Nothing happens when no user is stored; a stored one is set and written back.
        SdkPreferences.getInstance().currentUser?.let { setUser(it) }
    }

    fun notifyUserChanged() {
        // With no user, an empty User map is sent.
        RobotRepository.getInstance().getCallback()?.userDetailsDidChange(
            user?.toMap() ?: User().toMap(), RobotStatus.Success().toMap()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        saveUser()
    }

    fun updateUserDetails() {
        // The robot's server model is read before the user check. Registration runs only for a
        // valid user, and its reply, success or not, triggers a save and a change notice.
        val serverModel = RobotRepository.getInstance().getRobot().getBleScanResult().robotServerModel
        user?.let { u ->
            if (u.isValid()) {
                AccountRequests.registerAccount(u.email,
                    u.firstName,
                    u.lastName, serverModel.serial, serverModel.name, u.language,
                    object : ResponseCallback {
                        override fun onResponse(response: ApiResponse) {
                            saveUser()
                            notifyUserChanged()
                        }
                    })
            }
        }
    }

    private fun saveUser() {
        SdkPreferences.getInstance().currentUser = getUser()
    }

    companion object {
        /**
         * JvmName makes Java see the getter as instance(); getInstance and getInstanceLazy return
         * the same lazily created object.
         */
        @get:JvmName("instance")
        val instance: UserRepository by lazy { InstanceHolder.INSTANCE }

        @JvmStatic
        fun getInstance() = instance

        fun getInstanceLazy() = instance
    }
}
