/*
 * Wraps the history client with a fixed LE condition, so results are cycles at or below the given
 * turn-on count, with a floor of five on the limit.
 */
package app.aws

import app.history.HistoryCallback
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator

internal class CycleHistoryQuery(
    private val dynamoDB: DynamoDbHistoryClient = AwsServices.dynamoDB
) {

    private fun queryWithOperator(turnOnCount: Int, limit: Int, motorUnitSerial: String, operator: ComparisonOperator, callback: HistoryCallback?) {
        dynamoDB.retrieveHistoryWithLimit(turnOnCount, limit, motorUnitSerial, operator, callback)
    }

    fun queryHistoryLimited(turnOnCount: Int, limit: Int?, motorUnitSerial: String, callback: HistoryCallback?) {
        // For example null or 3 gives 5, and 20 stays 20.
        val tempLimit = if (limit == null || limit <=5) 5 else limit
        queryWithOperator(turnOnCount, tempLimit, motorUnitSerial, ComparisonOperator.LE, callback)
    }
}
