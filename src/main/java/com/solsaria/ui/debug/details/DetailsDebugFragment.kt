/*
 * Renders a debug screen for listing details and turns its widgets into calls on
 * DetailsDebugPresenter, which pushes state back through the show* and set* view methods. The
 * presenter and the injected fields come from the debug flow scope, and Moxy gets the presenter
 * through the binder class at the end, which calls providePresenter and assigns the presenter
 * field. A text field with a dropdown of recent ids, refreshed on every resume, supplies the
 * listing id. Buttons read that field at click time, while typed ids reach the presenter through
 * an Rx subscription. Seek bars and switches show presenter values and report user changes back.
 */
package com.solsaria.ui.debug.details

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import app.di.FlowScopes
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugDetailsBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.jakewharton.rxbinding3.widget.textChanges
import toothpick.Toothpick
import navigation.BackPressHandler
import schedulers.SchedulerProvider

class DetailsDebugFragment : MvpFragment(R.layout.fragment_debug_details), DetailsDebugView,
    BackPressHandler {
    /**
     * Supplies lastListingIdsList, which fills the id dropdown on each resume.
     */
    @Inject
    lateinit var debug: DebugSettingsHolder

    @Inject
    lateinit var schedulers: SchedulerProvider

    private val binding: FragmentDebugDetailsBinding by viewBinding(FragmentDebugDetailsBinding::bind)

    /**
     * Holds the subscription to the id field's text changes. It is replaced in onViewCreated and
     * disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    @InjectPresenter
    lateinit var presenter: DetailsDebugPresenter

    /**
     * Moxy calls this through the binder's providePresenter. The presenter comes from the debug
     * flow scope, so it shares that scope's objects with the injected fields here.
     */
    @ProvidePresenter
    fun providePresenter(): DetailsDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope)
            .getInstance(DetailsDebugPresenter::class.java)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so debug and schedulers are set before
        // onViewCreated and onResume read them.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The dropdown is rebuilt on every resume, so ids recorded while another screen was open
        // appear when the user returns.
        populateListingIds(debug.lastListingIdsList)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        with(binding) {
            // The open, remove and clear buttons read the id field only when clicked; for example,
            // "42" sends 42 and an empty or non-numeric field sends null to the presenter.
            button3.setOnClickListener { this@DetailsDebugFragment.onOpenListingDetailsClick(this, this@DetailsDebugFragment, it) }
            button4.setOnClickListener { this@DetailsDebugFragment.onOpenListingClick(this, this@DetailsDebugFragment, it) }

            // Losing focus hides the keyboard; gaining focus does nothing here.
            autoCompleteText.setOnFocusChangeListener { v, hasFocus ->  this@DetailsDebugFragment.onIdFocusLost(this@DetailsDebugFragment, v, hasFocus) }
            imageView.setOnClickListener { this@DetailsDebugFragment.onDropdownClick(this, it) }

            // Each seek bar is paired with a text view that mirrors its progress and with the
            // presenter setter that receives the released value.
            bindSeekBar(seekbarAmenities, valueAmenities) { this@DetailsDebugFragment.onAmenitiesChanged(this@DetailsDebugFragment, it) }
            bindSeekBar(seekbarProximities, valueProximities) { this@DetailsDebugFragment.onProximitiesChanged(this@DetailsDebugFragment, it) }
            bindSeekBar(seekbarAreaDetailed, valueAreaDetailed) { this@DetailsDebugFragment.onAreaDetailedChanged(this@DetailsDebugFragment, it) }
            bindSeekBar(seekbarAreaSpaces, valueAreaSpaces) { this@DetailsDebugFragment.onAreaSpacesChanged(this@DetailsDebugFragment, it) }
            bindSeekBar(seekbarAreaSurfaces, valueAreaSurfaces) { this@DetailsDebugFragment.onAreaSurfacesChanged(this@DetailsDebugFragment, it) }

            // Setting isChecked in the show* methods below also fires these listeners when the
            // state changes, so a value the presenter pushes comes back to its matching setter.
            switchMaterial.setOnCheckedChangeListener { compoundButton, b ->  this@DetailsDebugFragment.onFakeDetailsDataChanged(this@DetailsDebugFragment, compoundButton, b) }
            switchMaterial1.setOnCheckedChangeListener { compoundButton, b ->  this@DetailsDebugFragment.onUseDebugJsonListingChanged(this@DetailsDebugFragment, compoundButton, b) }
            switchMaterial2.setOnCheckedChangeListener { compoundButton, b -> this@DetailsDebugFragment.onViewStateDebugChanged(this@DetailsDebugFragment, compoundButton, b) }

            button2.setOnClickListener { this@DetailsDebugFragment.onRemoveSerpListingClick(this, this@DetailsDebugFragment, it) }
            button1.setOnClickListener { this@DetailsDebugFragment.onRemoveDetailsListingClick(this, this@DetailsDebugFragment, it) }
            button.setOnClickListener { this@DetailsDebugFragment.onClearClick(this@DetailsDebugFragment, it) }

            // onViewCreated can run again for a new view, so the old subscription is dropped
            // first; otherwise it would keep watching a detached text field.
            disposable?.dispose()
            // RxBinding's textChanges emits the current text on subscribe and then every edit,
            // including text set by setLastListingId, so the presenter hears about each id the
            // field shows.
            disposable =
                autoCompleteText
                    .textChanges()
                    .subscribeOn(schedulers.ui())
                    .observeOn(schedulers.ui())
                    .subscribe { this@DetailsDebugFragment.onListingIdChanged(this@DetailsDebugFragment, it) }
        }
    }

    private fun onOpenListingDetailsClick(binding: FragmentDebugDetailsBinding, fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.openListingDetails(binding.autoCompleteText.text.toString().toLongOrNull())
    }

    private fun onOpenListingClick(binding: FragmentDebugDetailsBinding, fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.openListing(binding.autoCompleteText.text.toString().toLongOrNull())
    }

    private fun onUseDebugJsonListingChanged(fragment: DetailsDebugFragment, compoundButton: CompoundButton?, value: Boolean) {
        fragment.presenter.setUseDebugJsonListing(value)
    }

    private fun onViewStateDebugChanged(fragment: DetailsDebugFragment, compoundButton: CompoundButton?, value: Boolean) {
        fragment.presenter.setViewStateDebug(value)
    }

    private fun onRemoveSerpListingClick(binding: FragmentDebugDetailsBinding, fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.removeSerpListing(binding.autoCompleteText.text.toString().toLongOrNull())
    }

    private fun onRemoveDetailsListingClick(binding: FragmentDebugDetailsBinding, fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.removeDetailsListing(binding.autoCompleteText.text.toString().toLongOrNull())
    }

    private fun onClearClick(fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.clearAccounts()
    }

    /**
     * Only numeric text is forwarded: "123" sends 123, while "" or "12a" is ignored and the
     * presenter keeps its previous id.
     */
    private fun onListingIdChanged(fragment: DetailsDebugFragment, sequence: CharSequence) {
        sequence.toString().toLongOrNull()?.let { value ->
            fragment.presenter.onListingIdChanged(value)
        }
    }

    private fun onIdFocusLost(fragment: DetailsDebugFragment, view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            ViewUtils.hideFragmentKeyboard(fragment)
        }
    }

    private fun onDropdownClick(binding: FragmentDebugDetailsBinding, view: View) {
        binding.autoCompleteText.showDropDown()
    }

    private fun onAmenitiesChanged(fragment: DetailsDebugFragment, value: Int) {
        fragment.presenter.setAmenitiesCount(value)
    }

    private fun onProximitiesChanged(fragment: DetailsDebugFragment, value: Int) {
        fragment.presenter.setProximitiesCount(value)
    }

    private fun onAreaDetailedChanged(fragment: DetailsDebugFragment, value: Int) {
        fragment.presenter.setAreaDetailedCount(value)
    }

    private fun onAreaSpacesChanged(fragment: DetailsDebugFragment, value: Int) {
        fragment.presenter.setAreaSpacesCount(value)
    }

    private fun onAreaSurfacesChanged(fragment: DetailsDebugFragment, value: Int) {
        fragment.presenter.setAreaSurfacesCount(value)
    }

    private fun onFakeDetailsDataChanged(fragment: DetailsDebugFragment, compoundButton: CompoundButton?, value: Boolean) {
        fragment.presenter.setFakeDetailsData(value)
    }

    /**
     * A new adapter is built on each call, with the ids turned into strings and shown with the
     * platform's one-line dropdown layout.
     */
    private fun populateListingIds(items: List<Long>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            items.map { it.toString() },
        )
        binding.autoCompleteText.setAdapter(adapter)
    }

    private fun bindSeekBar(
        seekBar: SeekBar,
        valueView: TextView,
        onChange: (Int) -> Unit,
    ) {
        seekBar.setOnSeekBarChangeListener(SeekBarListener(valueView, onChange))
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationOnClickListener {
                this@DetailsDebugFragment.onNavigationClick(this@DetailsDebugFragment, it)
            }
        }
    }

    private fun onNavigationClick(fragment: DetailsDebugFragment, view: View) {
        fragment.presenter.goBack()
    }

    /**
     * SeekBar clamps progress to its max. If the max is 5 and the value is 8, the text shows 8 but
     * the bar stops at 5, so showAmenitiesMax must arrive before a larger count.
     */
    override fun showAmenitiesCount(value: Int) {
        with(binding) {
            valueAmenities.text = value.toString()
            seekbarAmenities.progress = value
        }

    }

    override fun showAmenitiesMax(max: Int) {
        binding.seekbarAmenities.max = max
    }

    override fun showProximitiesCount(value: Int) {
        with(binding) {
            valueProximities.text = value.toString()
            seekbarProximities.progress = value
        }
    }

    override fun showProximitiesMax(max: Int) {
        binding.seekbarProximities.max = max
    }

    /**
     * When a max is given it is set before progress, so a value above the old max is not clamped.
     * With an old max of 5, a new max of 10 and a value of 8, the bar shows 8.
     */
    override fun showAreaDetailedCount(value: Int, max: Int?) {
        with(binding) {
            valueAreaDetailed.text = value.toString()
            max?.let { seekbarAreaDetailed.max = it }
            seekbarAreaDetailed.progress = value
        }
    }

    override fun showMaxDetailedAreas(max: Int) {
        binding.seekbarAreaDetailed.max = max
    }

    override fun showAreaSpacesCount(value: Int, max: Int?) {
        with(binding) {
            valueAreaSpaces.text = value.toString()
            max?.let { seekbarAreaSpaces.max = it }
            seekbarAreaSpaces.progress = value
        }
    }

    override fun showMaxAreaSpaces(max: Int) {
        binding.seekbarAreaSpaces.max = max
    }

    override fun showAreaSurfacesCount(value: Int, max: Int?) {
        with(binding) {
            valueAreaSurfaces.text = value.toString()
            max?.let { seekbarAreaSurfaces.max = it }
            seekbarAreaSurfaces.progress = value
        }
    }

    override fun showMaxAreaSurfaces(max: Int) {
        binding.seekbarAreaSurfaces.max = max
    }

    override fun showFakeDetailsData(value: Boolean) {
        binding.switchMaterial.isChecked = value
    }

    override fun showUseDebugJsonListing(value: Boolean) {
        binding.switchMaterial1.isChecked = value
    }

    override fun showViewStateDebug(value: Boolean) {
        binding.switchMaterial2.isChecked = value
    }

    /**
     * The remove-from-details button can be pressed only while the presenter reports the listing
     * as present in the details cache; button2 below does the same for the search results cache.
     */
    override fun showListingInDetailsCache(value: Boolean) {
        binding.button1.isEnabled = value
    }

    override fun showListingInSerpCache(value: Boolean) {
        binding.button2.isEnabled = value
    }

    /**
     * setText also emits through the textChanges subscription, so the presenter receives this id
     * back through onListingIdChanged.
     */
    override fun setLastListingId(listingId: Long) {
        binding.autoCompleteText.setText(listingId.toString())
    }

    /**
     * The system back press and the toolbar navigation both end in presenter.goBack.
     */
    override fun handleBackPress() {
        presenter.goBack()
    }

    // Shows the value while dragging, reports it only when the thumb is released.
    private class SeekBarListener(
        private val valueView: TextView,
        private val onChange: (Int) -> Unit,
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * This tracks the last progress seen, including values set by the show* methods, because
         * onProgressChanged fires for those too. It starts at 0, so releasing a bar that was never
         * changed or set reports 0.
         */
        private var progress = 0

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            this.progress = progress
            valueView.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        /**
         * Progress set in code does not start or stop a touch, so only a user's release reaches
         * onChange and the presenter.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onChange(progress)
        }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `DetailsDebugFragment$$PresentersBinder` : moxy.PresenterBinder<DetailsDebugFragment>() {
    /**
     * The fragment has one presenter field, so the list holds a single binder entry.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in DetailsDebugFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<DetailsDebugFragment>("presenter", null, DetailsDebugPresenter::class.java) {
        override fun bind(target: DetailsDebugFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast relies on providePresenter below returning a DetailsDebugPresenter.
            target.presenter = presenter as DetailsDebugPresenter
        }

        // Creation goes through the fragment's providePresenter, so the presenter comes from the
        // debug flow scope rather than being built directly.
        override fun providePresenter(delegated: DetailsDebugFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
