package com.cymeria.iot.sdk.data.external.manager

import androidx.annotation.Keep

/**
 * Result of an account call: the status map (code to message) and the response data, if any.
 */
@Keep
interface CymeriaCallback {
    /**
     * response may be null, so check it before reading data.
     */
    fun onComplete(status: Map<String, String>, response: Map<String, Any>?)
}
