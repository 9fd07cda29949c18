package app.sdk

import app.analytics.EventAction
import app.analytics.AnalyticsTracker
import app.log.Logger
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import org.json.JSONObject
import java.io.IOException

object SdkConfig {
    lateinit var appKey: String
    lateinit var env: ServerEnvironment

    /** Where the account service, AWS IoT and DynamoDB are reached: the environment's, unless the config names others. */
    var baseUrl = ""
    var iotEndpoint: String? = null
    var dynamoDbEndpoint: String? = null

    private val isEnvSet get() = ::env.isInitialized
    private val hasAppKey get() = ::appKey.isInitialized && appKey.isNotEmpty()
    val isReady get() = hasAppKey && isEnvSet
    var enabled = true
    var supportsFeatures = false
        private set
    private var isPrimaryBrand = false
    val manufacturer get() = Manufacturer.findByAppKey(appKey)
    /**
     * True only for Poolbot or PoolbotTech in a build whose type is not "release".
     */
    private val isSandboxRelease get() = (manufacturer == Manufacturer.Poolbot() || manufacturer == Manufacturer.PoolbotTech()) && BuildConfig.BUILD_TYPE.equals("release").not()

    fun loadConfig(fileName: String) {
        parseConfig(readAssetFile(fileName))
    }

    /**
     * The parameter holds the file's JSON text, not a name. Null or empty, as a missing or
     * unreadable asset gives, logs an error and leaves appKey
     * and env unset, so isReady stays false.
     */
    private fun parseConfig(fileName: String?) {
        if (fileName.isNullOrEmpty()) {
            Logger.logError(this, "Fatal error - PoolbotSDK - config file is corrupted - file name is empty")
            AnalyticsTracker.GeneralEvents.instance.trackSdkConfiguration(EventAction.RESPONSE, "plist_file_not_exist")
            return
        }
        // This sits outside the try, so malformed JSON throws out of loadConfig instead of being
        // tracked as "fail".
        val json = JSONObject(fileName)

        try {
            appKey = json.getString("appkey")
            // first throws NoSuchElementException when no SdkEnvironment code matches; the catch
            // below then reports "fail" with appKey already assigned.
            env = ServerEnvironment.values().first { it.label == json.getString("env") }
            baseUrl = json.optString("baseUrl", env.url)
            iotEndpoint = json.optString("iotEndpoint").ifEmpty { null }
            dynamoDbEndpoint = json.optString("dynamoDbEndpoint").ifEmpty { null }
            AnalyticsTracker.GeneralEvents.instance.trackSdkConfiguration(EventAction.RESPONSE, "success")
            // These flags depend on manufacturer, which reads appKey, so they must follow its
            // assignment.
            supportsFeatures = isSandboxRelease
            isPrimaryBrand = (manufacturer == Manufacturer.Aqualine())
        } catch (exc: Exception) {
            AnalyticsTracker.GeneralEvents.instance.trackSdkConfiguration(EventAction.RESPONSE, "fail")
            Logger.logError(this, "Fatal error - PoolbotSDK - config file is corrupted")
            Logger.logException(exc)
        }
    }

    private fun readAssetFile(filename: String): String {
        var json = ""
        try {
            val context = CymeriaIoTSDK.context
            val assetManager = context?.assets
            // With no SDK context, input stays null and an empty string is returned without any
            // error being logged.
            val input = if (context != null && assetManager != null)
                assetManager.open(filename)
            else
                null
            // available() gives the size in one read for an asset stream; a single read fills the
            // buffer.
            val size = input?.available() ?: 0
            val buffer = ByteArray(size)
            input?.read(buffer)
            input?.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (exc: IOException) {
            AnalyticsTracker.GeneralEvents.instance.trackSdkConfiguration(EventAction.RESPONSE, "plist_file_not_exist")
            Logger.logError(this, "PoolbotSDK-Info.plist config file file not exist in the assets dictionary")
            Logger.logException(exc)
        }

        return json
    }

    fun start() {
        // Events stored for any brand other than Aqualine are discarded; Aqualine
        // flushes them. manufacturer reads appKey, which throws if loadConfig never set it.
        if (manufacturer != Manufacturer.Aqualine() && !isPrimaryBrand) {
            AnalyticsTracker.instance.clearStoredEvents()
        } else {
            AnalyticsTracker.instance.flushEvents()
        }
        AnalyticsTracker.GeneralEvents.instance.trackSdkConfiguration(EventAction.INVOKE, "start")
    }
}
