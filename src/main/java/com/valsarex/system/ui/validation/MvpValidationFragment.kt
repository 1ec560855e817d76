/*
 * Base MVP fragment that wires a ValidationViewController into the view lifecycle: the controller
 * is created once the view exists, and its field listeners are removed when the view is destroyed.
 * Focus loss and text changes are passed to the subclass's ValidationListener, and error text
 * comes from provideErrorMessage.
 */
package com.valsarex.system.ui.validation

import android.os.Bundle
import android.view.View
import com.valsarex.system.mvp.MvpFragment

abstract class MvpValidationFragment : MvpFragment, ValidationMvpView {

    /**
     * Set only from onViewCreated onward; reading it earlier throws, since it is lateinit.
     */
    protected lateinit var validationViewController: ValidationViewController

    constructor(): super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract fun getValidationListener(): ValidationListener
    abstract fun provideErrorMessage(fieldId: String, validationState: ValidationState): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getValidationListener() is called again on each event rather than captured once here.
        validationViewController = ValidationViewController(
                onFieldEndOfChanging = { getValidationListener().fieldEditingEnded(it) },
                onFieldChange = { fieldId, value ->  getValidationListener().fieldChanged(fieldId, value) },
                getErrorString = { fieldId, validationState -> provideErrorMessage(fieldId, validationState) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        validationViewController.unbindFields()
    }
}
