package app.aws

import app.sdk.SdkConfig
import app.sdk.ServerEnvironment
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions

object IotEndpoints {
    /**
     * Endpoint and region switch on the same environment, so they change together, unless the
     * config file names another endpoint. Both whens are exhaustive, so a new environment fails
     * to compile until it is added here.
     */
    fun getEndpoint(): String {
        SdkConfig.iotEndpoint?.let { return it }
        return when (SdkConfig.env) {
            ServerEnvironment.TEST -> "iot-test.example"
            ServerEnvironment.DEVELOPMENT -> "iot-dev.example"
            ServerEnvironment.PRODUCTION -> "iot-prod.example"
        }
    }

    fun getRegion(): Region {
        return when (SdkConfig.env) {
            ServerEnvironment.TEST -> Region.getRegion(Regions.EU_CENTRAL_1)
            ServerEnvironment.DEVELOPMENT -> Region.getRegion(Regions.US_EAST_2)
            ServerEnvironment.PRODUCTION -> Region.getRegion(Regions.EU_WEST_1)
        }
    }
}
