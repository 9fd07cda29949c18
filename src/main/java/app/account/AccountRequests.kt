/*
 * Wraps each account and robot server call in a method that builds the matching request object,
 * sends it through the shared CymeriaApiManager singleton and forwards the outcome to the caller's
 * callback. Some methods turn a successful response into a model before forwarding it. Some emit
 * an analytics event before sending and another after the response arrives. Registration also
 * writes the returned registration flag and robot name into the robot held by RobotRepository
 * before the caller is notified, so callers can read that state from inside their callback.
 */
package app.account

import app.analytics.EventAction
import app.analytics.AnalyticsTracker
import app.log.Encryptor
import app.repository.RobotRepository
import app.robot.model.RobotInfo
import app.robot.model.RobotServerModel
import app.robot.model.ServerStatus
import app.network.ApiResponse
import app.network.ResponseCallback
import app.callbacks.DataCallback
import app.callbacks.ResultCallback
import app.requests.DeviceInfoRequest
import app.requests.LinkMotorUnitRequest
import app.requests.PasswordRequest
import app.requests.RefreshTokenRequest
import app.requests.RegisterRequest
import app.requests.RobotInfoRequest
import app.responses.ResponseData

object AccountRequests {
    fun registerAccount(email: String, firstName: String, lastName: String, muSerial: String, robotName: String, language: String, callback: ResponseCallback) {
        // The motor unit serial is encrypted with a key derived from the email before it goes into
        // the request; the other methods send serials as given.
        val encryptedMuSerial = Encryptor().encryptWithEmailKey(muSerial, email)
        val request: RegisterRequest = RegisterRequest(email, firstName, lastName, encryptedMuSerial, robotName, language)

        CymeriaApiManager.instance.sendRequest(request, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {

                // On failure the repository's robot is left unchanged, but the raw response is
                // still passed on below.
                if (response.isSuccess) {
                    val registerResponse = RobotInfo(response.data)
                    RobotRepository.getInstance().getRobot().getBleScanResult().robotServerModel.isRegister = registerResponse.isRegistered()
                    RobotRepository.getInstance().getRobot().getBleScanResult().robotServerModel.name = registerResponse.getRobotName()
                }

                callback.onResponse(response)
            }
        })
    }

    fun loginWithRefreshToken(refreshToken: String, email: String, callback: ResponseCallback?) {
        AnalyticsTracker.GeneralEvents.instance.trackRefreshToken(EventAction.INVOKE, "")
        CymeriaApiManager.instance.sendRequest(RefreshTokenRequest(refreshToken, email), object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                // The caller is notified before the response analytics event, which records
                // "success" or "fail" from isSuccess; a null callback still gets both analytics
                // events.
                callback?.onResponse(response)
                AnalyticsTracker.GeneralEvents.instance.trackRefreshToken(EventAction.RESPONSE, if (response.isSuccess) "success" else "fail")
            }
        })
    }

    fun configureDevice(muSerial: String, pwsType: String, callback: DataCallback) {

        AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.INVOKE, "")

        CymeriaApiManager.instance.sendRequest(PasswordRequest(muSerial, pwsType), object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                // robotModel stays null for any non-success response, so the callback receives the
                // response code with a null model and has to check both.
                var robotModel: RobotServerModel? = null

                if (response.isSuccess) {

                    robotModel = RobotServerModel(response.data)
                }

                callback.onData(response.code, robotModel)
                AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.RESPONSE, "")
            }
        })
    }

    fun fetchDeviceInfo(muSerial: String, callback: ResultCallback) {
        val deviceInfoRequest: DeviceInfoRequest = DeviceInfoRequest(muSerial)

        CymeriaApiManager.instance.sendRequest(deviceInfoRequest, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                var responseData: ResponseData? = null
                if (response.isSuccess) {
                    responseData = ResponseData(response.data)
                }

                // The integer response code is mapped through ServerStatus.fromStatusCode, whereas
                // configureDevice and fetchRobotInfo pass the raw code to their callbacks.
                callback.onResult(ServerStatus.fromStatusCode(response.code), responseData)
            }
        })
    }
    /**
     * Same flow as configureDevice, with a RobotInfoRequest keyed by the serial, and it logs the
     * same refresh-robot-details analytics events.
     */
    fun fetchRobotInfo(serial: String, callback: DataCallback){

        AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.INVOKE, "")
        CymeriaApiManager.instance.sendRequest(RobotInfoRequest(serial), object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                var robotModel: RobotServerModel? = null

                if (response.isSuccess) {

                    robotModel = RobotServerModel(response.data)
                }

                callback.onData(response.code, robotModel)
                AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.RESPONSE, "")
            }
        })
    }

    fun linkMotorUnit(robotSerial: String, motorUnitSerial: String, callback: ResponseCallback) {

        CymeriaApiManager.instance.sendRequest(LinkMotorUnitRequest(robotSerial, motorUnitSerial), object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                // Pure pass-through, with no parsing, repository update or analytics.
                callback.onResponse(response)
            }
        })
    }


}
