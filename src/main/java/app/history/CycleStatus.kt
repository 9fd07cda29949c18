/*
 * Maps cycle-result strings from the cloud to one of three statuses, and any text that matches
 * none of them gives the stopped status. Equality looks only at name, so separate instances of one
 * subclass compare equal.
 */
package app.history

import java.util.Locale

public sealed class CycleStatus(val name: String, private val cloudValues: Set<String>)
{
    override fun equals(other: Any?): Boolean
    {
        return other is CycleStatus && other.name == this.name
    }

    class SuccessStatus(): CycleStatus("success", setOf("successful"))
    class CanceledStatus(): CycleStatus("canceled", setOf("button", "cloud", "rcu", "ble"))
    class StoppedStatus(): CycleStatus("stopped", setOf("fault", "0", "rr", "pp"))

    companion object CycleStatusLookup
    {
        // region fields
        private val fallback = StoppedStatus()

        private val values = listOf(SuccessStatus(), CanceledStatus(), StoppedStatus())
        // endregion

        fun getFallback(): StoppedStatus
        {
            return fallback
        }

        public fun fromCloudValue(cloudValue: String): CycleStatus
        {
            // region calculations
            val value = cloudValue.lowercase(Locale.ROOT)

            // Matching ignores case: "FAULT" becomes "fault" and finds StoppedStatus.
            val predicate: (entry: CycleStatus) -> Boolean = {
                val contained: Boolean = it.cloudValues.contains(value)
                contained
            }

            // The new StoppedStatus still equals getFallback() by name.
            return values.find(predicate) ?: StoppedStatus()
            // endregion
        }
    }
}
