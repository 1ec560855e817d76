package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A fragment screen of the navigation, built by [creator] when the navigator opens it. Without a key,
 * the screen's key is the creator's class, one for each place that creates screens (as Cicerone's own
 * default), so that a back-to a screen finds that screen.
 */
object Screen {
    fun create(creator: (FragmentFactory) -> Fragment): FragmentScreen =
        FragmentScreen(creator.javaClass.name, true, Creator { factory -> creator(factory) })

    fun create(key: String, creator: (FragmentFactory) -> Fragment): FragmentScreen =
        FragmentScreen(key, true, Creator { factory -> creator(factory) })
}

/** A screen that is another app's activity (a browser, the dialler...), started with [creator]'s intent. */
object IntentAction {
    fun create(creator: (Context) -> Intent): ActivityScreen =
        ActivityScreen(null, null, Creator { context -> creator(context) })

    fun create(key: String, creator: (Context) -> Intent): ActivityScreen =
        ActivityScreen(key, null, Creator { context -> creator(context) })
}
