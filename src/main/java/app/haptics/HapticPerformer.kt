package app.haptics

/**
 * Contract for performing haptic feedback of a given type.
 */
interface HapticPerformer {
    /**
     * The type arrives as a raw Int; this contract restricts no values.
     */
    fun performHaptic(hapticFeedbackType: Int)
}
