/*
 * Debug screen for valuation flows. It offers a property ID field with a dropdown of past IDs,
 * plus buttons that each forward to one ValuationDebugPresenter method that opens a screen. The
 * IDs come from the injected DebugSettingsHolder and are reloaded into the dropdown on every
 * resume. The presenter fills the text field with the most recent ID through setLastPropertyId.
 * Both the fragment and the presenter are resolved from the debug flow Toothpick scope, and the
 * fragment's fields are injected before super.onCreate.
 */
package com.solsaria.ui.debug.valuation

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.di.FlowScopes
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugValuationBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import toothpick.Toothpick
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

class ValuationDebugFragment : MvpFragment(R.layout.fragment_debug_valuation), ValuationDebugView, BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: ValuationDebugPresenter

    @ProvidePresenter
    fun providePresenter(): ValuationDebugPresenter {
        return Toothpick.openScopes(FlowScopes.debugFlowScope).getInstance(ValuationDebugPresenter::class.java)
    }

    private val binding by viewBinding(FragmentDebugValuationBinding::bind)

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScopes(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    /**
     * Rebuilding the adapter on each resume means an ID stored by submitPropertyId shows in the
     * dropdown on return from the screen it opened.
     */
    override fun onResume() {
        super.onResume()
        showPropertyIds(debug.lastPropertyIdsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToolbar()
        with(binding) {
            autoCompleteTextView.setOnFocusChangeListener { _, hasFocus ->
                onPropertyIdFocusChanged(hasFocus)
            }
            imageView.setOnClickListener { showPropertyIdDropdown() }
            // Button numbers do not follow screen order: button2 opens continue valuation and
            // button3 opens the estimate base screen.
            button1.setOnClickListener { onSubmitPropertyIdClicked() }
            button3.setOnClickListener { onOpenEstimateBaseScreenClicked() }
            button4.setOnClickListener { onOpenValuationResultStartScreenClicked() }
            button5.setOnClickListener { onOpenError424ScreenClicked() }
            button6.setOnClickListener { onOpenOtherErrorScreenClicked() }
            button2.setOnClickListener { onOpenContinueValuationScreenClicked() }
            button7.setOnClickListener { onOpenValuationStartScreenClicked() }
            button8.setOnClickListener { onOpenValuationStartLandingScreenClicked() }
        }
    }

    /**
     * Called by the presenter with the first stored ID; the dropdown adapter is set separately in
     * onResume.
     */
    override fun setLastPropertyId(propertyId: Long) {
        binding.autoCompleteTextView.setText(propertyId.toString())
    }

    private fun bindToolbar() {
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClicked() }
    }

    private fun onPropertyIdFocusChanged(hasFocus: Boolean) {
        // The keyboard is hidden only when the field loses focus; gaining focus does nothing here.
        if (!hasFocus) {
            ViewUtils.hideFragmentKeyboard(this)
        }
    }

    private fun showPropertyIdDropdown() {
        binding.autoCompleteTextView.showDropDown()
    }

    private fun showPropertyIds(items: List<Long>) {
        with(binding) {
            // IDs are shown as plain decimal text, e.g. [42, 7] becomes "42" and "7", so a chosen
            // entry parses straight back in onSubmitPropertyIdClicked.
            val adapterItems = items.map { it.toString() }
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, adapterItems)
            binding.autoCompleteTextView.setAdapter(adapter)
        }
    }

    private fun onSubmitPropertyIdClicked() {
        val typed = binding.autoCompleteTextView.text.toString()
        // Input that is empty, not numeric or beyond Long range gives null, which submitPropertyId
        // ignores; "123" gives 123.
        val propertyId = typed.toLongOrNull()
        presenter.submitPropertyId(propertyId)
    }

    private fun onOpenEstimateBaseScreenClicked() {
        presenter.openEstimateBaseScreen()
    }

    private fun onOpenValuationResultStartScreenClicked() {
        presenter.openValuationResultStartScreen()
    }

    private fun onOpenError424ScreenClicked() {
        presenter.openError424Screen()
    }

    private fun onOpenOtherErrorScreenClicked() {
        presenter.openOtherErrorScreen()
    }

    private fun onOpenContinueValuationScreenClicked() {
        presenter.openContinueValuationScreen()
    }

    private fun onOpenValuationStartScreenClicked() {
        presenter.openValuationStartScreen()
    }

    private fun onOpenValuationStartLandingScreenClicked() {
        presenter.openValuationStartLandingScreen()
    }

    private fun onToolbarNavigationClicked() {
        presenter.goBack()
    }

}
