/*
 * Debug screen for lead request settings: two delay seek bars, a switch that disables client
 * validation, and a field for picking a listing id to open the lead request flow. User input goes
 * to the presenter, which stores it and echoes it back through the view methods that set the
 * widgets. The id suggestions come from the stored list of listing ids and are rebuilt each time
 * the screen resumes.
 */
package com.solsaria.ui.debug.leadrequest

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SeekBar
import app.di.FlowScopes
import app.errorlog.hideFragmentKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugLeadrequestBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

class LRDebugFragment :
    MvpFragment(R.layout.fragment_debug_leadrequest),
    LRDebugView,
    BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: LRDebugPresenter

    private val binding by viewBinding(FragmentDebugLeadrequestBinding::bind)

    @Suppress("UNUSED")
    @ProvidePresenter
    fun providePresenter(): LRDebugPresenter =
        toothpick.Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(LRDebugPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields are set before the base
        // class's creation work runs.
        toothpick.Toothpick.inject(this, toothpick.Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt on every resume, not once, so ids stored while this screen was in
        // the background appear in the suggestions.
        val listingIds = debug.lastListingIdsList.map { it.toString() }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, listingIds)
        binding.autoCompleteText.setAdapter(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        // The presenter echoes the value back to setClientValidationDisabled. Setting a switch to
        // the state it already has fires no change, so this does not loop.
        binding.switchMaterial.setOnCheckedChangeListener { compoundButton, isChecked -> presenter.setClientValidationDisabled(isChecked) }
        setupSendDelaySeekBar()
        setupInitFormDataDelaySeekBar()
        binding.autoCompleteText.setOnFocusChangeListener { view, isFocused ->
            if (!isFocused) hideFragmentKeyboard()
        }
        // Opens the suggestion list on demand, since an autocomplete field otherwise shows it only
        // while the user is typing.
        binding.imageView.setOnClickListener { binding.autoCompleteText.showDropDown() }
        binding.button.setOnClickListener {
            // Blank, non-numeric or out-of-range text gives null, which the presenter ignores.
            // Text "12345" opens listing 12345.
            val id = binding.autoCompleteText.text.toString().toLongOrNull()
            presenter.openListing(id)
        }
    }

    override fun onBackPressed() {
        // Back press and the toolbar icon both end in the router's exit.
        presenter.onBackClicked()
    }

    @SuppressLint("SetTextI18n")
    override fun setInitFormDataDelay(value: Int) {
        binding.textView.text = resources.getString(R.string.label_delay, value)
        // Setting progress from code also fires onProgressChanged, which keeps the listener's
        // lastProgress in step with the bar.
        binding.seekBar.progress = value
    }

    @SuppressLint("SetTextI18n")
    override fun setSendDelay(value: Int) {
        binding.textView1.text = resources.getString(R.string.label_delay, value)
        binding.seekBar1.progress = value
    }

    override fun setClientValidationDisabled(value: Boolean) {
        binding.switchMaterial.isChecked = value
    }

    @SuppressLint("SetTextI18n")
    override fun setLastListingId(listingId: Long) {
        binding.autoCompleteText.setText(listingId.toString())
    }

    private fun setupInitFormDataDelaySeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Holds the most recent progress so that only the final value is sent when the drag
            // ends, while the label updates on every change.
            private var lastProgress = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                lastProgress = progress
                binding.textView.text = resources.getString(R.string.label_delay, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // One presenter call per drag: dragging from 0 to 5 rewrites the label several
                // times but stores 5 only once.
                presenter.setInitFormDataDelay(lastProgress)
            }
        })
    }

    private fun setupSendDelaySeekBar() {
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same pattern as the other bar: progress is tracked on each change and sent to the
            // presenter only on release.
            private var lastProgress = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                lastProgress = progress
                binding.textView1.text = resources.getString(R.string.label_delay, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter.setSendDelay(lastProgress)
            }
        })
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LRDebugFragment$$PresentersBinder` : moxy.PresenterBinder<LRDebugFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LRDebugFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<LRDebugFragment>("presenter", null, LRDebugPresenter::class.java) {
        override fun bind(target: LRDebugFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as LRDebugPresenter
        }

        override fun providePresenter(delegated: LRDebugFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
