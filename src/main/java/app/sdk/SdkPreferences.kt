/*
 * Keeps the SDK's persisted state in one private SharedPreferences file, reached through a single
 * shared instance. Model objects are stored as JSON text: setters go through toJsonString, and
 * getters go through parseJson, which builds an empty model by reflection and fills it from the
 * text. Analytics events are kept as a string set that addAnalyticsEvent grows and
 * clearAnalyticsEvents removes. Writes use apply, so reads in the same process see them at once.
 */
package app.sdk

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsEvent
import app.log.Logger
import app.robot.model.JsonModel
import app.robot.model.PwsFeaturesModel
import app.robot.model.RobotModel
import app.robot.model.User
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType
import model.features.RobotFeatures
import robot.connection.CommunicationType

class SdkPreferences private constructor() {
    companion object {
        /**
         * JvmName makes the Java getter instance(); getInstance below is supplied separately.
         */
        @get:JvmName("instance")
        val instance: SdkPreferences = SdkPreferences()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Lazy, so the file opens on first access; it throws if CymeriaIoTSDK.context is still null
     * then.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        val context = CymeriaIoTSDK.context
        context!!.getSharedPreferences("com.cymeria.iot.sdkCymeria_Preferences", Context.MODE_PRIVATE)
    }

    /**
     * mapNotNull drops entries that fail to parse, so the list can be shorter than the stored set.
     */
    val analyticsEvents: List<AnalyticsEvent>?
        get() = sharedPreferences.getStringSet("analytics_events", emptySet())?.mapNotNull { it?.let { parseJson(it, AnalyticsEvent::class.java) } }

    /**
     * With nothing stored, the Bluetooth type's name is mapped back through fromCommunicationName.
     */
    var communicationType: CommunicationType
        get() = CommunicationType.fromCommunicationName(sharedPreferences.getString("last_communicationType", null)
                ?: CommunicationType.bluetoothType.getName())
        set(value) = putString("last_communicationType", value.getName())

    /**
     * valueOf throws if the stored name matches no constant; AUTO applies only when nothing is
     * stored.
     */
    var connectivityType: RobotConnectivityType
        get() = RobotConnectivityType.valueOf(sharedPreferences.getString("last_robotConnectivityType", null)
                ?: RobotConnectivityType.AUTO.name)
        set(value) = putString("last_robotConnectivityType", value.name)

    /**
     * A missing key yields "{}", so fromJson still runs on an empty object.
     */
    var lastRobot: RobotModel?
        get() = parseJson(sharedPreferences.getString("last_robot", "{}"), RobotModel::class.java)
        set(value) = putString("last_robot", toJsonString(value))

    var currentUser: User?
        get() = parseJson(sharedPreferences.getString("current_user", "{}"), User::class.java)
        set(value) = putString("current_user", toJsonString(value))

    /**
     * Here the default is an empty string, which fromJson receives as is.
     */
    var pwsFeatures: PwsFeaturesModel?
        get() = parseJson(sharedPreferences.getString("pws_features", ""), PwsFeaturesModel::class.java)
        set(value) = putString("pws_features", toJsonString(value))

    var prefsFeatures: RobotFeatures?
        get() = parseJson(sharedPreferences.getString("prefs_features", "{}"), RobotFeatures::class.java)
        set(value) = putString("prefs_features", toJsonString(value))


    /**
     * The class needs a public no-argument constructor and must implement JsonModel. Failures in
     * construction, the cast or fromJson are logged and give null.
     */
    private fun <T> parseJson(str: String?, javaClass: Class<T>): T? {
        if (str == null) return null

        try {
            val jsonInterface = javaClass.newInstance() as JsonModel
            return jsonInterface.fromJson(str) as T
        } catch (exc: Exception) {
            Logger.logException(exc)
        }

        return null
    }

    /**
     * Gives null only when toJson throws. addAnalyticsEvent then skips the event, and the property
     * setters pass null to putString.
     */
    private fun toJsonString(jsonInterface: JsonModel?): String? {
        return try {
            val json = jsonInterface?.toJson()
            json.toString()
        } catch (exc: Exception) {
            Logger.logException(exc)
            null
        }
    }

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The default is non-null, so a missing key still gives a set.
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return sharedPreferences.getStringSet(key, defaultValue)!!
    }

    fun putStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun clearAnalyticsEvents() {
        sharedPreferences.edit().remove("analytics_events").apply()
    }

    /**
     * Copies the stored set before adding, because the set SharedPreferences returns must not be
     * modified. An event whose JSON text is already stored adds nothing.
     */
    fun addAnalyticsEvent(value: AnalyticsEvent) {
        toJsonString(value)?.let { json ->
            val oldSet = getStringSet("analytics_events", mutableSetOf())
            putStringSet("analytics_events", oldSet.toMutableSet().also { it.add(json) })
        }
    }

    /**
     * Afterwards prefsFeatures falls back to parsing "{}".
     */
    fun clearPrefsFeatures() {
        sharedPreferences.edit().remove("prefs_features").apply()
    }

    fun clearPwsFeatures() {
        sharedPreferences.edit().remove("pws_features").apply()
    }
}
