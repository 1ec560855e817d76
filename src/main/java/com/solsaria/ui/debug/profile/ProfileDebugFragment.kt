/*
 * Debug screen where two seek bars set user delays, a switch toggles a profile view-state flag,
 * and an autocomplete field picks a user id to open. User input goes to ProfileDebugPresenter,
 * which stores it in DebugSettingsHolder and echoes it back through the ProfileDebugView methods
 * that update the widgets. The fragment and its presenter both come from the
 * FlowScopes.debugFlowScope Toothpick scope.
 */
package com.solsaria.ui.debug.profile

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SeekBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugProfileBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import app.di.FlowScopes
import app.errorlog.hideFragmentKeyboard
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import toothpick.Toothpick

class ProfileDebugFragment : MvpFragment(R.layout.fragment_debug_profile), ProfileDebugView,
    BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: ProfileDebugPresenter

    @ProvidePresenter
    fun providePresenter(): ProfileDebugPresenter {
        // The presenter comes from the scope named by FlowScopes.debugFlowScope, the same scope this
        // fragment injects itself from in onCreate.
        return Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(ProfileDebugPresenter::class.java)
    }

    private val binding by viewBinding(FragmentDebugProfileBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the debug field is filled before any lifecycle
        // code in the base class runs.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {

        super.onResume()

        // Built on every resume rather than once, so the suggestions reflect debug.lastUserIdsList
        // as it is each time the screen comes back.
        showUserIds(debug.lastUserIdsList)
    }

    private fun showUserIds(items: List<Long>) {

        // Each Long becomes its plain string, e.g. 42 shows as "42", and list order is kept, so
        // the first stored id is the first suggestion.
        val adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line,
                items.map {
                    it.toString()
                }
        )

        binding.autoCompleteTextView.setAdapter(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupDelayGettingSeekBar()
        setupDelayPatchingSeekBar()

        binding.run {

            autoCompleteTextView.setOnFocusChangeListener { _, hasFocus ->

                if (!hasFocus) hideFragmentKeyboard()
            }

            // The image works as a dropdown arrow, showing all suggestions without typing.
            imageView.setOnClickListener {

                autoCompleteTextView.showDropDown()
            }

            materialButton.setOnClickListener {

                // Text that isn't a valid Long, such as "12a", becomes null, which the presenter
                // ignores without navigating.
                val userId = autoCompleteTextView.text.toString().toLongOrNull()
                presenter.openUserProfile(userId)
            }

            switchMaterial.setOnCheckedChangeListener { _, isChecked ->

                presenter.setViewStateDebug(isChecked)
            }
        }
    }

    /**
     * The label updates live while dragging, but the presenter hears only the final value when the
     * finger lifts, so debug.delayUserGetting is written once per drag.
     */
    private fun setupDelayGettingSeekBar() {

        binding.seekBar1.setOnSeekBarChangeListener(

            object : SeekBar.OnSeekBarChangeListener {

                // Last progress, sent to the presenter once tracking stops
                private var currentValue = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    // fromUser isn't checked, so programmatic changes from showDelayUserGetting
                    // also land here and keep currentValue equal to the restored value.
                    currentValue = value
                    binding.textView1.text = resources.getString(R.string.debug_value_format, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                    presenter.setDelayGetting(currentValue)
                }
            }
        )
    }

    /**
     * Same pattern as the getting delay, using seekBar2, textView2 and setDelayPatching.
     */
    private fun setupDelayPatchingSeekBar() {

        binding.seekBar2.setOnSeekBarChangeListener(

            object : SeekBar.OnSeekBarChangeListener {

                // Last progress, sent to the presenter once tracking stops
                private var currentValue = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    currentValue = value
                    binding.textView2.text = resources.getString(R.string.debug_value_format, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                    presenter.setDelayPatching(currentValue)
                }
            }
        )
    }

    override fun showDelayUserGetting(value: Int) {

        binding.textView1.text = resources.getString(R.string.debug_value_format, value)
        // Setting progress to a different value also fires onProgressChanged above, which writes
        // the same label again and updates currentValue.
        binding.seekBar1.progress = value
    }

    override fun showDelayUserPatching(value: Int) {

        binding.textView2.text = resources.getString(R.string.debug_value_format, value)
        binding.seekBar2.progress = value
    }

    override fun showViewStateDebug(value: Boolean) {

        binding.switchMaterial.isChecked = value
    }

    /**
     * Only fills the text; no profile is opened until the button is pressed.
     */
    override fun setLastUserId(userId: Long) {

        binding.autoCompleteTextView.setText(userId.toString())
    }

    private fun setupToolbar() {

        binding.toolbar.setNavigationOnClickListener {

            presenter.navigateBack()
        }
    }

    /**
     * The system back button and the toolbar icon both go through the presenter, so the flow
     * router handles leaving the screen.
     */
    override fun onBackPressed() {

        presenter.navigateBack()
    }
}
