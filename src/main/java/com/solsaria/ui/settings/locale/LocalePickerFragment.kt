/*
 * Shows the presenter's locale groups as a searchable grid, with each group headed by a title row
 * and every group after the first preceded by a separator row. Groups arriving through showData
 * are flattened into list items, and each item's column and row are worked out for the grid
 * decoration before the list goes to the adapter. onViewCreated builds the toolbar first and then
 * the recycler, so the search item, span count and decoration all exist before any items are
 * submitted. Back presses close an expanded search before leaving. The binder class at the end
 * hands the presenter to Moxy, which builds it from the settings Toothpick scope.
 */
package com.solsaria.ui.settings.locale

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentLocalePickerBinding
import com.solsaria.features.localepicker.LocalesGroup
import com.solsaria.ui.details.tools.ListSectionGridDecoration
import com.solsaria.ui.details.tools.PosInfo
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.hideKeyboardForActivity
import com.valsarex.system.mvp.MvpFragment
import app.res.CountryLookup
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import listitem.ListItem
import app.di.FlowScopes
import toothpick.Toothpick
import app.extensions.applyWindowInsets

class LocalePickerFragment : MvpFragment(R.layout.fragment_locale_picker), LocalePickerView, BackPressHandler {

    /**
     * Assigned in setupRecycler; taps on a locale are forwarded to presenter.selectLocale.
     */
    lateinit var myAdapter: LocalePickerAdapter

    @InjectPresenter
    lateinit var presenter: LocalePickerPresenter

    /**
     * The same scope serves both field injection in onCreate and presenter creation.
     */
    private val tag = FlowScopes.settingsFlowScope

    private val binding: FragmentLocalePickerBinding by viewBinding(FragmentLocalePickerBinding::bind)
    private lateinit var searchItem: MenuItem

    /**
     * Stays 0 until setupRecycler runs, and buildPositions divides by it, so items must not be
     * submitted before then.
     */
    private var spanCount = 0
    private lateinit var itemDecoration: ListSectionGridDecoration

    /**
     * Title and separator rows take column 0, and so does the first locale after them, which
     * restarts the column count for each section. With spanCount 3 and the list [Title, L, L, L,
     * L], the title maps to (0,0) and the locales to (0,0), (1,0), (2,0) and (0,1).
     */
    private fun buildPositions(items: List<ListItem>, spanCount: Int): Map<Int, PosInfo> {
        val posMap = mutableMapOf<Int, PosInfo>()

        var col = -1
        // Set only for the item that directly follows a header, so that item restarts at column 0
        // rather than at col+1.
        var gotHeader = false
        items.forEachIndexed { index, item ->
            val isHeader = item is TitleItem || item is SeparatorItem
            if (isHeader || gotHeader) {
                col = 0
            } else {
                col++
            }
            gotHeader = isHeader

            val row = col / spanCount
            posMap[index] = PosInfo(col % spanCount, row)
        }

        return posMap
    }

    /**
     * Converts the screen width to dp and fits whole columns into it. For example, 600dp / 260
     * gives 2 columns, and anything under 260dp gives 0, which is raised to 1.
     */
    private fun computeSpanCount(context: Context, dpColWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val count = (dpWidth / dpColWidth).toInt()
        return if (count == 0) 1 else count
    }

    private fun submitItems(list: List<ListItem>) {
        // Positions are computed with the same spanCount the layout manager uses and are handed to
        // the decoration before the adapter gets the list.
        val positions = buildPositions(list, spanCount)
        itemDecoration.updateGridInfo(positions)
        myAdapter.submitItems(list)
    }

    private fun getGroupTitle(groupId: String): String {
        // Any group id not listed here is shown as its raw text.
        return when (groupId) {
            "northAmerica" -> getString(R.string.northAmerica)
            "latinAmerica" -> getString(R.string.latinAmerica)
            "asia" -> getString(R.string.asia)
            "africa" -> getString(R.string.africa)
            "europe" -> getString(R.string.europe)
            "suggested" -> getString(R.string.locale_picker_suggested)
            else -> groupId
        }
    }

    private fun setupRecycler() {
        myAdapter = LocalePickerAdapter { presenter.selectLocale(it) }

        spanCount = computeSpanCount(requireContext(),260)
        itemDecoration = ListSectionGridDecoration(spanCount, dpToPx(16), dpToPx(4))

        // Grow the toolbar by the top system inset and pad its content below it
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.systemBars())
            // The toolbar grows by the top inset and is then padded by the same amount, so its
            // content keeps the base toolbar height below the bars.
            val toolbarHeight = view.resources.getDimensionPixelSize(R.dimen.toolbar_height) + barInsets.top.coerceAtLeast(0)
            view.updateLayoutParams<ViewGroup.LayoutParams> { height = toolbarHeight }
            view.updatePadding(top = barInsets.top.coerceAtLeast(0))
            insets
        }
        binding.recyclerView.run {
            adapter = this@LocalePickerFragment.myAdapter
            itemAnimator = null
            val layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // title and separator rows take the full width
                    return when (this@LocalePickerFragment.myAdapter.getItemViewType(position)) {
                        // Full-width rows match buildPositions, which places every title and
                        // separator at column 0.
                        100 -> layoutManager.spanCount
                        101 -> layoutManager.spanCount
                        else -> 1
                    }
                }
            }
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
            // Keep the last rows above the bottom system inset
            applyWindowInsets { view, insets, initialPadding ->
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                // Bottom padding is the initial bottom padding plus the system bar inset, and the
                // other sides are left at their initial values.
                view.setPadding(initialPadding.left, initialPadding.top, initialPadding.right, initialPadding.bottom + bottomInset)
                insets
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setNavigationOnClickListener { presenter.goBack() }
            inflateMenu(R.menu.menu_locale_picker)
            // Kept so onBackPressed can check and collapse the search view, which means
            // setupToolbar must run before any back press.
            searchItem = binding.toolbar.menu.findItem(R.id.action_search)
            (searchItem.actionView as SearchView).run {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(text: String?) = false
                    override fun onQueryTextChange(text: String?): Boolean {
                        // Every text change is sent to the presenter as the filter; a null text is
                        // ignored.
                        text?.let { presenter.setFilter(text) }
                        // Returning false leaves the SearchView's own handling in place.
                        return false
                    }
                })
                isFocused
            }
        }
    }

    override fun onBackPressed() {
        // When search is open, the first back press only collapses it, and a second one leaves the
        // screen.
        if (searchItem.isActionViewExpanded) {
            searchItem.collapseActionView()
        } else {
            presenter.goBack()
        }
    }

    override fun showData(data: List<LocalesGroup>) {
        val itemList = mutableListOf<ListItem>()
        // Two groups, for example, give Title, its locales, Separator, Title, its locales.
        data.forEachIndexed { groupPos, group ->
            if (groupPos > 0) {
                itemList.add(SeparatorItem(1))
            }
            val groupName = getGroupTitle(group.groupId)
            itemList.add(TitleItem(groupName))
            // Locales are sorted by country name within each group, and each one carries the index
            // that CountryLookup gives for its country code.
            itemList.addAll(group.locales.sortedBy { it.displayCountry }.map { LocaleItem(it, CountryLookup.countryCodeToIndex(it.countryCode)) })
        }
        submitItems(itemList)
    }

    override fun showProgress() {
        val title = resources.getString(R.string.loading_progress)
        // While loading, the list holds a single title row with the progress text.
        submitItems(listOf(TitleItem(title)))
    }

    @ProvidePresenter
    fun createPresenter(): LocalePickerPresenter {
        return Toothpick.openScope(tag).getInstance(LocalePickerPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection from the scope happens before super.onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(tag))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard when the fragment is destroyed, for example if the search field still
        // had focus.
        hideKeyboardForActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LocalePickerFragment$$PresentersBinder` : moxy.PresenterBinder<LocalePickerFragment>() {
    /**
     * The fragment has a single presenter field, so the list holds one binder.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LocalePickerFragment>> = listOf(PresenterBinder())

    /**
     * The field binder targets the field named "presenter" and passes a null tag.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<LocalePickerFragment>("presenter", null, LocalePickerPresenter::class.java) {
        override fun bind(target: LocalePickerFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as LocalePickerPresenter
        }

        // Presenter creation is delegated to the fragment, so the instance comes from the settings
        // Toothpick scope.
        override fun providePresenter(delegated: LocalePickerFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
