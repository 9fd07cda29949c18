/*
 * Queries cycle history items for one motor unit serial from DynamoDB through a mapper built in
 * initialize, which has to run first. retrieveHistoryWithLimit builds the query on the caller's
 * thread and runs it on a new thread, so the callback is invoked from that worker thread with
 * either the filtered items and Success or null and FetchHistoryFailed.
 */
package app.aws

import app.history.HistoryCallback
import app.log.Logger
import app.robot.model.RobotStatus
import app.sdk.SdkConfig
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBQueryExpression
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator
import com.amazonaws.services.dynamodbv2.model.Condition
import com.cymeria.iot.sdk.data.internal.remote.robotnetwork.wifi.history.CycleHistoryItem

internal class DynamoDbHistoryClient(private val awsCredentialsProvider: BasicSessionCredentials) {
    private var client: AmazonDynamoDBClient? = null
    private var mapper: DynamoDBMapper? = null

    fun initialize() {
        client = AmazonDynamoDBClient(awsCredentialsProvider).apply {
            setRegion(IotEndpoints.getRegion())
            // The endpoint is overridden only when the SDK configuration supplies one; otherwise
            // the region alone decides it.
            SdkConfig.dynamoDbEndpoint?.let { setEndpoint(it) }
        }
        mapper = DynamoDBMapper.builder().dynamoDBClient(client).build()
    }

    private fun runHistoryQuery(queryExpression: DynamoDBQueryExpression<CycleHistoryItem>, callback: HistoryCallback?) {
        try {
            Logger.logNotice(this, "retrieveHistoryWithLimit thread " + Thread.currentThread() + " queryPage queryExpression = " + queryExpression)
            // Fetches a single page; if initialize has not run the mapper is null and the callback
            // gets an empty list with Success.
            val queryPage = mapper?.queryPage(CycleHistoryItem::class.java, queryExpression)
            val items = queryPage?.results

            val resultList = items?.filter {
                // Pickup records and items without system data are dropped after the limit is
                // applied, so fewer than limit items may come back.
                it.pickup == false && it.systemData.isNullOrEmpty() == false
            } ?: emptyList()
            callback?.onHistoryResult(resultList, RobotStatus.Success())
        } catch (ex: Exception) {
            Logger.logError(this, "retrieveHistoryWithLimit Exception = " + ex.localizedMessage)
            Logger.logException(ex)
            callback?.onHistoryResult(null, RobotStatus.FetchHistoryFailed(ex.localizedMessage))
        }
    }

    fun retrieveHistoryWithLimit(turnOnCount: Int, limit: Int, motorUnitSerial: String, comparisonOperator: ComparisonOperator, callback: HistoryCallback?) {
        Logger.logNotice(this, "retrieveHistoryWithLimit turnOnCount = $turnOnCount limit = $limit motorUnitSerial = $motorUnitSerial")

        val partitionKeyObject = CycleHistoryItem().apply {
            this.motorUnitSerial = motorUnitSerial
        }

        try {
            val queryExpression = DynamoDBQueryExpression<CycleHistoryItem>().apply {
                setHashKeyValues(partitionKeyObject)
                // Descending range key order returns the highest turn-on counts first.
                setScanIndexForward(false)
                // A limit below 2 becomes 10, so 1 or 0 gives 10, while 7 stays 7.
                setLimit(if (limit < 2) 10 else limit)
                withRangeKeyCondition("rTurnOnCount",
                    Condition()
                        .withComparisonOperator(comparisonOperator)
                        .withAttributeValueList(AttributeValue().withN(turnOnCount.toString()))
                )
            }
            Thread { runHistoryQuery(queryExpression, callback) }.start()
        } catch (ex: Exception) {
            Logger.logError(this, "retrieveHistoryWithLimit Exception = " + ex.localizedMessage)
            Logger.logException(ex)
            callback?.onHistoryResult(null, RobotStatus.FetchHistoryFailed(ex.localizedMessage))
        }
    }
}
