package navigation

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

/**
 * Opens [screen] as the only screen of the navigator's container (the first screen of a flow, or
 * the one that replaces it): back from it leaves the flow.
 */
fun Navigator.setLaunchScreen(screen: Screen) {
    applyCommands(arrayOf(BackTo(null), Replace(screen)))
}

fun Navigator.setRootScreen(screen: Screen) = setLaunchScreen(screen)
fun Navigator.navigate(screen: Screen) = setLaunchScreen(screen)
fun Navigator.navigateTo(screen: Screen) = setLaunchScreen(screen)
fun Navigator.openScreen(screen: Screen) = setLaunchScreen(screen)

/** The helpers above called like an object: `FragmentNavigator.setRootScreen(navigator, screen)`. */
object FragmentNavigator {
    fun setRootScreen(navigator: Navigator, screen: Screen) = navigator.setLaunchScreen(screen)
    fun navigateTo(navigator: Navigator, screen: Screen) = navigator.setLaunchScreen(screen)
}
