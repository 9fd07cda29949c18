/*
 * Declares the token and robot calls to the account service. Each is a JsonRequest with a fixed
 * path whose arguments become named fields of a JSON POST body. This RegisterRequest is a separate
 * class from the one in app.request and posts to robot/register.
 */
package app.requests

import app.network.JsonRequest

class RefreshTokenRequest(refreshToken: String, email: String) :
    JsonRequest("user/refreshToken", "refreshToken" to refreshToken, "email" to email)

/** Temporary cloud credentials for the robot whose motor unit serial is given (encrypted). */
class DeviceInfoRequest(encryptedMuSerial: String) : JsonRequest("robot/deviceInfo", "muSerial" to encryptedMuSerial)

/**
 * The encrypted serial is sent as "muSerial", and the robot's chosen name as "robotName".
 */
class RegisterRequest(email: String, firstName: String, lastName: String, encryptedMuSerial: String, robotName: String, language: String) :
    JsonRequest("robot/register", "email" to email, "firstName" to firstName, "lastName" to lastName, "muSerial" to encryptedMuSerial, "robotName" to robotName, "language" to language)

class PasswordRequest(muSerial: String, pwsType: String) : JsonRequest("robot/configure", "muSerial" to muSerial, "pwsType" to pwsType)

class RobotInfoRequest(serial: String) : JsonRequest("robot/info", "serial" to serial)

class LinkMotorUnitRequest(robotSerial: String, motorUnitSerial: String) :
    JsonRequest("robot/linkMotorUnit", "robotSerial" to robotSerial, "motorUnitSerial" to motorUnitSerial)

/**
 * The serial is sent under the key "robotSN", while RobotInfoRequest uses "serial".
 */
class GetFeaturesRequest(robotSN: String) : JsonRequest("robot/features", "robotSN" to robotSN)
