/*
 * Hosts a bottom-sheet dialog flow whose screens live in a child container. It drives a Moxy
 * MvpDelegate through the fragment lifecycle and attaches its own Cicerone navigator only while
 * resumed. Back presses go first to whichever child in the container handles back, and otherwise
 * to onRootBack, which the navigator also calls when Back would leave the activity. A savingState
 * flag, set in onSaveInstanceState and cleared in onResume, lets onDestroy tell a state-saving
 * teardown from a real removal.
 */
package com.valsarex.system.mvp

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valsarex.system.base.RealDestroyBSDialogFragment
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import navigation.BackPressHandler
import resources.Ids
import resources.Layouts

open class MvpFlowBSDialogFragment : RealDestroyBSDialogFragment(), MvpDelegateHolder, BackPressHandler {

    /**
     * Created on first request by getMvpDelegate, so onCreate can forward to it before any other
     * lifecycle call.
     */
    private var mvpDelegate: MvpDelegate<out MvpFlowBSDialogFragment>? = null

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    override fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }

    /**
     * Delegates to the child in the container when it implements BackPressHandler, so nested flows
     * resolve back from the innermost level outward; with no such child, this flow's own root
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
     * Lazy because requireActivity and childFragmentManager need an attached fragment; it is first
     * built when onResume reads navigator, using the container id returned at that moment.
     */
    private val navigatorLazy = lazy {
        MvpFlowBSDialogFragmentNavigator(
            fragment = this,
            activity = requireActivity(),
            containerId = getContainerId(),
            fragmentManager = childFragmentManager
        )
    }

    private var savingState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        return inflater.inflate(layoutId, container, false)
    }

    // Presenters are destroyed only when the activity finishes or this fragment
    // (or one of its parents) is really removed, not when state is being saved.
    override fun onDestroy() {
        super.onDestroy()

        val isActivityFinishing = requireActivity().isFinishing
        when {
            isActivityFinishing -> getMvpDelegate().onDestroy()
            // A destroy that follows onSaveInstanceState keeps presenters alive for the recreated
            // instance; the flag is reset so that any later destroy is judged on its own.
            savingState -> savingState = false

            else -> {
                var anyParentIsRemoving = false
                var parent: Fragment? = parentFragment

                // Walks up the parent chain and stops at the first ancestor being removed; e.g.
                // with parents A (not removing) and then B (removing), the loop ends after
                // checking B.
                while (!anyParentIsRemoving && parent != null) {
                    anyParentIsRemoving = parent.isRemoving
                    parent = parent.parentFragment
                }

                if (isRemoving || anyParentIsRemoving) {
                    getMvpDelegate().onDestroy()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching before onDestroyView stops presenters from sending commands to a view that is
        // going away.
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onPause() {
        // Removed before super.onPause, so Cicerone holds commands issued while paused until a
        // navigator is set again on resume.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reading navigator here creates it on the first resume; savingState is cleared because a
        // resumed fragment is no longer in a saved state.
        navigatorHolder.setNavigator(navigator)

        savingState = false

        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Set before the delegate saves, so a destroy that comes right after this save does not
        // destroy presenters.
        savingState = true

        getMvpDelegate().onSaveInstanceState(outState)
        // After saving, the view may no longer be safe to update, so presenters are detached until
        // the next onResume.
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()

        getMvpDelegate().onDetach()
    }

    private fun findChildFlow(): BackPressHandler? {
        // Returns null when the container is empty or holds a fragment that does not implement
        // BackPressHandler.
        return childFragmentManager.findFragmentById(getContainerId()) as? BackPressHandler
    }


    protected val navigator: Navigator
        get() = navigatorLazy.value
}
