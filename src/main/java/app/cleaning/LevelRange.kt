/*
 * Maps a 0–100 level to one of five bucket values through the companion's ordered list of ranges.
 */
package app.cleaning

sealed class LevelRange(val rangeMin: Int, val rangeMax: Int, val value: Int) {
    class ZeroLevel : LevelRange(0, 0, 0)
    class LowLevel : LevelRange(1, 25, 25)
    class MidLevel : LevelRange(26, 50, 50)
    class HighLevel : LevelRange(51, 75, 75)
    class FullLevel : LevelRange(76, 100, 100)

    companion object LevelRangeFinder {
        private val levels = listOf(ZeroLevel(), LowLevel(), MidLevel(), HighLevel(), FullLevel())

        /**
         * For example, 30 falls in 26..50 and gives 50; -5 or 120 match no range and give 0.
         */
        fun valueFor(level: Int): Int {
            val found = levels.firstOrNull { level in it.rangeMin..it.rangeMax }
            return found?.value ?: ZeroLevel().value
        }
    }
}
