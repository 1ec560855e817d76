/*
 * Shows search results as a vertical RecyclerView list and implements SerpListView, so a Moxy
 * presenter drives what appears on screen. The presenter comes from the Toothpick scope named in
 * the fragment arguments, and the injected helpers come from that same scope. onViewCreated builds
 * the SERPAdapter with callbacks that mostly forward taps to the presenter. The presenter calls
 * back into the show* methods, which rebuild the item list, toggle progress, show errors in a zero
 * view or snackbar, and open the sort, search type, filter and lead request screens. buildItems
 * turns one SerpListStateUI into a header, cards, an unread divider and a footer.
 */
package com.solsaria.ui.search.list

import navigation.BackPressHandler
import theme.getThemeAttributeValue
import app.args.isMediumScreen
import args.withArguments
import app.di.ScopeArgKeys
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentListingsBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.filter.toPropertyTypeUi
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.MustHaveFilterSerpToggleBSheet
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.SerpDecorator
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeProjectItem
import com.solsaria.ui.search.list.recyclerview.items.SERPInfoItem
import com.solsaria.ui.search.list.recyclerview.myhome.MyHomeSerpEndOfUnreadItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsFiltersItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterNoListingsItem
import com.solsaria.ui.search.sort.SortDialogFragment
import com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment
import com.valsarex.system.mvp.MvpFragment
import search.filters.countActiveFilters
import toothpick.Toothpick
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View

class ListFragment : MvpFragment(R.layout.fragment_listings), SerpListView, BackPressHandler {

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var debug: DebugSettingsHolder

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Bound to the fragment's view, so it can only be read between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding(FragmentListingsBinding::bind)
    private lateinit var myAdapter: SERPAdapter
    /**
     * Only the latest snackbar is kept; every error method dismisses it before it may show a new
     * one, so at most one retry bar is on screen.
     */
    private var snackbar: Snackbar? = null
    /**
     * Kept as a field so that loadMoreIfAtEnd can query visible positions.
     */
    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Null until onViewCreated creates it, so callers use safe calls.
     */
    private var zeroViewHolder: ZeroViewHolder? = null

    @InjectPresenter
    lateinit var presenter: ListPresenter

    @ProvidePresenter
    fun providePresenter(): ListPresenter {
        // Moxy reaches this through the presenter binder; openScope returns the scope with that
        // name and creates it if needed.
        return Toothpick.openScope(scopeName).getInstance(ListPresenter::class.java)
    }

    /**
     * Read once from the arguments set by newInstance; it is null if the fragment was built
     * another way, and the later scopeName!! calls would then throw.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ScopeArgKeys.parentScopeNameKey) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields come from the same scope as
        // the presenter and are set before any base-class setup.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback goes to a private handler below; most pass ids or values on to the
        // presenter, and the contact handlers also open a lead request screen.
        myAdapter = SERPAdapter(
            debug,
            resourceManager,
            uiLocalizer,
            regionalSettingsHolder,
            favClickListener = { id, isFav -> this@ListFragment.onListingFavoriteChanged(id, isFav) },
            itemClickListener = this@ListFragment::onListingDetails,
            contactFormClickListener = { this@ListFragment.onListingContactRequested(it) },
            contactProjectListener = { this@ListFragment.onProjectContactRequested(it) },
            sortClickListener = this@ListFragment::onSortClicked,
            pressFilterListener = this@ListFragment::onOpenFiltersClicked,
            loadMoreListener = this@ListFragment::onLoadNextPage,
            projectItemClickListener = this::onProjectSelected,
            unitClickListener = this::onCardTapped,
            unitsViewListener = { this@ListFragment.onProjectUnitsClicked(it) },
            mustHaveFilterListener = { amenities, views, viewTypes ->
                this@ListFragment.onFiltersApplied(amenities, views, viewTypes)
            },
            searchTypeClickListener = this@ListFragment::onSearchTypeClicked,
            viewListListener = this@ListFragment::onViewListClicked,
            tourContactFormListener = {
                this@ListFragment.onTourContactRequested(it)
            },
            projectBrochureContactListener = { this@ListFragment.onProjectBrochureRequested(it) }
        )
        myLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            adapter = myAdapter
            layoutManager = myLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SerpDecorator(context, LinearLayoutManager.VERTICAL))
            // Tells RecyclerView that changes to the items do not change its own size, so it can
            // skip re-measuring itself on updates.
            setHasFixedSize(true)
        }

        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) {
            presenter.resetState()
        }
    }

    private fun onProjectSelected(id: Long) {
        presenter.openProject(id)
    }

    private fun onCardTapped(propertyId: Long, projectId: Long) {
        presenter.openProject(propertyId)
    }

    private fun onLoadNextPage() {
        presenter.loadNextPage()
    }

    /**
     * With show false or null data the list is cleared; otherwise the whole list is rebuilt from
     * the full state.
     */
    override fun showData(show: Boolean, data: SerpListStateUI?) {
        if (show && data != null) {
            myAdapter.setItems(buildItems(data))
        } else {
            myAdapter.setItems(emptyList())
        }
    }

    /**
     * Handled the same way as showData; in the empty case, buildItems picks the footer for zero
     * listings.
     */
    override fun showEmptyData(show: Boolean, data: SerpListStateUI?) {
        if (show && data != null) {
            myAdapter.setItems(buildItems(data))
        } else {
            myAdapter.setItems(emptyList())
        }
    }

    /**
     * Produces the info header at index 0, then one card per listing, an optional end-of-unread
     * divider and, when no more pages remain, at most one footer.
     */
    private fun buildItems(data: SerpListStateUI): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items.add(
            SERPInfoItem(
                searchId = data.searchId,
                total = data.total,
                sortBy = data.sortBy,
                title = data.title,
                subtitle = data.subtitle,
                isSaved = data.isSaved,
                newCount = data.unreadTotal,
                transactionType = TransactionType.fromName(data.filter.transactionTypeId),
                propertyType = data.filter.propertyTypes.toPropertyTypeUi(),
                filter = data.filter,
                isTypeSwitchAllowed = data.isTypeSwitchAllowed,
            )
        )

        val type = TransactionType.fromName(data.filter.transactionTypeId) == TransactionType.Sell
        // A listing with a projectId becomes its project's card, looked up in data.projects, or
        // the first project's card when no id matches; other listings get a plain card flagged
        // with whether they are for sale.
        val cards = data.listings.map {
            if (it.source.projectId != null) {
                val projectId = it.source.projectId
                val ui = data.projects.firstOrNull { it.projectId == projectId } ?: data.projects.first()
                SERPCardComposeProjectItem(ui)
            } else SERPCardComposeItem(it,
                it.source.isSellListing,
            )
        }.distinct()
        items.addAll(cards)

        // Unread items, price drops and price increases together count as new items at the top;
        // for example 2 unread, 1 drop and 0 increases give 3.
        val unreadCount = data.unreadTotal + data.dropsTotal + data.increasesTotal
        // A divider is added only when some listings are not new; items.size > unreadCount keeps
        // the insert index within bounds even after distinct has removed cards.
        if (unreadCount > 0 && data.listings.size > unreadCount && items.size > unreadCount) {
            // The index skips the header at 0, so with 3 new items the divider goes to index 4,
            // right after the third card.
            items.add(unreadCount + 1, MyHomeSerpEndOfUnreadItem())
        }

        // Footers are only shown once there is nothing more to load
        if (!data.hasMore) {
            // Branches are tried in order. 45 listings get the end footer even with filters
            // active, 12 listings with 2 active filters get the filters footer, and 0 listings
            // with no filters get the no-listings footer.
            when {
                data.listings.size > SERVER_PAGE_LIMIT -> {
                    items.add(SerpFooterEndOfListingsItem())
                }

                data.listings.size in (1..SERVER_PAGE_LIMIT) && data.filter.countActiveFilters() == 0 -> {
                    items.add(SerpFooterEndOfListingsItem())
                }

                data.listings.isEmpty() && data.filter.countActiveFilters() == 0 -> {
                    items.add(SerpFooterNoListingsItem())
                }

                data.listings.size in (0..SERVER_PAGE_LIMIT) && data.filter.countActiveFilters() > 0 -> {
                    items.add(SerpFooterEndOfListingsFiltersItem())
                }
            }
        }

        return items
    }

    private fun onListingFavoriteChanged(listing: ListingIdWithClass, isFav: Boolean) {
        presenter.toggleFavorite(listing, isFav)
    }

    override fun onBackPressed() {
        presenter.navigateBack()
    }

    private fun onProjectUnitsClicked(id: Long) {
        presenter.openProject(id)
    }

    private fun onFiltersApplied(
        amenities: List<RepoValue>,
        views: List<RepoValue>,
        viewTypes: List<RepoValue>
    ) {
        presenter.applyFilterValues(amenities, views, viewTypes)
    }

    private fun onSearchTypeClicked(isTypeSwitchAllowed: Boolean) {
        presenter.showSearchTypeOptions(isTypeSwitchAllowed)
    }

    private fun onViewListClicked() {
        myAdapter.setTopShortInfoShown(false)
        presenter.showSerpList()
    }

    private fun onTourContactRequested(listingId: Long) {
        // Medium screens get a dialog and other screens a bottom sheet; the presenter is told
        // which one before it opens.
        val isMedium = requireContext().isMediumScreen()
        presenter.openTourContactForm(listingId, isMedium)
        // A tour lead reuses the listing lead flow with isTourLead set, shown on the parent
        // fragment manager under a fixed tag.
        if (!isMedium) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                listingId = listingId,
                isTourLead = true,
            ).show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment.create(
                listingId = listingId,
                isTourLead = true,
            ).show(parentFragmentManager, "LeadDialog")
        }
    }

    /** Opens the lead request flow as a bottom sheet, or as a dialog on medium screens. */
    private fun onProjectBrochureRequested(projectId: Long) {
        val isMedium = requireContext().isMediumScreen()
        presenter.openProjectBrochureContactForm(projectId, isMedium)
        if (!isMedium) {
            // A project lead: listing id 0L, the project identified by projectId, brochure asked.
            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                0L, isProjectLead = true, projectId = projectId, isProjectBrochureReq = true
            ).show(
                parentFragmentManager, "LeadBSheet"
            )
        } else {
            LeadRequestFlowDialogFragment.create(
                0L, isProjectLead = true, projectId = projectId, isProjectBrochureReq = true
            ).show(
                parentFragmentManager, "LeadDialog"
            )
        }
    }

    private fun onListingDetails(id: Long) {
        presenter.openListingDetails(id)
    }

    private fun onListingContactRequested(listingId: Long) {
        // A plain listing lead passes only the listing id to either screen.
        val isMedium = requireContext().isMediumScreen()
        presenter.openListingContactForm(listingId, isMedium)
        if (!isMedium) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(listingId = listingId).show(
                parentFragmentManager, "LeadBSheet"
            )
        } else {
            LeadRequestFlowDialogFragment.create(listingId = listingId).show(
                parentFragmentManager, "LeadDialog"
            )
        }
    }

    private fun onProjectContactRequested(projectId: Long) {
        val isMedium = requireContext().isMediumScreen()
        presenter.openProjectContactForm(projectId, isMedium)
        if (!isMedium) {
            // Same project lead as in onProjectBrochureRequested, but without
            // isProjectBrochureReq.
            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                0L, isProjectLead = true, projectId = projectId
            ).show(parentFragmentManager, "LeadBSheet")
        } else {
            LeadRequestFlowDialogFragment.create(
                0L, isProjectLead = true, projectId = projectId
            ).show(parentFragmentManager, "LeadDialog")
        }
    }

    private fun onSortClicked() {
        presenter.openSort()
    }

    private fun onOpenFiltersClicked() {
        presenter.openFilters()
    }

    override fun showSortDialog(resultCode: Long, curSort: String?) {
        // Shown on the child fragment manager and given the scope name so the dialog reaches the
        // same scope; a null curSort is sent as an empty string.
        val fragment = SortDialogFragment.newInstance(resultCode, curSort.orEmpty(), scopeName!!)
        fragment.show(childFragmentManager, "sort")
    }

    override fun showSERPShortTopHeader(isShown: Boolean) {
        myAdapter.setTopShortInfoShown(isShown)
    }

    override fun showEmptyProgress(show: Boolean) {
        // Initial load: only the spinner and the zero view change, and the list is left as it is.
        ViewUtils.setVisible(binding.progressBar, show)
        zeroViewHolder?.hide()
    }

    override fun showRefreshProgress(show: Boolean) {
        ViewUtils.setVisible(binding.progressBar, show)
        zeroViewHolder?.hide()
        // A refresh also clears the list, whether show is true or false, so old results never show
        // under the spinner.
        myAdapter.setItems(emptyList())
    }

    override fun showPageProgress(show: Boolean) {
        myAdapter.setProgressVisible(show)
        if (show) {
            // Posted so the check runs after the RecyclerView has handled the progress item
            // change; this happens only when show is true.
            binding.recyclerView.post {
                loadMoreIfAtEnd()
            }
        }
    }

    override fun showEmptyError(show: Boolean, message: UserErrorMessage?) {
        // Shows or hides the full-screen error in the zero view; the list and the snackbar are not
        // touched.
        if (show) zeroViewHolder?.showError(message) else zeroViewHolder?.hide()
    }

    override fun showErrorMessage(message: UserErrorMessage?) {
        // The old snackbar is dismissed even when the message is null, so a null message only
        // clears the error.
        snackbar?.dismiss()
        if (message == null) return

        this.showErrorSnackbar(message) {
            presenter.refreshList()
        }
    }

    private fun showErrorSnackbar(message: UserErrorMessage, onRetry: (Unit) -> Unit) {
        // LENGTH_INDEFINITE keeps the bar until Retry is tapped or another error method dismisses
        // it; Retry asks the presenter to refresh the list.
        snackbar =
            Snackbar.make(requireView(), message.message, Snackbar.LENGTH_INDEFINITE).setAction(
                    getString(R.string.button_retry)
                ) { presenter.refreshList() }.apply {
                    // The action color comes from the theme attribute btn_action_color, so it
                    // follows the current theme.
                    setActionTextColor(getThemeAttributeValue(requireContext(), R.attr.btn_action_color))
                    show()
                }
    }

    override fun showRefreshError(show: Boolean, message: UserErrorMessage?) {
        // Unlike showErrorMessage, a new bar needs both show and a message; show false only clears
        // the old one.
        snackbar?.let { it.dismiss() }
        if (show && message != null) {
            this.showErrorSnackbar(message) {
                presenter.refreshList()
            }
        }
    }

    override fun showPageError(show: Boolean, message: UserErrorMessage?) {
        snackbar?.let { it.dismiss() }
        if (show && message != null) {
            this.showErrorSnackbar(message) {
                presenter.refreshList()
            }
        }
    }

    override fun showSearchTypeDialog(resultCode: Long, curSearchTypeKey: String?, isTypeSwitchAllowed: Boolean) {
        // Handled like the sort dialog: child fragment manager, scope name passed on, a null key
        // sent as an empty string.
        val fragment = SearchTypeSwitchDialogFragment.newInstance(resultCode, curSearchTypeKey.orEmpty(), scopeName!!, isTypeSwitchAllowed)
        fragment.show(childFragmentManager, "searchType")
    }

    override fun showFiltersToggleBSheet(
        amenities: List<RepoValue>?,
        views: List<RepoValue>?,
        viewTypes: List<RepoValue>?
    ) {
        // Null lists become empty lists; unlike the sort and search type dialogs, this sheet is
        // shown on the parent fragment manager.
        MustHaveFilterSerpToggleBSheet.newInstance(
            scopeName!!,
            amenities.orEmpty(),
            views.orEmpty(),
            viewTypes.orEmpty()
        ).show(parentFragmentManager, "showFiltersToggle")
    }

    // Scrolls on to the progress item once the last item is reached
    private fun loadMoreIfAtEnd() {
        val totalCount = myAdapter.items.size
        var lastVisible = myLayoutManager.findLastCompletelyVisibleItemPosition()

        // When one item is taller than the viewport, no item is completely visible, so the last
        // partly visible position is used instead.
        if (lastVisible == RecyclerView.NO_POSITION) {
            lastVisible = myLayoutManager.findLastVisibleItemPosition()
        }

        // With 20 items, the end is reached when position 19 is visible, and the list then
        // smooth-scrolls toward position 20.
        val isAtEnd = lastVisible == totalCount - 1
        if (isAtEnd) {
            binding.recyclerView.smoothScrollToPosition(totalCount)
        }
    }

    companion object {
        /**
         * Threshold that buildItems compares with the number of listings held when it picks a
         * footer.
         */
        private const val SERVER_PAGE_LIMIT = 30

        /**
         * Puts the parent scope name under the key that scopeName reads; a fragment built without
         * it has no scope to inject from.
         */
        fun newInstance(parentScopeName: String): ListFragment =
            ListFragment().withArguments(ScopeArgKeys.parentScopeNameKey to parentScopeName)
    }

}
