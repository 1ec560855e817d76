package transition

/**
 * A screen that undoes its motion transition on back before it is left.
 */
interface GoBackTransitionCallback {
    fun restoreTransition()
}
