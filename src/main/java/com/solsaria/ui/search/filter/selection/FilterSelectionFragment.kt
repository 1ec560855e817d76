/*
 * Shows a grid of selectable filter items inside a filter flow, and hands loading, toggling,
 * clearing and back navigation to a Moxy presenter. The presenter is built in a temporary scope
 * named by the fragment arguments, where the integer mode is bound as a named primitive. The same
 * mode also picks the adapter behaviour and the toolbar title. onViewCreated sizes the grid from
 * the screen width, capped at 500 dp, and the presenter then switches between the data, progress
 * and error states.
 */
package com.solsaria.ui.search.filter.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentFilterAmenitiesBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.toothpick.FilterSelectorMode
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.search.filter.flow.FilterMvpFlowFragment
import com.solsaria.ui.search.list.recyclerview.utils.GridSpaceItemDecoration
import com.solsaria.utilities.dpToPx
import com.valsarex.system.toothpick.PrimitiveWrapper
import app.di.ScopeArgKeys
import kotlin.math.min
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.TempScopes
import app.errorlog.ViewUtils

class FilterSelectionFragment : BaseFragment(R.layout.fragment_filter_amenities), FilterSelectionView,
    FilterMvpFlowFragment.FilterChildCallbacks {

    @InjectPresenter
    lateinit var presenter: FilterSelectionPresenter

    private val binding by viewBinding(FragmentFilterAmenitiesBinding::bind)

    /**
     * Bundle.getInt returns 0 when "arg_mode" is absent; mode 1 selects the favourites title, and
     * any other value selects the amenities title.
     */
    private val mode by lazy { requireArguments().getInt("arg_mode") }

    /**
     * Read only inside createPresenter, so a missing scope name throws when the presenter is first
     * created.
     */
    private val scopeName by lazy { requireArguments().getString(ScopeArgKeys.scopeNameKey) ?: throw IllegalStateException() }

    /**
     * Nullable and reached through ?. calls, so a state change that arrives before onViewCreated
     * simply skips the zero view.
     */
    private var zeroViewHolder: ZeroViewHolder? = null
    /**
     * showData needs this to be set, so it must not run before onViewCreated.
     */
    private lateinit var myAdapter: SelectionAdapter

    companion object {
        private const val MAX_WIDTH_DP = 500
        private const val COLUMN_WIDTH_DP = 98
        private const val GRID_SPACING_DP = 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback(viewLifecycleOwner) { presenter.onBack() }

        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) { presenter.reloadData() }

        myAdapter = SelectionAdapter(mode) { presenter.toggleItem(it) }
        // For a 360 dp wide screen this gives 360 / 98 = 3 columns.
        val columnNo = calculateColumnCount(requireContext(), COLUMN_WIDTH_DP, MAX_WIDTH_DP)
        // Free width left by the columns, spread evenly between the gaps and both edges
        val displayMetrics = requireContext().resources.displayMetrics
        val maxWidthDp = min((displayMetrics.widthPixels / displayMetrics.density).toInt(), MAX_WIDTH_DP)
        // With 360 dp and 3 columns the first spacing is (360 - 294) / 4 = 16 dp, using integer
        // division, and it is converted to pixels like the fixed 8 dp value.
        val decoration =
            GridSpaceItemDecoration(
                columnNo,
                ((maxWidthDp - COLUMN_WIDTH_DP * columnNo) / (columnNo + 1)).dpToPx(),
                GRID_SPACING_DP.dpToPx(),
                true,
                LinearLayoutManager.VERTICAL
            )
        binding.recyclerView.apply {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            // The span count must equal columnNo so that the decoration and the layout agree on
            // the columns.
            layoutManager = GridLayoutManager(activity, columnNo, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(decoration)
            isNestedScrollingEnabled = false
        }

        (parentFragment as? FilterMvpFlowFragment)?.getToolbar()?.setupToolbar()
    }

    override fun showData(data: List<SelectedItem>) {
        zeroViewHolder?.hide()
        ViewUtils.setVisible(binding.progress, false)
        ViewUtils.setVisible(binding.recyclerView, true)
        myAdapter.setItems(data)
    }

    override fun showProgress() {
        ViewUtils.setVisible(binding.progress, true)
        ViewUtils.setVisible(binding.recyclerView, false)
        zeroViewHolder?.hide()
    }

    override fun showError(errorMessage: UserErrorMessage) {
        ViewUtils.setVisible(binding.progress, false)
        zeroViewHolder?.showError(errorMessage)
        ViewUtils.setVisible(binding.recyclerView, false)
    }

    /**
     * Called by the parent flow through FilterChildCallbacks; the presenter is the one that clears
     * the selection.
     */
    override fun reset() {
        presenter.clearSelection()
    }

    private fun Toolbar.setupToolbar() {
        val text =
            this@FilterSelectionFragment.resources.getString(if (mode == 1) R.string.common_favourites else R.string.filter_title_amenities)
        title = text
        setNavigationOnClickListener { presenter.onBack() }
    }

    /**
     * Truncates twice. A 600 dp screen is capped to 500 dp, and 500 / 98 gives 5 columns. Any
     * width under 98 dp gives 0, which is raised to 1 column.
     */
    private fun calculateColumnCount(context: Context, dpColWidth: Int, maxDpWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val res = (min(screenWidthDp.toInt(), maxDpWidth) / dpColWidth)
        return if (res == 0) 1 else res
    }

    /**
     * Moxy calls this to build the presenter. The PrimitiveWrapper is bound under the
     * FilterSelectorMode name so the presenter's scope can inject the mode.
     */
    @ProvidePresenter
    fun createPresenter(): FilterSelectionPresenter {
        return TempScopes.withTempScope(scopeName, FilterSelectionPresenter::class.java) {
            bind(PrimitiveWrapper::class.java)
                .withName(FilterSelectorMode::class.java)
                .toInstance(PrimitiveWrapper(mode))
        }
    }
}
