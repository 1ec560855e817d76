package com.valsarex.system.mvp

import android.os.Bundle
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
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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

    /** The base class calls this on a real destroy only; the presenters go with it. */
    override fun notifyCallback() {
        super.notifyCallback()
        getMvpDelegate().onDestroy()
    }
}
