/*
 * Base for a fragment flow built on MvpFragment that shows its screens in a child container and
 * routes navigation through its own Cicerone navigator while resumed. Back goes to the child in
 * the container when that child handles back, and otherwise to onRootBack, which the navigator
 * also calls when Back would leave the activity.
 */
package com.valsarex.system.mvp

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import navigation.BackPressHandler
import resources.Ids
import resources.Layouts

abstract class MvpFlowFragment : MvpFragment(), BackPressHandler {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Nested flows thus resolve back from the innermost container outward before this flow's root
     * handler runs.
     */
    override fun handleBack() {
        val fragment = findChildFlow()
        if (fragment != null) {
            fragment.handleBack()
        } else {
            onRootBack()
        }
    }

    open fun getContainerId(): Int = containerId

    open fun getLayoutId(): Int = layoutId

    open fun onRootBack() {
        // do nothing by default
    }

    private val layoutId = Layouts.fragmentContainer
    private val containerId = Ids.fragmentContainer

    /**
     * Lazy because it needs the attached activity and childFragmentManager; the container id is
     * read once, on first access from onResume.
     */
    private val navigatorLazy = lazy {
        MvpFlowFragmentNavigator(
            fragment = this,
            activity = requireActivity(),
            containerId = getContainerId(),
            fragmentManager = childFragmentManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        return inflater.inflate(layoutId, container, false)
    }

    override fun onPause() {
        // Removed before super.onPause, so commands issued while paused wait in Cicerone until
        // onResume sets the navigator again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    private fun findChildFlow(): BackPressHandler? {
        // Returns null for an empty container or a child that does not implement BackPressHandler.
        return childFragmentManager.findFragmentById(getContainerId()) as? BackPressHandler
    }


    protected val navigator: Navigator
        get() = navigatorLazy.value
}
