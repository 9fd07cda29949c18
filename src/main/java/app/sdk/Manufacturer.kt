package app.sdk

@Suppress("DataClass")
sealed class Manufacturer(val uuid: String, val displayName: String) {

    companion object {
        private val manufacturers = listOf(
                Aqualine(),
                Poolbot(),
                PoolbotTech())

        /**
         * Matching ignores case, so a key differing only in letter case still resolves. Anything
         * unmatched, including an empty key, yields ManufacturerUnknown rather than null.
         */
        fun findByAppKey(appKey: String): Manufacturer {
            return manufacturers
                    .firstOrNull { it.uuid.equals(appKey, ignoreCase = true) }
                    ?: ManufacturerUnknown()
        }
    }

    /**
     * Equality rests on uuid alone, which lets freshly built instances such as
     * Manufacturer.Aqualine() compare equal to the stored ones.
     */
    override fun equals(other: Any?): Boolean {
        return other is Manufacturer && other.uuid == uuid
    }

    class Aqualine : Manufacturer("YOUR_APP_KEY_A", "Aqualine")
    class Poolbot : Manufacturer("YOUR_APP_KEY_B", "Poolbot")
    class PoolbotTech : Manufacturer("YOUR_APP_KEY_C", "PoolbotTech")
    class ManufacturerUnknown : Manufacturer("", "")

}
