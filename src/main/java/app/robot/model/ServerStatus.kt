/*
 * Lists the known server result codes as subclasses, each carrying a fixed code and message.
 * Statuses are compared by value, and fromStatusCode turns a raw integer into the matching status.
 */
package app.robot.model

import app.repository.FeaturesManager

sealed class ServerStatus(val statusCode: Int, val message: String) :
    MapConvertible {

    class SuccessStatus() : ServerStatus(1, "Success")
    class FailedStatus() : ServerStatus(-1, "Failed")
    class UnknownErrorStatus() : ServerStatus(-1000, "Unknown Error")
    class FeaturesNotFoundStatus() : ServerStatus(-17, "features not found")
    class PermissionsDeniedStatus() : ServerStatus(-18, "get features - permissions denied")
    class UserNotFoundStatus() : ServerStatus(-19, "user not found")
    class RobotNotRelatedStatus() : ServerStatus(-20, "Robot not related to user")
    /**
     * Yields a single entry keyed by the code as text, for example UserNotFoundStatus gives
     * {"-19": "user not found"}.
     */
    override fun toMap(): Map<String, String> = mapOf("$statusCode" to message)

    override fun toMap(features: FeaturesManager): Map<String, Any> = super.toMap(features)

    /**
     * Equality compares only code and message, so two separately built SuccessStatus() instances
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerStatus) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // For SuccessStatus this is 1 * 31 + "Success".hashCode(), which stays consistent with
        // equals.
        return statusCode * 31 + message.hashCode()
    }

    override fun toString(): String {
        return "ServerStatus(statusCode=$statusCode, message='$message')"
    }

    companion object {
        val all: List<ServerStatus> = listOf(
            SuccessStatus(),
            FailedStatus(),
            UnknownErrorStatus(),
            FeaturesNotFoundStatus(),
            PermissionsDeniedStatus(),
            UserNotFoundStatus(),
            RobotNotRelatedStatus()
        )

        /**
         * The codes in all are distinct, so at most one status matches. An unlisted code such as 5
         * falls back to a new UnknownErrorStatus with code -1000.
         */
        fun fromStatusCode(statusCode: Int): ServerStatus =
            all.find { it.statusCode == statusCode } ?: UnknownErrorStatus()


    }
}
