/*
 * Declares the user-account calls as JsonRequest subclasses. Each one fixes a path on the account
 * service and turns its constructor arguments into named fields of a JSON POST body.
 */
package app.request

import app.network.JsonRequest

class LoginRequest(email: String, password: String) :
    JsonRequest("user/login", "email" to email, "password" to password)

/**
 * The four values go into the body as given, under the same names.
 */
class GarvovexLoginRequest(email: String, sessionToken: String, accessKey: String, secretKey: String) :
    JsonRequest("user/partnerLogin", "email" to email, "sessionToken" to sessionToken, "accessKey" to accessKey, "secretKey" to secretKey)

class RegisterRequest(firstName: String, lastName: String, email: String, password: String) :
    JsonRequest("user/register", "firstName" to firstName, "lastName" to lastName, "email" to email, "password" to password)

class SocialLoginRequest(token: String, provider: String, email: String, firstName: String, lastName: String) :
    JsonRequest("user/socialLogin", "token" to token, "provider" to provider, "email" to email, "firstName" to firstName, "lastName" to lastName)

class CheckEmailRequest(email: String) : JsonRequest("user/checkEmail", "email" to email)

class ResetPasswordRequest(email: String) : JsonRequest("user/resetPassword", "email" to email)

/**
 * Some constructor names differ from the JSON keys: languageCode goes out as "language", userName
 * as "firstName" and userLastName as "lastName".
 */
class DeleteAccountRequest(languageCode: String, robotSN: String, userName: String, userLastName: String) :
    JsonRequest("user/delete", "language" to languageCode, "robotSN" to robotSN, "firstName" to userName, "lastName" to userLastName)
