/*
 * Fragment base that keeps the same release rule as the dialog variants: a FavStateProcessor
 * stored by onResult is released in onDestroy when the activity is finishing, or when this
 * fragment or any ancestor is being removed, unless the destroy follows onSaveInstanceState with
 * no later onStart or onResume.
 */
package com.valsarex.system.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import listeners.FavStateProcessor
import listeners.ResultListener

open class RealDestroyFragment: Fragment, ResultListener {

    private var callback: FavStateProcessor? = null
    private var stateSaved = false

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    open fun realDestroyCallback(): FavStateProcessor? = callback

    open fun notifyCallback() {
        realDestroyCallback()?.release()
    }

    override fun onResult(callback: FavStateProcessor?) {
        this.callback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            notifyCallback()
        } else if (stateSaved) {
            // A destroy after a save with no restart is not treated as a real destroy, so the flag
            // is reset and the callback is kept.
            stateSaved = false
        } else {
            if (isParentFragmentRemoving() || this.isRemoving) {
                notifyCallback()
            }
        }
    }

    private fun isParentFragmentRemoving(): Boolean {
        var isRemoving = false
        var parent = this.parentFragment
        while (!isRemoving && parent != null) {
            isRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        return isRemoving
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

}
