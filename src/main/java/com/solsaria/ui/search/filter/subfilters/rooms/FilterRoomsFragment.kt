/*
 * Shows a bottom-sheet dialog for choosing room, bedroom and bathroom counts in a search filter.
 * The search id and starting filter come from the fragment arguments. They are bound into a
 * Toothpick scope under the top flow scope, together with a singleton FilterInteractor, and
 * FilterRoomsPresenter is taken from that scope. Button clicks call the presenter's update, reset
 * and save methods. The presenter answers through setupFilter or updateRoomsCounters to refresh
 * the labels and button states, and through saveFilterToInstanceState to write the filter back
 * into the arguments.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsaria.R
import com.solsaria.databinding.FilterSubRoomsBinding
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpBSDialogFragment
import com.valsarex.system.toothpick.PrimitiveWrapper
import app.di.FlowScopes
import io.reactivex.disposables.CompositeDisposable
import app.errorlog.ViewUtils
import filter.FilterConversions
import modules.ModuleFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import app.di.UiScopeDelegates
import toothpick.Toothpick

class FilterRoomsFragment : MvpBSDialogFragment(), BackPressHandler, FilterRoomsView {

    private val binding by viewBinding(FilterSubRoomsBinding::bind)
    private val disposables = CompositeDisposable()

    // Values are read from the fragment arguments; a value of another type fails with ClassCastException
    private val searchId : Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SEARCH_ID)
        // A missing argument passes this check but still fails at the cast below, because the
        // property type is non-null.
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_SEARCH_ID has different class type")
        }
        value as Long
    }
    private val initFilterUi : FilterUi by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_FILTER)
        if (value != null && value !is FilterUi) {
            throw ClassCastException("Property $ARG_FILTER has different class type")
        }
        value as FilterUi
    }

    /**
     * The lambda gets the scope name as it, opens that scope as a child of FlowScopes.topFlowScope
     * and installs the module.
     */
    private val scopeName: String by UiScopeDelegates.bottomSheetScope(this, FILTER_FLOW_SCOPE) {
        Toothpick.openScopes(FlowScopes.topFlowScope, it).installModules(
            ModuleFactory.module {
                // The search id is wrapped and bound under the SearchId name, and the FilterUi
                // argument is converted back into a Filter for injection.
                bind(PrimitiveWrapper::class.java).withName(SearchId::class.java).toInstance(PrimitiveWrapper(searchId))
                bind(Filter::class.java).toInstance(FilterConversions.toFilter(initFilterUi))
                bind(FilterInteractor::class.java).singleton()
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: FilterRoomsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here runs the scope delegate, so the scope and its bindings exist
        // before injection and before the superclass onCreate.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.filter_sub_rooms, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {

        binding.secondaryButton.setOnClickListener { this.dismiss() }

        // Every label starts at "0" until the presenter pushes real values.
        binding.titleText.text = getString(R.string.filter_sub_rooms_text, "0")
        binding.bathroomsLabel.text = getString(R.string.filter_sub_rooms_text, "0")
        binding.roomsLabel.text = getString(R.string.filter_sub_rooms_text, "0")

        // In each pair, the false call belongs to the button that is disabled at zero, and the
        // true call belongs to the button that is disabled at MAX_ITEMS.
        binding.option3Button.setOnClickListener { presenter.updateRooms(false) }
        binding.option6Button.setOnClickListener { presenter.updateRooms(true) }
        binding.option2Button.setOnClickListener { presenter.updateBedrooms(false) }
        binding.option5Button.setOnClickListener { presenter.updateBedrooms(true) }
        binding.option1Button.setOnClickListener { presenter.updateBathrooms(false) }
        binding.option4Button.setOnClickListener { presenter.updateBathrooms(true) }
        // resetFilter calls presenter.resetRoomsFilter again after this direct call, and it also
        // moves focus and hides the keyboard.
        binding.actionButton.setOnClickListener { presenter.resetRoomsFilter();  resetFilter() }
        // The filter is saved before the dialog is dismissed.
        binding.primaryButton.setOnClickListener { presenter.saveFilter(); dismiss()}
    }

    override fun onBackPressed() {
        ViewUtils.hideFragmentKeyboard(this)
        // Closing on back press is left to the presenter; this method does not dismiss the dialog
        // itself.
        presenter.close()
    }

    fun resetFilter() {
        binding.contentLayout.requestFocus()
        ViewUtils.hideFragmentKeyboard(this)
        presenter.resetRoomsFilter()
    }

    /**
     * A null count is treated as 0. For example, rooms = null shows "0", disables option3Button
     * and enables option6Button. rooms = 5 disables option6Button because 5 < 5 is false.
     */
    override fun updateRoomsCounters(filter: Filter) {
        binding.titleText.text = getString(R.string.filter_sub_rooms_text, filter.rooms?.toString() ?: "0")
        binding.bathroomsLabel.text = getString(R.string.filter_sub_rooms_text, filter.bedrooms?.toString() ?: "0")
        binding.roomsLabel.text = getString(R.string.filter_sub_rooms_text, filter.bathrooms?.toString() ?: "0")

        binding.option3Button.isEnabled = (filter.rooms ?: 0) > 0
        binding.option6Button.isEnabled = (filter.rooms ?: 0) < MAX_ITEMS
        binding.option2Button.isEnabled = (filter.bedrooms ?: 0) > 0
        binding.option5Button.isEnabled = (filter.bedrooms ?: 0) < MAX_ITEMS
        binding.option1Button.isEnabled = (filter.bathrooms ?: 0) > 0
        binding.option4Button.isEnabled = (filter.bathrooms ?: 0) < MAX_ITEMS
    }

    override fun showCountLoading() {
        binding.primaryButton.text = getString(R.string.filter_sub_results_empty)
    }

    override fun showCountResult(count: Int) {
        binding.primaryButton.text = getString(R.string.filter_sub_results_empty)
    }

    /**
     * The filter is written under ARG_FILTER, the key initFilterUi reads. The existing arguments
     * bundle is reused when there is one.
     */
    override fun saveFilterToInstanceState(filter: Filter) {
        val args = arguments ?: Bundle()
        args.putParcelable(ARG_FILTER, FilterConversions.toFilterUi(filter))
        this.arguments = args
    }

    override fun getTheme(): Int {
        return R.style.FloatingBottomSheetDialog
    }

    /**
     * Uses the same label and enable rules as updateRoomsCounters, but reads from a FilterUi.
     */
    override fun setupFilter(filter: FilterUi) {
        binding.titleText.text = getString(R.string.filter_sub_rooms_text, filter.rooms?.toString() ?: "0")
        binding.bathroomsLabel.text = getString(R.string.filter_sub_rooms_text, filter.bedrooms?.toString() ?: "0")
        binding.roomsLabel.text = getString(R.string.filter_sub_rooms_text, filter.bathrooms?.toString() ?: "0")

        binding.option3Button.isEnabled = (filter.rooms ?: 0) > 0
        binding.option6Button.isEnabled = (filter.rooms ?: 0) < MAX_ITEMS
        binding.option2Button.isEnabled = (filter.bedrooms ?: 0) > 0
        binding.option5Button.isEnabled = (filter.bedrooms ?: 0) < MAX_ITEMS
        binding.option1Button.isEnabled = (filter.bathrooms ?: 0) > 0
        binding.option4Button.isEnabled = (filter.bathrooms ?: 0) < MAX_ITEMS
    }

    /**
     * The generated binder calls this method, so the presenter comes from the same scope the
     * fragment was injected from.
     */
    @ProvidePresenter
    fun providePresenter(): FilterRoomsPresenter = Toothpick.openScope(scopeName).getInstance(FilterRoomsPresenter::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        (dialog?.findViewById(R.id.design_bottom_sheet) as? View)?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    companion object {
        private const val ARG_SEARCH_ID = "arg_search_id"
        private const val ARG_FILTER = "arg_filter"
        private const val FILTER_FLOW_SCOPE = "FILTER_FLOW_SCOPE"

        /**
         * This is the highest count at which the increment buttons are still disabled; any lower
         * count keeps them enabled.
         */
        private const val MAX_ITEMS = 5
        /**
         * The id and the filter, converted to FilterUi, are stored under the keys that the
         * searchId and initFilterUi delegates read.
         */
        fun newInstance(searchId: Long, filter: Filter) =
            FilterRoomsFragment().withArguments(
                ARG_SEARCH_ID to searchId,
                ARG_FILTER to FilterConversions.toFilterUi(filter),
            )
    }
}
