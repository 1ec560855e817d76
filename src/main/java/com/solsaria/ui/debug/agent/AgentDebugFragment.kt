/*
 * Shows the agent debug screen: a text field with a dropdown of stored agent ids, an apply button,
 * a debug switch and a toolbar back button. Each UI event is passed to AgentDebugPresenter, which
 * holds the logic. The presenter replies through the AgentDebugView methods here.
 * DebugSettingsHolder is injected from the debug flow scope and read only to fill the dropdown.
 */
package com.solsaria.ui.debug.agent

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugAgentBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import app.di.FlowScopes
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.hideFragmentKeyboard

class AgentDebugFragment :
    MvpFragment(R.layout.fragment_debug_agent),
    AgentDebugView,
    BackPressHandler {

    /**
     * The listeners take the fragment as a parameter, so these handlers keep no reference to it
     * themselves.
     */
    companion object {
        private fun handleFocusChange(root: AgentDebugFragment, v: View, hasFocus: Boolean) {
            // The keyboard is hidden only when the field loses focus.
            if (!hasFocus) {
                root.hideFragmentKeyboard()
            }
        }

        private fun showUserDropDown(binding: FragmentDebugAgentBinding, v: View) {
            binding.autoCompleteTextView.showDropDown()
        }

        private fun applyUserIdFromInput(binding: FragmentDebugAgentBinding, root: AgentDebugFragment, v: View) {
            // Empty or non-numeric text, such as "12a", gives null, which the presenter ignores.
            val proUserId = binding.autoCompleteTextView.text.toString().toLongOrNull()
            root.presenter.saveLastAgentId(proUserId)
        }

        private fun onDebugToggled(root: AgentDebugFragment, v: CompoundButton, isChecked: Boolean) {
            root.presenter.toggleViewStateDebug(isChecked)
        }

        private fun onNavigationClick(root: AgentDebugFragment, v: View) {
            root.presenter.navigateBack()
        }
    }

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: AgentDebugPresenter

    private val binding by viewBinding(FragmentDebugAgentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so debug is set before any later lifecycle call
        // reads it.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The adapter is rebuilt on every resume, so an id saved with the button appears in the
        // dropdown only after the next resume.
        populateUserIds(debug.lastAgentIdsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        binding.autoCompleteTextView.setOnFocusChangeListener { v, hasFocus ->
            handleFocusChange(this, v, hasFocus)
        }

        binding.imageView.setOnClickListener { v -> showUserDropDown(binding, v) }
        binding.button.setOnClickListener { v -> applyUserIdFromInput(binding, this, v) }
        binding.switchView.setOnCheckedChangeListener { v, checked -> onDebugToggled(this, v, checked) }
    }

    override fun onBackPressed() {
        presenter.navigateBack()
    }

    override fun showViewStateDebug(enabled: Boolean) {
        // A changed value fires the switch listener, which passes the same value back to the
        // presenter and into the settings.
        binding.switchView.isChecked = enabled
    }

    override fun setLastAgentId(userId: Long) {
        binding.autoCompleteTextView.setText(userId.toString())
    }

    private fun populateUserIds(users: List<Long>) {
        binding.autoCompleteTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                users.map { it.toString() },
            ),
        )
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { v -> onNavigationClick(this, v) }
    }

    /**
     * Called by the presenter binder; it takes the presenter from the same debug flow scope used
     * for injection.
     */
    @ProvidePresenter
    fun createAgentPresenter(): AgentDebugPresenter = Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(
        AgentDebugPresenter::class.java,
    )
}
