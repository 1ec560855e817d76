package com.valsarex.system.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valsarex.system.base.RealDestroyBSDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * Bottom sheet dialog fragment whose Moxy presenters live until the fragment is really destroyed: not on a
 * configuration change or a saved state, but when the activity finishes or the fragment (or one of
 * its parents) is removed.
 */
open class MvpBSDialogFragment : RealDestroyBSDialogFragment(), MvpDelegateHolder {

    private var mvpDelegate: MvpDelegate<out MvpBSDialogFragment>? = null

    private var savingState = false

    override fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        savingState = false
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        savingState = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savingState = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            getMvpDelegate().onDestroy()
            return
        }
        if (savingState) {
            savingState = false
            return
        }
        var anyParentIsRemoving = false
        var parent: Fragment? = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            getMvpDelegate().onDestroy()
        }
    }
}
