package app.cleaning

/**
 * Robot series and the figures the cleaning history is computed with: the pump's flow rate and the
 * energy factor of one working unit.
 */
enum class DeviceSettings(val flowRate: Int, val energyFactor: Double) {
    /**
     * Each series gives its flow rate first, then its energy factor.
     */
    Q(17, 0.35),
    M(16, 0.3),
    S(14, 0.25)
}
