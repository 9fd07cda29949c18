/*
 * Sends app requests to the server over OkHttp, adds auth headers taken from UserRepository and
 * hands each outcome to the caller's callback on the Android main thread. A request goes through
 * sendRequest and is enqueued asynchronously. An HTTP 200 body is parsed as a JSON envelope with
 * Status, Alert and Data fields. An HTTP 401 parks the request in pendingRequests and starts a
 * token refresh unless one is already running; when refreshToken's callback fires, each parked
 * request is either resent or failed. The refreshing flag and the queue are shared state of the
 * singleton.
 */
package app.account

import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsTracker
import app.log.DeviceStatus
import app.log.Logger
import app.repository.UserRepository
import app.robot.model.RobotStatus
import app.sdk.SdkConfig
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.external.manager.login.CymeriaLoginManager
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.LinkedList
import java.util.Queue
import app.network.ApiResponse
import app.network.HttpMethod
import app.network.CymeriaRequest
import app.network.ResponseCallback
import app.requests.RefreshTokenRequest

/**
 * Single shared instance, reached through the companion's instance property; the private
 * constructor prevents other instances.
 */
@Instrumented
class CymeriaApiManager private constructor() {

    private var httpClient: OkHttpClient = OkHttpClient()
    /**
     * While false, every HTTP 200 response is followed by UserRepository.refreshToken(null), which
     * runs after the callback has been called.
     */
    var retainSession: Boolean = false
    /**
     * True while a token refresh is in flight, so later 401 responses only queue their requests
     * instead of starting a second refresh.
     */
    var refreshing: Boolean = false
    /**
     * Requests that got a 401, paired with their callbacks, held in arrival order until the
     * refresh outcome is known.
     */
    val pendingRequests: Queue<Pair<CymeriaRequest, ResponseCallback>> = LinkedList()

    fun sendRequest(request: CymeriaRequest, callback: ResponseCallback) {
        // When offline, the no-internet response is delivered synchronously on the calling thread
        // and no network call is made.
        if (!DeviceStatus.instance.hasInternet(CymeriaIoTSDK.getContext())) {
            callback.onResponse(ApiResponse(RobotStatus.NoInternetConnection()))
            return
        }

        var requestBuilder: Request.Builder = Request.Builder()
            .url(SdkConfig.baseUrl + request.path)
            .header("Content-Type", "application/x-www-form-urlencoded")

        val token = UserRepository.getInstance().getRefreshToken()
        // The refresh request itself is sent without the token header.
        if (!token.isNullOrEmpty() && request !is RefreshTokenRequest) {
            requestBuilder.header("token", token)
        }
        
        val userId = UserRepository.getInstance().getUserId()
        if (!userId.isNullOrEmpty()) {
            requestBuilder.header("accessKey", userId)
        }
        
        // AppKey is set on every request to the stored email, with no empty check, unlike the two
        // headers above.
        requestBuilder.header("AppKey", UserRepository.getInstance().getEmail())

        // Only POST attaches the body as JSON; any other method is built without a body, although
        // getBody is still logged below.
        val builtRequest: okhttp3.Request = when (request.method) {
            HttpMethod.POST -> {
                requestBuilder = requestBuilder.post(request.getBody().toRequestBody(JSON_MEDIA_TYPE))
                requestBuilder.build()
            }
            else -> requestBuilder.build()
        }

        Logger.logDebug(this, "request = $builtRequest ")
        Logger.logDebug(this, "Request body: " + request.getBody())

        val call: Call = httpClient.newCall(builtRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.logDebug(this@CymeriaApiManager, "Error = " + e.localizedMessage + " ")
                Logger.logException(e)

                // OkHttp calls back on a background thread, so the result is posted to the main
                // looper before any callback runs.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(object:Runnable {
                    override fun run() {
                        reportError(callback)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the OkHttp thread and passed on as a string, because it
                // can be consumed only once.
                val responseBody = response.body?.string()

                Logger.logDebug(this@CymeriaApiManager, "response $response $responseBody")

                val mainHandler = Handler(Looper.getMainLooper())
                val listener: Callback = this
                mainHandler.post(object:Runnable {
                    override fun run() {
                        handleResponse(response, this@CymeriaApiManager, request, callback, responseBody, listener)
                    }
                })
            }

            private fun handleResponse(
                response: Response,
                manager: CymeriaApiManager,
                request: CymeriaRequest,
                callback: ResponseCallback,
                responseBody: String?,
                listener: Callback
            ) {
                val responseCode = response.code
                // Every non-200 code, including 401, is reported as a server error event.
                if (responseCode != 200) {
                    AnalyticsTracker.ControllerEvents.instance.trackServerError(
                        "${response.networkResponse?.request?.url} ${response.message}"
                    )
                }
                when(responseCode) {
                    200 -> {
                        try {
                            // A null or malformed body, or a missing Status, Alert or Data key,
                            // throws and falls to the catch, giving code -1000 with "Error
                            // Parsing".
                            val jsonResponse = JSONObject(responseBody)
                            val status = jsonResponse.getInt("Status")
                            val alert = jsonResponse.getString("Alert")
                            val data = jsonResponse.getString("Data")

                            // An invalid-credentials status inside a 200 envelope logs the user
                            // out if logged in, but the response still reaches the callback.
                            if (status == RobotStatus.InvalidCredentials().code) {
                                if (CymeriaLoginManager.isLoggedIn()) {
                                    LoginService.instance.logout()
                                }
                            }

                            // Empty Data yields the two-argument ApiResponse, so callers see no
                            // data rather than an empty string.
                            val formatedResponse = if (!data.isNullOrEmpty())
                                ApiResponse(status, alert, data)
                            else
                                ApiResponse(status, alert)

                            callback.onResponse(formatedResponse)
                        } catch (e: Exception) {
                            Logger.logError(listener, "Error = " + e.localizedMessage)
                            Logger.logException(e)
                            callback.onResponse(ApiResponse(-1000, "Error Parsing"))
                        }
                        // Runs after both the parsed and the parse-failure paths.
                        if (!manager.retainSession) {
                            UserRepository.getInstance().refreshToken(null)
                        }
                    }

                    401 -> {
                        // Unauthorized
                        pendingRequests.add(Pair(request, callback))
                        if (!manager.refreshing) {
                            manager.refreshToken()
                        }
                    }

                    else -> callback.onResponse(ApiResponse(responseCode, response.message))
                }
            }

            private fun reportError(callback: ResponseCallback) {
                // Uses the same -1000 code as parse errors, so callers cannot tell a network
                // failure from a bad body by code alone.
                callback.onResponse(ApiResponse(-1000, "Error"))
            }
        })
    }

    /**
     * Example: two requests get 401; the first starts the refresh and the second only queues. On
     * success both are resent in arrival order; on failure both receive GeneralError "token
     * expired".
     */
    fun refreshToken() {
        refreshing = true
        UserRepository.getInstance().refreshToken(object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                // Cleared before draining, so a resent request that gets 401 again can start a new
                // refresh.
                refreshing = false
                while (pendingRequests.peek() != null) {
                    val pendingRequest = pendingRequests.poll()
                    if (response.isSuccess) {
                        sendRequest(pendingRequest.first, pendingRequest.second)
                    }
                    else {
                        pendingRequest.second.onResponse(ApiResponse(RobotStatus.GeneralError("token expired")))
                    }
                }
            }
        })
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        /**
         * Created on first access through the holder object.
         */
        val instance: CymeriaApiManager by lazy {
            SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = CymeriaApiManager()
    }
}
