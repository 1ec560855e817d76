/*
 * Shows a searchable, sectioned grid of currencies. The presenter, taken from the settings flow
 * scope, pushes either a loading state or a list of CurrencyGroup. showData flattens that into
 * separator, title and currency items. showItems recomputes each item's grid column and row for
 * the section decoration before handing the list to the adapter. Search text goes to applyFilter,
 * taps go to selectCurrency, and back presses collapse an open search before asking the presenter
 * to go back.
 */
package com.solsaria.ui.settings.currency

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FlowScopes
import app.extensions.applyWindowInsets
import app.res.CountryLookup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.CurrencyPickerFragmantBinding
import com.solsaria.features.localepicker.CurrencyGroup
import com.solsaria.features.localepicker.CurrencyInfo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.ListSectionGridDecoration
import com.solsaria.ui.details.tools.PosInfo
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.hideKeyboardForActivity
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import listitem.ListItem
import schedulers.SchedulerProvider
import toothpick.Toothpick

class CurrencyPickerFragment :
    MvpFragment(R.layout.currency_picker_fragmant),
    CurrencyPickerView,
    BackPressHandler {

    @InjectPresenter
    lateinit var presenter: CurrencyPickerPresenter

    @Inject
    lateinit var schedulers: SchedulerProvider

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Read once when the fragment is constructed, so the settings flow must already have stored
     * its scope name in FlowScopes.
     */
    private val scopeName = FlowScopes.settingsFlowScope

    lateinit var myAdapter: CurrencyPickerAdapter

    private lateinit var searchItem: MenuItem

    private val binding by viewBinding(CurrencyPickerFragmantBinding::bind)

    /**
     * Stays 0 until setupRecyclerView sets it. buildPositionMap divides by this value, so
     * showItems must not run before that setup.
     */
    private var spanCount: Int = 0 // for custom span decoration..:)

    private lateinit var itemDecoration: ListSectionGridDecoration

    @ProvidePresenter
    fun createCurrencyPresenter(): CurrencyPickerPresenter {
        return Toothpick
            .openScope(scopeName)
            .getInstance(CurrencyPickerPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields marked @Inject are filled from the settings scope before the base onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any keyboard left open by the search field when the screen goes away.
        hideKeyboardForActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    // view
    override fun showData(data: List<CurrencyGroup>) {
        // Example: groups suggested [A, B] and all [C] become Title(suggested), A, B,
        // Separator(1), Title(all), C. No separator is added before the first group.
        val items = mutableListOf<ListItem>()
        data.forEachIndexed { index, group ->
            // for all groups except first one add separator item before
            if(index > 0) { items.add(SeparatorItem(index)) }
            items.add(TitleItem(getGroupTitle(group.groupId)))
            group.currencies.forEach {
                items.add(
                    CurrencyPickerItem(
                        currencyInfo = it,
                        flagResId = CountryLookup.instance.currencyCodeToIndex(it.currencyCode)
                    )
                )
            }
        }
        showItems(items)
    }

    override fun showProgress() {
        // The loading state is a single title item, so it spans the full row like any header.
        val items = listOf(TitleItem(resources.getString(R.string.text_loading)))
        showItems(items)
    }
    private fun showItems(items: List<ListItem>) {
        // The positions must be rebuilt from the same list before it is submitted, so the
        // decoration's spacing matches the rows the adapter is about to show.
        val posDataMap = buildPositionMap(items, spanCount )
        itemDecoration.updateGridInfo(posDataMap)
        myAdapter.submitItems(items)
    }
    private fun getGroupTitle(groupId: String): String {
        // Only the ids "suggested" and "all" map to string resources. Any other group id is shown
        // as the title unchanged.
        val grpTitle = if (groupId == "suggested") {
            resources.getString(R.string.text_suggested)
        } else {
            if(groupId == "all"){
                resources.getString(R.string.text_currency_title_all)
            } else {
                groupId
            }

        }

        return grpTitle
    }

    private fun setupRecyclerView() {
        // The click lambda forwards to presenter.selectCurrency. This relies on Moxy having bound
        // the presenter field before any row can be tapped.
        myAdapter = CurrencyPickerAdapter(
            onClickListener = { currencyInfo: CurrencyInfo ->
                presenter.selectCurrency(currencyInfo)
            }
        )
        // ideal item width is 260dp
        spanCount = calculateSpanCount(requireContext(), 260)
        itemDecoration = ListSectionGridDecoration(spanCount, dpToPx(16), dpToPx(4))

        // The toolbar's height becomes toolbar_height plus the top inset of the system bars or
        // IME, and that inset is also its top padding. The bar therefore keeps its usual content
        // height below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.ime()
            )
            val toolbarHeight = view.resources.getDimensionPixelSize(R.dimen.toolbar_height)
            val topInset = systemBars.top.coerceAtLeast(0)
            view.updateLayoutParams {
                height = toolbarHeight + topInset // scale height
            }

            view.setPadding(
                view.paddingLeft,
                topInset,  //  padding
                view.paddingRight,
                view.paddingBottom
            )
            insets
        }
        binding.recyclerView.apply {
            adapter = this@CurrencyPickerFragment.myAdapter
            itemAnimator = null

            // Grid
            val layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)

            // Titles and separators take every column, and each currency takes one. This matches
            // buildPositionMap, which starts a new row after each header.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (this@CurrencyPickerFragment.myAdapter.getItemViewType(position)) {
                        CurrencyPickerAdapter.TITLE_ITEM -> layoutManager.spanCount
                        CurrencyPickerAdapter.SEPARATOR_ITEM -> layoutManager.spanCount
                        else -> 1
                    }
                }
            }

            this.layoutManager = layoutManager

            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
            // Only the IME's bottom inset is added to the padding the view started with. The last
            // rows can then scroll above the keyboard.
            applyWindowInsets { view, insets, initialPadding ->
                val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                val safeAreaInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    initialPadding.left,
                    initialPadding.top,
                    initialPadding.right,
                    initialPadding.bottom + bottomInsets.bottom
                )

                insets
            }
        }
    }

    private fun setupToolbar(): Boolean {
        binding.toolbar.setNavigationOnClickListener {
            presenter.goBack()
        }
        binding.toolbar.inflateMenu(R.menu.list_search_menu)
        searchItem = binding.toolbar.menu.findItem(R.id.action_find)
        // The cast assumes the action_find item in list_search_menu declares an appcompat
        // SearchView as its action view.
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each change, including clearing the text to "", is sent to applyFilter, so an empty
            // query reaches the presenter too.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    presenter.applyFilter(newText)
                }
                return false
            }
        })
        return searchView.isFocused
    }

    override fun onBackPressed() {
        // An expanded search is collapsed first, so it takes two back presses to leave the screen
        // while searching.
        if (searchItem.isActionViewExpanded){
            searchItem.collapseActionView()
        } else {
            presenter.goBack()
        }
    }

    // header items (titles, separators) reset the grid position; the next items start from column 0
    private fun buildPositionMap(
        items: List<ListItem>,
        spanCount: Int
    ): Map<Int, PosInfo> {
        val posMap = mutableMapOf<Int, PosInfo>()
        // Starts at -1 so a list that begins with a currency gives it index 0. Example with
        // spanCount 2: Title, A, B, C, Separator, Title, D gets the indexes 0, 0, 1, 2, 0, 0, 0.
        // That places A at col 0 row 0, B at col 1 row 0, C at col 0 row 1, and D at col 0 row 0.
        var absIndex = -1
        var isPrevHeader = false
        items.forEachIndexed { index, item ->
            val isCurrentHeader = item is TitleItem || item is SeparatorItem
            // The first item after a header also gets 0, not 1, because the header's own index is
            // 0 too. Without this check the item would start in column 1.
            absIndex = if (isCurrentHeader || isPrevHeader) 0 else ++absIndex
            posMap[index] = PosInfo(
                col = absIndex % spanCount,
                row = absIndex / spanCount
            )
            isPrevHeader = isCurrentHeader
        }
        return posMap
    }
    // calculate span count depending on screen width
    private fun calculateSpanCount(context: Context,dpColWidth: Int): Int {
        val metrics = context.resources.displayMetrics
        // Converts the screen width from pixels to dp so it can be compared with the dp column
        // width.
        val width = metrics.widthPixels / metrics.density
        // Truncates toward zero. For example, 411 dp / 260 gives 1 column and 800 dp / 260 gives
        // 3.
        val spanCount = (width / dpColWidth).toInt()
        // Screens narrower than 260 dp would get 0 columns, which GridLayoutManager does not
        // accept and the position map would divide by, so 1 is used instead.
        return if(spanCount != 0) spanCount else 1
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `CurrencyPickerFragment$$PresentersBinder` : moxy.PresenterBinder<CurrencyPickerFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in CurrencyPickerFragment>> = listOf(PresenterBinder())

    /**
     * Binds the field named "presenter" and creates it through createCurrencyPresenter, so the
     * instance comes from the settings flow scope.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<CurrencyPickerFragment>("presenter", null, CurrencyPickerPresenter::class.java) {
        override fun bind(target: CurrencyPickerFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as CurrencyPickerPresenter
        }

        override fun providePresenter(delegated: CurrencyPickerFragment): moxy.MvpPresenter<*> = delegated.createCurrencyPresenter()
    }
}
