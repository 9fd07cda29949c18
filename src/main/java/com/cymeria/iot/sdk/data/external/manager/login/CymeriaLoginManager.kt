/*
 * Exposes account operations as one shared object whose methods pass their arguments straight to
 * LoginService, so sign-in, social or Garvovex sign-in, registration, password reset, logout and
 * account deletion behave as LoginService defines them. Some calls write a trace line first; those
 * lines carry emails and names but never the password, session token or keys.
 */
package com.cymeria.iot.sdk.data.external.manager.login

import app.account.LoginService
import app.log.Logger
import androidx.annotation.Keep
import com.cymeria.iot.sdk.data.external.manager.CymeriaCallback

@Keep
object CymeriaLoginManager : CymeriaLoginInterface {


    /**
     * Forwards without a trace line, as connectWithSocial, resetPassword and deleteAccount also
     * do.
     */
    override fun checkIfEmailExists(email: String, callback: CymeriaCallback?) {
        LoginService.checkIfEmailExists(email, callback)

    }

    override fun connectWithSocial(
        token: String,
        provider: String,
        email: String,
        firstName: String,
        lastName: String,
        callback: CymeriaCallback?
    ) {
        LoginService.connectWithSocial(token, provider, email, firstName, lastName, callback)

    }

    override fun connectWithGarvovex(
        email: String,
        sessionToken: String,
        accessKey: String,
        secretKey: String,
        callback: CymeriaCallback?
    ) {
        Logger.logTrace(this, "connectWithGarvovex email = $email")
        LoginService.connectWithGarvovex(email, sessionToken, accessKey, secretKey, callback)
    }

    override fun logout(): Boolean {
        Logger.logTrace(this, "logout")
        // The Boolean from LoginService is returned unchanged.
        return LoginService.logout()
    }

    override fun login(email: String, password: String, callback: CymeriaCallback?) {
        Logger.logTrace(this, "login email = $email")
        LoginService.login(email, password, callback)
    }

    override fun isLoggedIn(): Boolean {
        // Read once into a local so the logged value is exactly the one returned.
        val isLoggedIn = LoginService.isLoggedIn()
        Logger.logTrace(this, "isLoggedIn $isLoggedIn")
        return isLoggedIn
    }

    override fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        callback: CymeriaCallback?
    ) {
        Logger.logTrace(this, "registerUser firstName = $firstName lastName = $lastName email = $email")
        LoginService.registerUser(firstName, lastName, email, password, callback)
    }

    override fun resetPassword(email: String, callback: CymeriaCallback?) {
        LoginService.resetPassword(email, callback)
    }

    /**
     * Unlike the other callbacks in this object, this one is non-null, so callers must always
     * supply it.
     */
    override fun deleteAccount(
        languageCode: String,
        robotSN: String,
        userName: String,
        userLastName: String,
        callback: CymeriaCallback
    ) {
        LoginService.deleteAccount(languageCode, robotSN, userName, userLastName, callback)

    }

}
