package screen

/**
 * A screen with a base state that it can be sent back to.
 */
interface ScreenActions {
    fun onBackToBase()
}
