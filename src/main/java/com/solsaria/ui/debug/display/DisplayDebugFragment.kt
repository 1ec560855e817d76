/*
 * Debug screen for choosing a display width override from a toggle group. The fragment gets its
 * presenter from the debug flow scope through the binder below. It forwards each newly checked
 * button's width to the presenter, and it checks the matching button when the presenter reports
 * the stored width. Back press and the toolbar's navigation icon both go to the presenter's close
 * handler.
 */
package com.solsaria.ui.debug.display

import android.os.Bundle
import android.view.View
import app.di.FlowScopes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugDisplayBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import screen.DisplayWidth
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

class DisplayDebugFragment :
    MvpFragment(R.layout.fragment_debug_display),
    DisplayDebugView,
    BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: DisplayDebugPresenter

    private val binding by viewBinding(FragmentDebugDisplayBinding::bind)

    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    @Suppress("UNUSED")
    @ProvidePresenter
    fun providePresenter(): DisplayDebugPresenter =
        toothpick.Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(DisplayDebugPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the fields are set before the base class's
        // creation work runs.
        toothpick.Toothpick.inject(this, toothpick.Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        binding.button.text = "auto(${getResources().getString(R.string.width_default)})"
        // The listener reports buttons being unchecked as well as checked, and only a checked
        // event forwards a width. Any id other than the three listed maps to DEFAULT, and that
        // includes the auto button.
        binding.toggleGroup.addOnButtonCheckedListener { materialButtonToggleGroup, checkedId, isChecked ->
            val displayWidth = when (checkedId) {
                R.id.button1 -> DisplayWidth.MD
                R.id.button2 -> DisplayWidth.SM
                R.id.button3 -> DisplayWidth.XS
                else -> DisplayWidth.DEFAULT
            }
            if (isChecked) {
                presenter.setDisplayWidth(displayWidth)
            }
        }
    }

    override fun setDisplayWidth(displayWidth: DisplayWidth) {
        when (displayWidth) {
            // Checking a button here can fire the toggle listener, which sends the same width
            // back. The presenter drops that call because the width equals the stored value.
            DisplayWidth.DEFAULT -> binding.button.isChecked = true
            DisplayWidth.MD -> binding.button1.isChecked = true
            DisplayWidth.SM -> binding.button2.isChecked = true
            DisplayWidth.XS -> binding.button3.isChecked = true
        }
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `DisplayDebugFragment$$PresentersBinder` : moxy.PresenterBinder<DisplayDebugFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in DisplayDebugFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<DisplayDebugFragment>("presenter", null, DisplayDebugPresenter::class.java) {
        override fun bind(target: DisplayDebugFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as DisplayDebugPresenter
        }

        override fun providePresenter(delegated: DisplayDebugFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
