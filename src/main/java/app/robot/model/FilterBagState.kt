/*
 * Maps a numeric reading to one of eight fixed filter-bag states, each carrying a level range
 * (min..max) and an exact code in value, which is -1 when the state has none. forLevel always
 * matches by range. resolveForLevel first asks FeaturesManager which filter-bag indication
 * sub-feature is supported. It then matches by range, by exact code, or by the Full, Fault and
 * NotAvailable codes only, and returns null when none is supported. Any reading that matches
 * nothing becomes Unknown.
 */
package app.robot.model

import app.repository.FeaturesManager
import model.features.FeatureGroup
import model.features.FeatureType
import java.io.Serializable

/** FilterBagState: Volume-based state of the robot’s filter bag. */
sealed class FilterBagState(
    val name: String,
    val min: Int,
    val max: Int,
    val value: Int
) : Serializable {

    fun markSelected(value: Int) {}

    /**
     * States are equal by name alone, so a fresh Full() equals any other Full; this matters
     * because every lookup hands out new instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterBagState) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode()

    class Unknown : FilterBagState("unknown", -1, -1, 0xFF)
    class Empty : FilterBagState("empty", 0, 0, 0x00)
    /**
     * A value of -1 marks states with no exact code; findByCode drops them, so these three states
     * come only from range lookup.
     */
    class PartiallyFull : FilterBagState("partially_full", 1, 25, -1)
    class GettingFull : FilterBagState("getting_full", 26, 74, -1)
    class AlmostFull : FilterBagState("almost_full", 75, 99, -1)
    class Full : FilterBagState("full", 100, 100, 0x64)
    class Fault : FilterBagState("fault", 101, 101, 0x65)
    class NotAvailable : FilterBagState("not_available", 102, 102, 0x66)

    companion object {
        private val ALL = listOf(
            Unknown(),
            Empty(),
            PartiallyFull(),
            GettingFull(),
            AlmostFull(),
            Full(),
            Fault(),
            NotAvailable()
        )

        fun forLevel(level: Int): FilterBagState = findByLevel(level)

        fun resolveForLevel(level: Int, featuresRepository: FeaturesManager): FilterBagState? {
            return when {
                featuresRepository.isSubFeatureSupported(
                    FeatureGroup.FILTER_BAG_INDICATION,
                    FeatureType.ADVANCED_FBI
                ) -> findByLevel(level)

                featuresRepository.isSubFeatureSupported(
                    FeatureGroup.FILTER_BAG_INDICATION,
                    FeatureType.BASIC_FBI
                ) -> findByCode(level)

                featuresRepository.isSubFeatureSupported(
                    FeatureGroup.FILTER_BAG_INDICATION,
                    FeatureType.FULL_NOT_FULL_FBI
                ) -> findSpecial(level)

                else -> null
            }?.also { it.markSelected(level) }
        }

        // The first state whose range holds the level wins. For example, 30 gives GettingFull
        // (26..74), -1 gives Unknown through its own -1..-1 range, and 150 matches nothing and
        // falls back to Unknown.
        private fun findByLevel(level: Int): FilterBagState =
            ALL.find { it.min <= level && it.max >= level } ?: Unknown()

        private fun findByCode(level: Int): FilterBagState =
            ALL.filter { it.value != -1 }.find { level == it.value } ?: Unknown()

        // Here 0 yields Unknown rather than Empty, because only these three codes are recognized.
        private fun findSpecial(level: Int): FilterBagState = when (level) {
            Full().value -> Full()
            Fault().value -> Fault()
            NotAvailable().value -> NotAvailable()
            else -> Unknown()
        }
    }
}
