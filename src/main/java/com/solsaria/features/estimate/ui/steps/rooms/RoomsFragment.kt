/*
 * Shows three counters (rooms, bedrooms, bathrooms) with plus and minus buttons and a next button,
 * backed by a RoomsViewModel and a shared EstimateViewModel that both come from a named Toothpick
 * scope. The scope name travels in the arguments set by newInstance and must be present before
 * onCreate runs. Button taps go to RoomsViewModel.changeCount, and two lifecycle-bound collectors
 * draw the screen from both view models' state flows. Estimate details flow back into the rooms
 * counts, while next saves the counts and then asks the estimate view model to load details.
 */
package com.solsaria.features.estimate.ui.steps.rooms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimateRoomsBinding
import com.solsaria.features.estimate.ui.EstimateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import java.text.DecimalFormat
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class RoomsFragment : Fragment(R.layout.fragment_estimate_rooms) {

    /**
     * The binding exists only while the view does, so the emitters that read fragment.binding are
     * collected on viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentEstimateRoomsBinding::bind)
    private lateinit var viewModel: EstimateViewModel
    private lateinit var roomsViewModel: RoomsViewModel

    /**
     * Lazy, and first read in onCreate, so a missing argument fails there.
     */
    private val scopeName: String by lazy { readScopeName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the scope by name, or reuses it if it is already open, and injects this fragment
        // before super.onCreate.
        Toothpick.inject(this, Toothpick.openScope(scopeName));
        super.onCreate(savedInstanceState)
        // Uses the parent fragment as the provider store, and the cast throws if this fragment has
        // no parent.
        viewModel = ScopedViewModels.getWithOwner(
            this,
            scopeName,
            EstimateViewModel::class.java,
            providerStore = parentFragment as ViewModelStoreOwner,
        )
        roomsViewModel = ScopedViewModels.get(this, scopeName, RoomsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set once per view creation and is not re-evaluated when state changes.
        bindGroupVisibility()
        binding.setupClickListeners()
        launchStateCollectors()
    }

    private fun bindGroupVisibility() = with(binding) {
        with(roomsViewModel) {
            roomsGroup.setVisible(canAddRoom())
            bedroomsGroup.setVisible(canAddBedroom())
            bathroomsGroup.setVisible(canAddBathroom())
        }
    }

    /**
     * Each collect suspends until it is cancelled, so the two flows need separate coroutines.
     * repeatOnLifecycle stops collection below STARTED and restarts it when the view is started
     * again.
     */
    private fun launchStateCollectors() {
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                roomsViewModel.state.collect(RoomsStateEmitter(this@RoomsFragment))
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(EstimateStateEmitter(this@RoomsFragment))
            }
        }
    }

    /**
     * The next button is disabled while the estimate view model reports loading.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.nextButton3.isEnabled = !isLoading
    }

    private fun FragmentEstimateRoomsBinding.setupClickListeners() {
        nextButton3.setOnClickListener(::onNextClicked)
        minusButton.setOnClickListener(::onRoomDecrement)
        plusButton3.setOnClickListener(::onRoomIncrement)
        minusButton2.setOnClickListener(::onBedroomDecrement)
        plusButton2.setOnClickListener(::onBedroomIncrement)
        minusButton3.setOnClickListener(::onBathroomDecrement)
        plusButton4.setOnClickListener(::onBathroomIncrement)
    }

    /**
     * The counts are written to the details before the details load is requested.
     */
    private fun onNextClicked(view: View) {
        roomsViewModel.saveCountsToDetails()
        viewModel.loadEstimateDetails()
    }

    private fun onRoomDecrement(view: View) = roomsViewModel.changeCount(false, RoomsViewModel.Companion.RoomType.ROOM)
    private fun onRoomIncrement(view: View) = roomsViewModel.changeCount(true, RoomsViewModel.Companion.RoomType.ROOM)
    private fun onBedroomDecrement(view: View) = roomsViewModel.changeCount(false, RoomsViewModel.Companion.RoomType.BEDROOM)
    private fun onBedroomIncrement(view: View) = roomsViewModel.changeCount(true, RoomsViewModel.Companion.RoomType.BEDROOM)
    private fun onBathroomDecrement(view: View) = roomsViewModel.changeCount(false, RoomsViewModel.Companion.RoomType.BATHROOM)
    private fun onBathroomIncrement(view: View) = roomsViewModel.changeCount(true, RoomsViewModel.Companion.RoomType.BATHROOM)

    /**
     * Renders counts and button enablement. With the "0.#" pattern, 2.0 shows as "2" and 2.5 shows
     * as "2.5".
     */
    private class RoomsStateEmitter(private val fragment: RoomsFragment) : FlowCollector<RoomsViewModel.RoomsScreenState> {
        override suspend fun emit(value: RoomsViewModel.RoomsScreenState) = with(fragment.binding) {
            val formatter = DecimalFormat("0.#")
            roomsCount.text = formatter.format(value.roomsCounter)
            bedRoomsCount.text = formatter.format(value.bedRoomsCounter)
            bathRoomsCount.text = formatter.format(value.bathRoomsCounter)

            // The minimum is read but the decrement buttons only check for a positive count
            fragment.roomsViewModel.getRoomValidation()?.min
            // A null count becomes -1, which disables minus. A count of 0 also disables it, while
            // 1 enables it.
            minusButton.isEnabled = (value.roomsCounter ?: -1.0) > 0.0
            // A missing validation or max falls back to 0, which disables plus. With a max of 4, a
            // count of 3 enables plus and a count of 4 disables it.
            val roomRightMax = fragment.roomsViewModel.getRoomValidation()?.max?.toDouble() ?: 0.0
            plusButton3.isEnabled = (value.roomsCounter ?: 0.0) < roomRightMax

            fragment.roomsViewModel.getBedroomValidation()?.min
            minusButton2.isEnabled = (value.bedRoomsCounter ?: -1.0) > 0.0
            val bedRightMax = fragment.roomsViewModel.getBedroomValidation()?.max?.toDouble() ?: 0.0
            plusButton2.isEnabled = (value.bedRoomsCounter ?: 0.0) < bedRightMax

            fragment.roomsViewModel.getBathroomValidation()?.min
            minusButton3.isEnabled = (value.bathRoomsCounter ?: -1.0) > 0.0
            val bathRightMax = fragment.roomsViewModel.getBathroomValidation()?.max?.toDouble() ?: 0.0
            plusButton4.isEnabled = (value.bathRoomsCounter ?: 0.0) < bathRightMax
        }
    }

    private class EstimateStateEmitter(private val fragment: RoomsFragment) : FlowCollector<EstimateViewModel.EstimateScreenState> {
        /**
         * A null details or numberOf leaves the rooms counts untouched, but the loading state is
         * still applied.
         */
        override suspend fun emit(value: EstimateViewModel.EstimateScreenState) {
            val numbers = value.details?.numberOf
            numbers?.let { fragment.roomsViewModel.updateCounts(it) }
            fragment.setLoading(value.isLoading)
        }
    }

    /**
     * Throws IllegalStateException when the argument is absent.
     */
    private fun readScopeName(): String =
        requireArguments().getString(ARG_SCOPE_NAME)
            ?: error("Need parent scope")

    companion object {
        // Puts the scope name into the arguments, which readScopeName requires.
        fun newInstance(scopeName: String): RoomsFragment =
            RoomsFragment().withArguments(
                ARG_SCOPE_NAME to scopeName
            )
    }
}

/**
 * The key is shared by newInstance and readScopeName.
 */
private const val ARG_SCOPE_NAME = "arg_scopeName"
