/*
 * Implements the SDK login interface by turning each account call into a typed request on the
 * shared API manager. It reports back through the caller's callback as a pair of maps, status
 * first and data second. Each sending method pairs its request with a small handler class that
 * holds the callback until the response arrives. Register, login, partner connect and social
 * connect responses all go through handleResponse, which stores the user on success. Email check,
 * password reset and account deletion map their own responses. Register, login and partner connect
 * also record a start event before sending and a success or fail event after the callback has run.
 */
package app.account

import app.analytics.EventAction
import app.analytics.AnalyticsTracker.LoginEvents
import app.analytics.AnalyticsTracker.LoginEvents.LoginStep
import app.log.Logger
import app.network.ApiResponse
import app.network.ResponseCallback
import app.repository.RobotRepository
import app.repository.UserRepository
import app.request.CheckEmailRequest
import app.request.DeleteAccountRequest
import app.request.LoginRequest
import app.request.GarvovexLoginRequest
import app.request.RegisterRequest
import app.request.ResetPasswordRequest
import app.request.SocialLoginRequest
import app.robot.model.RobotStatus
import app.robot.model.RobotStatus.NoInternetConnection
import app.robot.model.RobotStatus.UnknownError
import app.robot.model.User
import com.cymeria.iot.sdk.data.external.manager.CymeriaCallback
import com.cymeria.iot.sdk.data.external.manager.login.CymeriaLoginInterface
import org.json.JSONObject

object LoginService : CymeriaLoginInterface {
    /**
     * Returns the object itself, so LoginService.instance and LoginService refer to the same
     * single object.
     */
    val instance get() = this

    /**
     * Always returns true; the outcome of the repository logout is not passed back to the caller.
     */
    override fun logout(): Boolean {
        UserRepository.instance.logout(RobotRepository.instance)
        return true
    }

    override fun isLoggedIn(): Boolean {
        // Logged-in means only that a refresh token is stored; no request is made and the token is
        // not checked against the server.
        return UserRepository.instance.hasRefreshToken()
    }

    override fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        callback: CymeriaCallback?
    ) {
        // Set before sendRequest so the flag is already in effect when the request goes out.
        // Register, login, partner connect, social connect, email check and reset all do this;
        // deleteAccount does not.
        CymeriaApiManager.instance.retainSession = true
        // Records the start event before sending; the matching response event is recorded in
        // RegisterHandler.
        LoginEvents.instance.trackRegister(EventAction.INVOKE, LoginStep.START)

        CymeriaApiManager.instance.sendRequest(
            request = RegisterRequest(firstName, lastName, email, password),
            callback = RegisterHandler(callback)
        )
    }

    private class RegisterHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            LoginService.handleResponse(response, callback)
            // Runs after handleResponse, so the caller's callback has already fired when the
            // success or fail event is recorded.
            LoginEvents.instance.trackRegister(EventAction.RESPONSE, if (response.isSuccessful()) LoginStep.SUCCESS else LoginStep.FAIL)
        }
    }

    /**
     * Unlike the other sending methods, the callback is required here and retainSession is left
     * unchanged.
     */
    override fun deleteAccount(
        languageCode: String,
        robotSN: String,
        userName: String,
        userLastName: String,
        callback: CymeriaCallback
    ) {
        val request = DeleteAccountRequest(languageCode, robotSN, userName, userLastName)
        CymeriaApiManager.instance.sendRequest(request, DeleteAccountHandler(callback))
    }

    override fun login(
        email: String,
        password: String,
        callback: CymeriaCallback?
    ) {
        CymeriaApiManager.instance.retainSession = true
        LoginEvents.instance.trackLogin(EventAction.INVOKE, LoginStep.START)

        CymeriaApiManager.instance.sendRequest(
            request = LoginRequest(email, password),
            callback = LoginHandler(callback)
        )
    }

    private class LoginHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            LoginService.handleResponse(response, callback)
            LoginEvents.instance.trackLogin(EventAction.RESPONSE, if (response.isSuccessful()) LoginStep.SUCCESS else LoginStep.FAIL)
        }
    }

    /**
     * Every non-successful response, including a lost connection, is reported as a general error,
     * and the data map is always null.
     */
    private class DeleteAccountHandler(private val callback: CymeriaCallback) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            if (response.isSuccessful()) callback.onComplete(RobotStatus.success().toMap(), null)
            else callback.onComplete(RobotStatus.GeneralError().toMap(), null)
        }
    }

    override fun connectWithGarvovex(
        email: String,
        sessionToken: String,
        accessKey: String,
        secretKey: String,
        callback: CymeriaCallback?
    ) {
        CymeriaApiManager.instance.retainSession = true
        LoginEvents.instance.trackPartnerConnect(EventAction.INVOKE, LoginStep.START)

        CymeriaApiManager.instance.sendRequest(
            request = GarvovexLoginRequest(email, sessionToken, accessKey, secretKey),
            callback = ConnectGarvovexHandler(callback)
        )
    }

    /**
     * Uses the same completion path as login, with the result tracked as a partner connect event.
     */
    private class ConnectGarvovexHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            LoginService.handleResponse(response, callback)
            LoginEvents.instance.trackPartnerConnect(EventAction.RESPONSE, if (response.isSuccessful()) LoginStep.SUCCESS else LoginStep.FAIL)
        }
    }

    /**
     * Sends no analytics events, unlike register, login and partner connect.
     */
    override fun connectWithSocial(
        token: String,
        provider: String,
        email: String,
        firstName: String,
        lastName: String,
        callback: CymeriaCallback?
    ) {
        CymeriaApiManager.instance.retainSession = true
        CymeriaApiManager.instance.sendRequest(
            request = SocialLoginRequest(token, provider, email, firstName, lastName),
            callback = ConnectSocialHandler(callback)
        )
    }

    private class ConnectSocialHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            LoginService.handleResponse(response, callback)
        }
    }

    override fun checkIfEmailExists(email: String, callback: CymeriaCallback?) {
        CymeriaApiManager.instance.retainSession = true

        CymeriaApiManager.instance.sendRequest(
            request = CheckEmailRequest(email),
            callback = CheckEmailHandler(callback)
        )
    }

    /**
     * On success the data map holds the parsed isEmailExists flag; on failure it is null and the
     * status says why.
     */
    private class CheckEmailHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            if (response.isSuccessful()) {
                // parseEmailExistsResponse throws JSONException if the body is not a JSON object
                // or lacks the isEmailExists boolean, and that exception escapes onResponse.
                callback?.onComplete(RobotStatus.success().toMap(), LoginService.parseEmailExistsResponse(response.body()))
            } else {
                // The no-connection code is checked first, so it is reported as
                // NoInternetConnection itself rather than through fromCode.
                if (response.statusCode() == NoInternetConnection().code) {
                    callback?.onComplete(NoInternetConnection().toMap(), null)
                    return
                }
                // Codes that fromCode does not recognize become UnknownError.
                val status = RobotStatus.fromCode(response.statusCode()) ?: UnknownError()
                callback?.onComplete(status.toMap(), null)
            }
        }
    }

    override fun resetPassword(email: String, callback: CymeriaCallback?) {
        CymeriaApiManager.instance.retainSession = true

        CymeriaApiManager.instance.sendRequest(
            request = ResetPasswordRequest(email),
            callback = ResetPasswordHandler(callback)
        )
    }

    /**
     * Like DeleteAccountHandler, any failure collapses to a general error, but here a null
     * callback is allowed and simply skipped.
     */
    private class ResetPasswordHandler(private val callback: CymeriaCallback?) : ResponseCallback {
        override fun onResponse(response: ApiResponse) {
            if (response.isSuccessful()) callback?.onComplete(RobotStatus.success().toMap(), null)
            else callback?.onComplete(RobotStatus.GeneralError().toMap(), null)
        }
    }

    /**
     * This is the shared completion path for register, login, Garvovex and social sign-in. On
     * success it persists the user. On failure the data map passed to the callback is null.
     */
    private fun handleResponse(response: ApiResponse, callback: CymeriaCallback?) {
        Logger.logDebug(this@LoginService, "handleResponse response = $response")
        // A lost connection returns early, before status mapping and before any attempt to read a
        // user from the body.
        if (response.statusCode() == NoInternetConnection().code) {
            callback?.onComplete(NoInternetConnection().toMap(), null)
            return
        }

        // Status comes from the response code on both success and failure. The status map
        // therefore reflects whatever fromCode returns for that code, with UnknownError as the
        // fallback.
        val status = RobotStatus.fromCode(response.statusCode()) ?: UnknownError()

        // Example: a failed login leaves this null and the stored user untouched, so the callback
        // gets the status map and null.
        var responseMap: Map<String, Any>? = null
        if (response.isSuccessful()) {
            // A successful login stores the returned user before reporting it
            val userInfo = User(response.body())
            UserRepository.instance.setUser(userInfo)
            responseMap = userInfo.toMap()
        }

        Logger.logDebug(this@LoginService, "status = $status responseMap $responseMap")
        callback?.onComplete(status.toMap(), responseMap)
    }

    /**
     * Returns a one-entry map keyed like the JSON field. For example, a body whose isEmailExists
     * is false yields a map with isEmailExists set to false.
     */
    fun parseEmailExistsResponse(body: String): Map<String, Any> {
        val responseJson = JSONObject(body)
        return mapOf("isEmailExists" to responseJson.getBoolean("isEmailExists"))
    }
}
