package app.cleaning

/** A manual-drive direction; code is what the robot is sent. */
sealed class DirectionJoystick(val code: Int, val label: String) {
    /**
     * Codes 0 to 4 are also the digit strings that fromString accepts.
     */
    class StopCommand : DirectionJoystick(0, "stop")
    class Forward : DirectionJoystick(1, "forward")
    class Backward : DirectionJoystick(2, "backward")
    class Right : DirectionJoystick(3, "right")
    class Left : DirectionJoystick(4, "left")

    /**
     * Equality is by code only, so the label plays no part.
     */
    override fun equals(other: Any?): Boolean = other is DirectionJoystick && other.code == code

    override fun hashCode(): Int = code

    override fun toString(): String = label

    companion object {
        /**
         * The lookup table: both "2" and "Backward" give Backward.
         */
        private val ALL = listOf(StopCommand(), Forward(), Backward(), Right(), Left())

        /** Accepts the code as text ("0".."4") or the name ("stop", "forward", ...); else null. */
        fun fromString(value: String): DirectionJoystick? =
            ALL.firstOrNull { it.code.toString() == value || it.label.equals(value, ignoreCase = true) }
    }
}
