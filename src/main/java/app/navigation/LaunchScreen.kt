package app.navigation

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

/**
 * Makes screen the only one in this navigator's container: the stack is cleared to its root, which
 * is then replaced.
 */
fun Navigator.setLaunchScreen(screen: Screen) {
    applyCommands(arrayOf(BackTo(null), Replace(screen)))
}
