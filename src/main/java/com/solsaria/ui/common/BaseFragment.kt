/*
 * Base class for MVP fragments. After super.onCreate, it passes any saved bundle to restoreState.
 * It keeps a reference to the last long snackbar it showed and dismisses that snackbar when the
 * view is destroyed. It routes the activity's back presses to onBackPressed through a callback
 * tied to the view lifecycle. The default onBackPressed is empty, and an enabled callback consumes
 * the press, so subclasses decide what back does.
 */
package com.solsaria.ui.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import navigation.BackPressHandler
import com.google.android.material.snackbar.Snackbar
import com.valsarex.system.mvp.MvpFragment

abstract class BaseFragment : MvpFragment, BackPressHandler {

    private var snackbar: Snackbar? = null

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * An always-enabled callback that forwards to a lambda. addBackPressedCallback registers it
     * for any lifecycle owner the caller chooses.
     */
    class BackPressCallback (
        private val onBackPressed: () -> Unit,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    protected open fun restoreState(state: Bundle) {
        // override in subclasses to restore state
    }

    protected fun showSnackbar(message: String, baseView: View?,) {
        (baseView ?: view)?.let {
            snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG).apply { show() }
        }
    }

    protected fun addBackPressedCallback(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit,) {
        requireActivity().onBackPressedDispatcher.addCallback(lifecycleOwner, BackPressCallback(onBackPressed))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreState is called only when there is saved state, so a first creation never reaches
        // it.
        savedInstanceState?.let {
            restoreState(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the snackbar from outliving the view it was attached to.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onBackPressed() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is the lifecycle owner, so this callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    companion object {
        private const val PROGRESS_TAG = "bf_progress"
    }
}
