package com.valsarex.system.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.valsarex.system.base.RealDestroyFragment
import javax.inject.Inject
import navigation.BackPressHandler
import resources.Ids
import resources.Layouts

/**
 * View-model flow host: screens of the flow open in [containerId] through this fragment's child
 * fragment manager. Back goes to the screen in the container first, then to [onNavigationBack].
 */
open class MvvmFlowFragment : RealDestroyFragment(), BackPressHandler {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    open val layoutId: Int = Layouts.fragmentContainer

    open val containerId: Int = Ids.fragmentContainer

    protected val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), containerId, childFragmentManager) {
            override fun activityBack() {
                onNavigationBack()
            }
        }
    }

    /** Runs when back reaches the root of the flow. Does nothing unless overridden. */
    open fun onNavigationBack() {
    }

    override fun onBackPressed() {
        val child = childFragmentManager.findFragmentById(containerId) as? BackPressHandler
        if (child != null) child.handleBack() else onNavigationBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
