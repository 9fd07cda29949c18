/*
 * Declares the SDK's account operations. Most report asynchronously through a CymeriaCallback,
 * which may be null everywhere except deleteAccount. logout and isLoggedIn answer directly with a
 * Boolean.
 */
package com.cymeria.iot.sdk.data.external.manager.login

import androidx.annotation.Keep
import com.cymeria.iot.sdk.data.external.manager.CymeriaCallback

@Keep
interface CymeriaLoginInterface {
    fun checkIfEmailExists(email: String, callback: CymeriaCallback?)

    fun connectWithSocial(token: String, provider: String, email: String, firstName: String, lastName: String, callback: CymeriaCallback?)

    /**
     * Takes an existing session token and key pair in place of a password.
     */
    fun connectWithGarvovex(email: String, sessionToken: String, accessKey: String, secretKey: String, callback: CymeriaCallback?)

    fun logout(): Boolean

    fun login(email: String, password: String, callback: CymeriaCallback?)

    fun isLoggedIn(): Boolean

    fun registerUser(firstName: String, lastName: String, email: String, password: String, callback: CymeriaCallback?)

    fun resetPassword(email: String, callback: CymeriaCallback?)

    fun deleteAccount(languageCode: String, robotSN: String, userName: String, userLastName: String, callback: CymeriaCallback)
}
