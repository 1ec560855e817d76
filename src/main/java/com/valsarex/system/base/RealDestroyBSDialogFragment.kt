package com.valsarex.system.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.FavStateProcessor
import listeners.ResultListener

/**
 * Dialog variant of the real-destroy logic: the callback survives destroys caused by a saved state
 * and is released only on a real removal.
 */
open class RealDestroyBSDialogFragment : BottomSheetDialogFragment(), ResultListener {

    private var callback: FavStateProcessor? = null
    /**
     * True only between onSaveInstanceState and the next onStart or onResume.
     */
    private var stateSaved = false

    open fun realDestroyCallback(): FavStateProcessor? = callback

    open fun notifyCallback() {
        realDestroyCallback()?.release()
    }

    override fun onResult(callback: FavStateProcessor?) {
        this.callback = callback
    }

    /**
     * onSaveInstanceState(), onStart(), onResume() and onDestroy() together tell whether this onDestroy()
     * only follows a saved state or whether the fragment (or the activity) is really going away.
     * The callback is released only in the latter case.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A finishing activity takes every fragment with it, so the callback is released whatever
        // the saved state.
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

    private fun isParentFragmentRemoving(): Boolean {
        var isRemoving = false
        var parent = parentFragment
        // Stops at the first ancestor being removed or at the root.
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
