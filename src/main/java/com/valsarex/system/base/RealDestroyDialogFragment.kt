/*
 * Releases a FavStateProcessor handed in through onResult only when the dialog fragment is really
 * going away, not when it is destroyed right after saving state. The lifecycle overrides share the
 * stateSaved flag: onSaveInstanceState sets it, onStart and onResume clear it, and onDestroy reads
 * it to decide.
 */
package com.valsarex.system.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import listeners.FavStateProcessor
import listeners.ResultListener

open class RealDestroyDialogFragment : AppCompatDialogFragment(), ResultListener {

    private var callback: FavStateProcessor? = null
    private var stateSaved = false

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
            stateSaved = false
        } else {
            if (isParentFragmentRemoving() || isRemoving) {
                notifyCallback()
            }
        }
    }

    /**
     * Walks up the parent chain and stops at the first ancestor whose isRemoving is true; with no
     * parent it returns false.
     */
    private fun isParentFragmentRemoving(): Boolean {
        var isRemoving = false
        var parent = parentFragment
        while (!isRemoving && parent != null) {
            isRemoving = parent!!.isRemoving
            parent = parent!!.parentFragment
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
