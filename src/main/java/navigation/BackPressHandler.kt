package navigation

/**
 * A screen that takes the back press itself. Hosts call [handleBack]; a screen overrides whichever
 * of the names below it uses, each falls through to the next.
 */
interface BackPressHandler {
    fun handleBack() = onBackPressed()
    fun onBackPressed() = navigateBack()
    fun navigateBack() = handleBackPress()
    fun handleBackPress() = onCloseRequested()
    fun onCloseRequested() {}
}
