/*
 * Receives each account-service reply as one ApiResponse, successful or not.
 */
package app.network

interface ResponseCallback {
    fun onResponse(response: ApiResponse)
}
