/*
 * Shows a debug screen with an on/off switch and seven sliders, each tied to one delay value that
 * the presenter keeps in a settings holder. While the user drags a slider, only that slider's
 * label changes. When the finger lifts, the value goes to the presenter, which echoes it back
 * through the show methods and then stores it. The show methods are also how saved values first
 * reach the screen, since the presenter pushes every value when the view first attaches. The
 * binder class at the end lets Moxy create the presenter through Toothpick and assign it to the
 * presenter field.
 */
package com.solsaria.ui.debug.delays

import navigation.BackPressHandler
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.di.FlowScopes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugDelaysBinding
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

/**
 * Each slider and label pair is numbered 1 to 7 and maps to one delay: 1 details, 2 filters, 3 get
 * account, 4 lead request, 5 place, 6 serp and 7 types. The numbers do not follow the order in
 * which onViewCreated sets the sliders up.
 */
class DebugDelaysFragment : MvpFragment(R.layout.fragment_debug_delays), BackPressHandler,
    DebugDelaysView {

    /**
     * Assigned by the binder class at the end of this file through its bind method; the listeners
     * read it only when an event fires.
     */
    @InjectPresenter
    lateinit var presenter: DebugDelaysPresenter

    /**
     * Reads the view inflated from fragment_debug_delays, so it may be used only while that view
     * exists; every setup and show method depends on it.
     */
    private val binding: FragmentDebugDelaysBinding by viewBinding(FragmentDebugDelaysBinding::bind)

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener { presenter.navigateBack() }
    }

    /**
     * The six slider setups below follow the same pattern: the label follows the thumb on every
     * change, but the presenter hears the value only once, when the touch ends, so a drag does not
     * write to the settings holder at each step.
     */
    private fun setupDelayDetailsSlider() {
        with(binding) {
            seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Last value seen by this listener; it starts at 0 and is updated by every
                // progress change, including those caused by showDelayDetails, so
                // onStopTrackingTouch sends the value the slider shows.
                private var progress: Int = 0

                // Runs for user drags and, with fromUser false, when a show method sets a new
                // progress; both cases only relabel, so the echo from the presenter causes no
                // second presenter call.
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView1.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                // Example: dragging from 0 to 25 relabels at each step but calls
                // setDelayDetails(25) once, which then sets the same label and progress again
                // through showDelayDetails.
                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayDetails(progress)
            })
        }
    }

    private fun setupDelayFiltersSlider() {
        with(binding) {
            seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView2.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayFilters(progress)
            })
        }
    }

    private fun setupDelayGetAccountSlider() {
        with(binding) {
            seekBar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView3.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayGetAccount(progress)
            })
        }
    }

    private fun setupDelayLeadRequestSlider() {
        with(binding) {
            seekBar4.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView4.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayLeadRequest(progress)
            })
        }
    }

    private fun setupDelayPlaceSlider() {
        with(binding) {
            seekBar5.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView5.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayPlace(progress)
            })
        }
    }

    private fun setupDelaySerpSlider() {
        with(binding) {
            seekBar6.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView6.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelaySerp(progress)
            })
        }
    }

    private fun setupDelayTypesSlider() {
        with(binding) {
            seekBar7.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    this.progress = value
                    textView7.text = resources.getString(R.string.debug_api_delays_slider_title, value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = presenter
                    .setDelayTypes(progress)
            })
        }
    }

    /**
     * Only attaches listeners; the starting values come from the presenter through the show
     * methods.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()
        // Setting isChecked in showDelaysOn also fires this listener when the state changes, so a
        // presenter push leads to one setDebugEnabled call with the same value. That call's own
        // push finds the switch unchanged, so the round stops there.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            presenter.setDebugEnabled(isChecked)
        }
        setupDelayDetailsSlider()
        setupDelaySerpSlider()
        setupDelayFiltersSlider()
        setupDelayTypesSlider()
        setupDelayPlaceSlider()
        setupDelayLeadRequestSlider()
        setupDelayGetAccountSlider()
    }

    /**
     * Back presses take the same path as the toolbar arrow, so both end in the router's back call.
     */
    override fun navigateBack() = presenter.navigateBack()

    /**
     * Updates the label and the slider together; if value differs from the current progress,
     * setting it triggers the slider listener, which brings its stored progress into line.
     */
    override fun showDelayDetails(value: Int) {
        with(binding) {
            textView1.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar1.progress = value
        }
    }

    override fun showDelayFilters(value: Int) {
        with(binding) {
            textView2.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar2.progress = value
        }
    }

    override fun showDelayGetAccount(value: Int) {
        with(binding) {
            textView3.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar3.progress = value
        }
    }

    override fun showDelayLeadRequest(value: Int) {
        with(binding) {
            textView4.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar4.progress = value
        }
    }

    override fun showDelayPlace(value: Int) {
        with(binding) {
            textView5.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar5.progress = value
        }
    }

    override fun showDelaySerp(value: Int) {
        with(binding) {
            textView6.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar6.progress = value
        }
    }

    override fun showDelayTypes(value: Int) {
        with(binding) {
            textView7.text = resources.getString(R.string.debug_api_delays_slider_title, value)
            seekBar7.progress = value
        }
    }

    /**
     * A change made here reaches the presenter once more through the switch listener, as described
     * where that listener is set.
     */
    override fun showDelaysOn(value: Boolean) {
        binding.switchView.isChecked = value
    }

    /**
     * Called by the binder below; the presenter comes from the debug flow scope, which Toothpick
     * opens if it is not already open, and the presenter's holder field is injected during
     * getInstance.
     */
    @ProvidePresenter
    fun providePresenter(): DebugDelaysPresenter = Toothpick
        .openScope(FlowScopes.debugFlowScope)
        .getInstance(DebugDelaysPresenter::class.java)
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `DebugDelaysFragment$$PresentersBinder` : moxy.PresenterBinder<DebugDelaysFragment>() {
    /**
     * The fragment has one presenter field, so the list holds one entry.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in DebugDelaysFragment>> = listOf(PresenterBinder())

    /**
     * Gives Moxy the field name presenter, a null id and the presenter class.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<DebugDelaysFragment>("presenter", null, DebugDelaysPresenter::class.java) {
        override fun bind(target: DebugDelaysFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast relies on this field being given only presenters made by providePresenter
            // below.
            target.presenter = presenter as DebugDelaysPresenter
        }

        // Creation is delegated to the fragment, so the Toothpick lookup lives in one place.
        override fun providePresenter(delegated: DebugDelaysFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
