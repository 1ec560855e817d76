/*
 * Single-activity host that shows the top-level screen in one container and attaches a Cicerone
 * AppNavigator between onResumeFragments and onPause. Back presses are forwarded to the fragment
 * in that container when it implements BackPressHandler. Back is wired through the overridden
 * onBackPressed, an always-enabled OnBackPressedCallback, and, on Android 13 and later, an
 * OnBackInvokedCallback.
 */
package com.valsarex.system.mvp

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.github.terrakok.cicerone.androidx.AppNavigator
import javax.inject.Inject
import moxy.MvpAppCompatActivity as MvpActivity
import moxy.MvpView
import navigation.BackPressHandler
import resources.Ids
import resources.Layouts

abstract class MvpSingleAppActivity : MvpActivity(), MvpView {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    val layoutId = Layouts.fragmentContainer
    private val containerId = Ids.fragmentContainer

    /**
     * Built with this activity and the container id, so navigation commands swap fragments inside
     * that single container.
     */
    private val navigator: Navigator = AppNavigator(this, containerId)

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set in onResumeFragments so the navigator is attached only after the activity's
        // fragments have resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onBackPressed() {
        val fragment = findCurrentFragment()
        if (fragment != null) {
            fragment.handleBack()
        } else {
            // With no handling fragment, the activity's default back behaviour applies.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback stays enabled, so when the container holds no BackPressHandler
                    // this press does nothing.
                    findCurrentFragment()?.handleBack()
                }
            }
        )

        // Back invocation compat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                { findCurrentFragment()?.handleBack() },
            )
        }
    }

    private fun findCurrentFragment(): BackPressHandler? {
        return supportFragmentManager.findFragmentById(containerId) as? BackPressHandler
    }
}
