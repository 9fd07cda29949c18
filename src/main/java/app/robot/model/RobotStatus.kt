/*
 * Defines the status codes and messages for robot, registration, connection and command
 * operations, each as a nested subclass of one base class. Statuses compare and hash by code
 * alone. Each status carries a list that starts with itself and grows through addChild or merge,
 * and toMap turns that list into a code-to-message map. The companion holds lookup lists that turn
 * a numeric server code back into a status.
 */
package app.robot.model

import app.repository.FeaturesManager

/**
 * The constructor is private, so only the nested subclasses here can create statuses; each one
 * fixes its code, and its message is either fixed or built from an error argument.
 */
abstract class RobotStatus private constructor(val code: Int, val message: String) : MapConvertible {

    /**
     * Owned per instance; toMap reads it in order, so the first entry is always this status
     * itself.
     */
    private val children: MutableList<RobotStatus> = ArrayList()

    /**
     * Runs before any subclass body, so a status that was never merged still reports itself:
     * Success().toMap() gives "1" to "Success".
     */
    init {
        children.add(this)
    }


    /*
        Maps each status code, as a string, to its message, keeping the order of the given list.
     */
    private fun mapByCode(errorCodeHolders: List<RobotStatus>) : Map<String, String>
    {
        return errorCodeHolders.associate { it.code.toString() to it.message }
    }


    /**
     * Appends with no duplicate check; if the added status shares a code already listed, toMap
     * keeps that key's first position but the later message.
     */
    fun addChild(status: RobotStatus) {
        children.add(status)
    }

    /** Adds the other status's entries after this one's, so toMap reports both. */
    fun merge(other: RobotStatus) {
        // The in check uses the code-based equals, so codes already present are skipped; Success
        // merged with GeneralError("x") maps 1 and -101, and merging it again adds nothing.
        other.children.forEach { if (it !in children) children.add(it) }
    }

    /**
     * Only code is compared, so GeneralError("a") equals GeneralError("b") and merge treats them
     * as one.
     */
    override fun equals(other: Any?): Boolean {

        return when (other) {
            is RobotStatus -> {
                code == other.code
            }

            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int = code

    val isSuccess: Boolean get() = code == SUCCESS.code

    override fun toMap(): Map<String, String> {
        return mapByCode(children)
    }

    override fun toMap(featuresManager: FeaturesManager): Map<String, Any> {
        return MapConvertible.defaultMapFor(this,  featuresManager)
    }

    /**
     * Shows only this status, not its children, e.g. {-92, Robot is not connected}.
     */
    override fun toString(): String = "{$code, $message}"


    class Success : RobotStatus(1,"Success")

    class WifiConnectInProgress : RobotStatus(2, "Wifi connection in progress, params received by pws")

    class LanguageNotExists : RobotStatus(-1, " Language Not Exists")

    class SerialNumberNotExists : RobotStatus(-2, "Serial Number Not Exists")

    class ProductNotSupported : RobotStatus(-3, "Application Does Not Support Product")

    class BrandNotSupported : RobotStatus(-4, "Application Does Not Support Brand")

    class RobotNotAuthorized : RobotStatus(-5, " Robot Not Authorized")

    class MotorUnitNotExists : RobotStatus(-6, "Motor Unit Not Exists In Database")

    class EmailAlreadyExists : RobotStatus(-7, "Email Already Exists")

    class RegistrationError : RobotStatus(-8, "General Error In Registration")

    class InvalidCredentials : RobotStatus(-9, "User Name Or Password Are Incorrect")

    class ForgotPasswordNotSent : RobotStatus(-10, "Forgot Password Not Sent")

    class SaveSettingError : RobotStatus(-11, "Save Setting Error")

    class RobotNotSupportedByApp : RobotStatus(-12, "Robot Not Supported By App")

    class FreeMu : RobotStatus(-13, "Free Mu")

    class NewBlePowerSupply : RobotStatus(-15, "New BLE power supply")

    class NewIotPowerSupply : RobotStatus(-16, "new IOT power supply")

    class FeaturesNotFound : RobotStatus(-17, "features not found")

    class FeaturesPermissionDenied : RobotStatus(-18, "get features - permissions denied")

    class UserNotFound : RobotStatus(-19, "user not found")

    class RobotNotRelatedToUser: RobotStatus(-20, "Robot not related to user")



    class GpsOff : RobotStatus(-79, "gps is off")
    class LocationPermissionNotGranted: RobotStatus(-80, "Location permission not granted")
    class BleError: RobotStatus(-81, "Ble error")
    class BluetoothOff: RobotStatus(-82, "Bluetooth is disable or off")
    /**
     * Statuses taking an error string build the message once at construction, e.g.
     * FetchHistoryFailed("timeout") reads "Fetch History data fail: - timeout".
     */
    class FetchHistoryFailed(error: String): RobotStatus(-83,  "Fetch History data fail: - $error")
    class HistoryDataNotReady: RobotStatus(-84, "History data from the DB is not ready")
    class SwitchMotorUnitFailed(error: String): RobotStatus(-85,  "Switch motor unit failed - $error")
    class BleComponentNotReady: RobotStatus(-86, "BLE Component is not ready")
    class SwitchMotorUnitPartialError(error: String): RobotStatus(-87, "Switch motor unit succeeded but error occur - $error")
    class SwitchConnectionFailed(error: String): RobotStatus(-88, "Fail to Switch connection - $error")
    /**
     * The empty default leaves a message ending in "- ", such as "Fail to disconnect from Robot -
     * ".
     */
    class DisconnectFailed(error: String = ""): RobotStatus(-89, "Fail to disconnect from Robot - $error")
    class InvalidCommandArgs(error: String): RobotStatus(-90, "Invalid Args for command - $error")
    class RobotDataNotReady: RobotStatus(-91, "Internal data from the robot and PWS not ready")
    class RobotNotConnected: RobotStatus(-92, "Robot is not connected")
    class UserNotLoggedIn: RobotStatus(-93, "User is not logged in to Acme cloud")
    class SendCommandFailed: RobotStatus(-94, " Fail to send command")
    class ConnectToRobotFailed(error: String = ""): RobotStatus(-95, "Fail to connect to Robot - $error")
    class NoCompatibleRobots: RobotStatus(-96, "No Compatible Robots Found")
    class InvalidQrCode : RobotStatus(-97, "Invalid qr code")
    class RobotNotFound : RobotStatus(-98, "Robot not found / in range")
    class UnknownStatus : RobotStatus(-99, "Unknown status")
    class NoInternetConnection : RobotStatus(-100, "No Internet Connection")
    class GeneralError(error: String = "") : RobotStatus(-101, "GeneralError - $error")
    class WritePwsResponseAckError : RobotStatus(-140, "Write to PWS Response - Robot ACK Error")
    class PwsWifiIpAddressError : RobotStatus(-146, "PWS_Wifi Response - pws IP address error")
    class PwsWifiAwsConnectError : RobotStatus(-147, "PWS_Wifi Response - cannot connect to aws")
    class PwsWifiConnectError : RobotStatus(-148, "PWS_Wifi Response - cannot connect to wifi")
    class PwsWifiNoSignal : RobotStatus(-149, "PWS_Wifi Response - no wifi signal")
    class NoAwsConnection : RobotStatus(-160, "No Connection to AWS")
    class FeatureNotEnabledForSerial : RobotStatus(-161, "This feature is not enable/available for this robot serial number")
    class FeatureNotAvailableForAppKey : RobotStatus(-162, "This feature is not available for this AppKey")
    class FetchRobotFeaturesFailed(error: String = ""): RobotStatus(-163, "Fail to fetch robot features - $error")
    class RequiresPwsOff : RobotStatus(-164, "This Command require the PWS to be in off state")
    class CommandModeAlreadyRunning : RobotStatus(-165, "Can't execute command while current mode already running")
    class RepeatModeNoDays : RobotStatus(-166, "can't define Set Repeat mode unless at least one day is set")
    class RequiresPwsOn : RobotStatus(-167, "This Command require the PWS to be in on state")
    class RequiresPwsOnAndRobotScanning : RobotStatus(-168, "This Command require the PWS to be in on state and the Robot in Scanning state")

    class UnknownError: RobotStatus(-1000, "Unknown Error")


    /** Builds the success status. */
    object StatusFactory {
        // Returns a new instance on each call, not the shared SUCCESS.
        fun success(): RobotStatus = Success()
    }

    companion object
    {
        // Single shared instance; it must stay declared before ROBOT_STATUSES and
        // REGISTRATION_STATUSES, because companion properties initialise in order and those lists
        // would otherwise hold null.
        val SUCCESS: Success = Success()

        /** The status a parsed command argument starts with, kept unless parsing finds an error. */
        val defaultStatus: RobotStatus get() = Success()

        // Like defaultStatus, success() and default() build a new Success on each call, so callers
        // can add children without touching SUCCESS.
        fun success(): RobotStatus = Success()

        fun default(): RobotStatus = Success()

        /** The status a server reply code stands for: success, or one of the known error codes. */
        fun fromCode(code: Int): RobotStatus? = if (isSuccessCode(code)) Success() else findStatus(code)


        // Holds one instance per listed code between -1 and -20; codes not listed, such as 2, -15
        // or -92, make findStatus and fromCode return null. Lookups return these same instances,
        // so addChild or merge on a result changes later lookups.
        val ALL_STATUSES: List<RobotStatus> = listOf(
            LanguageNotExists(),
            SerialNumberNotExists(),
            ProductNotSupported(),
            BrandNotSupported(),
            RobotNotAuthorized(),
            MotorUnitNotExists(),
            EmailAlreadyExists(),
            RegistrationError(),
            InvalidCredentials(),
            ForgotPasswordNotSent(),
            SaveSettingError(),
            RobotNotSupportedByApp(),
            FreeMu(),
            FeaturesNotFound(),
            FeaturesPermissionDenied(),
            UserNotFound(),
            RobotNotRelatedToUser()
        )

        // Unlike ALL_STATUSES this includes SUCCESS, so findRobotStatus(1) returns that shared
        // instance.
        val ROBOT_STATUSES = listOf(
            SUCCESS,
            SerialNumberNotExists(),
            ProductNotSupported(),
            BrandNotSupported(),
            RobotNotAuthorized(),
            MotorUnitNotExists(),
            RobotNotSupportedByApp(),
            FreeMu()
        )

        // Registration replies: success plus codes -7, -8 and -9.
        val REGISTRATION_STATUSES = listOf(
            SUCCESS,
            EmailAlreadyExists(),
            RegistrationError(),
            InvalidCredentials()
        )


        // Each lookup scans its list and returns the first status with that code, or null.
        fun findRegistrationStatus(code: Int) : RobotStatus? = REGISTRATION_STATUSES.find{it.code == code}
        fun findRobotStatus(code: Int) : RobotStatus? = ROBOT_STATUSES.find{it.code == code}
        fun findStatus(code : Int) : RobotStatus? = ALL_STATUSES.find {it.code == code}
        // Creates a Success only to read its code, so the test is code == 1.
        fun isSuccessCode(code: Int): Boolean = code == Success().code
    }

}
