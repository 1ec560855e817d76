/*
 * Shows the results of one search or saved search as a list, with a header, action buttons and a
 * save-search panel, and drives a MotionLayout that opens and closes a "more" menu. The view model
 * is obtained by a scope name passed in the arguments, and three of its flows feed this screen:
 * paginator state goes through renderState to one of the show methods, events go through onEvent
 * to dialogs or logging, and the selected menu item goes to the header texts. Each show method
 * sets every button, panel, refresh indicator and zero view so that no earlier state leaks
 * through. Most clicks go through performMotionTransition, which closes the menu before the view
 * model is called.
 */
package com.solsaria.features.myhome.ui.content

import viewmodels.ScopedViewModels
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.solsaria.databinding.FragmentMyhomeContentBinding
import com.solsaria.features.category.domain.Category
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.myhome.ui.rename.RenameSearchDialogFragment
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.profile.alert.SuggestLoginDialogFragment
import com.solsaria.ui.search.list.SerpListStateUI
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardBasicItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardLuxuryItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardPremiumItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardPremiumPlusItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardProjectItem
import com.solsaria.ui.search.list.recyclerview.myhome.MyHomeSerpAdapter
import com.solsaria.ui.search.list.recyclerview.myhome.MyHomeSerpEndOfUnreadItem
import com.solsaria.ui.search.list.recyclerview.myhome.MyHomeSerpHeaderItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsFiltersItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterNoListingsItem
import app.args.setConstraintVisibility
import args.withArguments
import app.errorlog.Logger
import app.errorlog.ViewUtils
import search.filters.countActiveFilters
import toothpick.Toothpick
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Must be created through newInstance, because scopeName fails when ARG_SCOPE_NAME is absent, and
 * onCreate reads it before anything else.
 */
class MyHomeContentFragment : Fragment(R.layout.fragment_myhome_content) {
    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var uiLocalizer: UiLocalizer
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var debug: DebugSettingsHolder
    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Read lazily from the arguments on first use, which is the Toothpick injection in onCreate; a
     * missing argument throws with "Need parent scope".
     */
    private val scopeName: String by lazy { requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope") }
    private lateinit var viewModel: MyHomeContentViewModel
    private lateinit var myAdapter: MyHomeSerpAdapter

    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Null until setupViews builds it, so the show methods reach it with safe calls.
     */
    private var zeroViewHolder: ZeroViewHolder? = null
    private val binding by viewBinding(FragmentMyhomeContentBinding::bind)

    /**
     * INVISIBLE keeps the panel's layout space, unlike GONE; the constraint visibility is set
     * along with the view's own visibility so that the MotionLayout constraint set and the view
     * stay in the same state.
     */
    private fun setSaveSearchPanelVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.saveSearchPanel.setConstraintVisibility(0)
            binding.saveSearchPanel.visibility = View.VISIBLE
        } else {
            binding.saveSearchPanel.setConstraintVisibility(1)
            binding.saveSearchPanel.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the positive button reaches the view model; cancelling just dismisses, and nothing is
     * deleted.
     */
    private fun showDeleteDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogButton_Red)
            .setTitle(R.string.saved_search_delete_title)
            .setMessage(R.string.saved_search_delete_description)
            .setPositiveButton(R.string.saved_search_delete_confirm) { _, _ ->
                viewModel.deleteSearchAndNotify()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Builds the adapter rows for one page state: listing cards first, then an optional
     * end-of-unread separator, an optional unread header at the top, and a footer chosen by
     * hasMore, listing count and active filters.
     */
    private fun toListItems(data: SerpListStateUI): List<ListItem> {
        val list = ArrayList<ListItem>(
            data.listings.map { item ->
                val projectId = item.source.projectId
                // A listing that belongs to a project is shown as that project's card; when no
                // project has a matching id, the first project in data.projects is used instead.
                if (projectId != null) {
                    val project = data.projects.find { it.projectId == projectId } ?: data.projects.first()
                    SERPCardProjectItem(project)
                } else {
                    // Categories not named here fall back to the basic card.
                    when (item.category) {
                        Category.BasicCategory, Category.BasicPlusCategory, Category.ClassicCategory -> SERPCardBasicItem(item)
                        Category.PremiumCategory -> SERPCardPremiumItem(item)
                        Category.PremiumPlusCategory, Category.PremiumGaCategory -> SERPCardPremiumPlusItem(item)
                        Category.LuxuryCategory, Category.ElitCategory -> SERPCardLuxuryItem(item)
                        else -> SERPCardBasicItem(item)
                    }
                }
            },
        )
        // Unread, price drops and price increases are counted together as items the user has not
        // seen; the cards are assumed to come first in the list. Example: unreadTotal 2,
        // dropsTotal 1, increasesTotal 0 gives 3, so with 10 listings the separator goes in at
        // index 3, right after the third card.
        val unreadRemain = data.unreadTotal + data.dropsTotal + data.increasesTotal
        if (unreadRemain > 0 && list.size > unreadRemain) {
            if (data.listings.size > unreadRemain) {
                // This is inserted before the header so that the index counts cards only; the
                // header added below then moves every row down by one.
                list.add(unreadRemain, MyHomeSerpEndOfUnreadItem())
            }
        }
        // Only unreadTotal is shown in the header, while drops and increases are left out even
        // though they count toward the separator position.
        if (data.unreadTotal > 0) {
            list.add(0, MyHomeSerpHeaderItem(data.unreadTotal))
        }
        // Footers are added only on the last page. Example: 12 listings with 2 active filters
        // skips the first three branches and gets the filters footer; 40 listings get the plain
        // end footer whatever the filters; no listings and no filters get the no-listings footer.
        if (!data.hasMore) {
            if (data.listings.size > 30) {
                list.add(SerpFooterEndOfListingsItem())
            } else if (data.listings.size in 1..30 && data.filter.countActiveFilters() == 0) {
                list.add(SerpFooterEndOfListingsItem())
            } else if (data.listings.isEmpty() && data.filter.countActiveFilters() == 0) {
                list.add(SerpFooterNoListingsItem())
            } else if (data.listings.size in 0..30 && data.filter.countActiveFilters() > 0) {
                list.add(SerpFooterEndOfListingsFiltersItem())
            }
        }
        // distinct drops rows that are equal by equals, keeping the first of each, so the result
        // depends on how each item type defines equality.
        return list.distinct()
    }

    /**
     * Each event is handled once here; Error is only logged and leaves the screen unchanged.
     */
    private fun onEvent(event: MyHomeContentViewModel.Event) {
        when (event) {
            is MyHomeContentViewModel.Event.Error -> {
                Logger.logError(this, event.err.message)
            }
            is MyHomeContentViewModel.Event.ShowRenameDialog -> {
                val title = getString(R.string.saved_search_name_hint)
                // The dialog goes into childFragmentManager under a fixed tag and gets the same
                // scope name, so it can use the same scoped objects; the current search id is read
                // from the view model when the event arrives.
                RenameSearchDialogFragment
                    .newInstance(
                        EDIT_SEARCH_NAME_KEY,
                        title,
                        event.initialText,
                        scopeName,
                        viewModel.currentSearchId,
                    ).show(childFragmentManager, EDIT_SEARCH_NAME_DIALOG)
            }
            is MyHomeContentViewModel.Event.ShowDeleteDialog -> {
                showDeleteDialog()
            }
            is MyHomeContentViewModel.Event.ShowLoginInvite -> {
                val title = getString(R.string.auth_account_close_title)
                // The mail from the event is handed to the login dialog along with the scope name.
                SuggestLoginDialogFragment
                    .newInstance(
                        event.mail,
                        title,
                        scopeName,
                    ).show(childFragmentManager, SUGGEST_LOGIN_DIALOG)
            }
        }
    }

    /**
     * Maps each paginator state to a show method. The data-carrying states are generic, and the
     * cast assumes the paginator holds SerpListStateUI; any other type throws ClassCastException.
     */
    private fun renderState(state: Paginator.State) {
        Logger.logDebug(this, "renderState ${state.javaClass.simpleName}")
        when (state) {
            is Paginator.State.Initial -> {
                showInitial()
            }
            is Paginator.State.Empty -> {
                // Empty is drawn as the loading state with the refresh spinner on.
                showLoading()
            }
            is Paginator.State.DataAndHasMore<*> -> {
                showData(state.data as SerpListStateUI)
            }
            is Paginator.State.DataAndNoMore<*> -> {
                showData(state.data as SerpListStateUI)
            }
            is Paginator.State.DataAndLoadingMore<*> -> {
                showDataWithProgress(state.data as SerpListStateUI)
            }
            is Paginator.State.DataAndRefresh<*> -> {
                showDataRefreshing(state.data as SerpListStateUI)
            }
            is Paginator.State.EmptyError -> {
                // The error goes to errorHandler together with showErrorState as a callback that
                // takes the user message.
                errorHandler.handleError(state.error, ::showErrorState)
            }
        }
    }

    /**
     * A null item clears both header texts; thirdTextView also serves later as the starting text
     * for the rename dialog.
     */
    private fun showSelectedMenuItem(searchMenuItem: SearchMenuItem?) {
        if (searchMenuItem == null) {
            binding.thirdTextView.text = ""
            binding.secondTextView.text = ""
            return
        }

        binding.thirdTextView.text = searchMenuItem.title
        binding.secondTextView.text = searchMenuItem.subTitle
    }

    private fun updateMoreIcon(isMoreOpened: Boolean) {
        // The up-arrow icon marks the menu as open.
        val icon = if (isMoreOpened) R.drawable.ic_arrow_drop_down_base_24_up else R.drawable.ic_arrow_drop_down_base_24
        binding.imageViewTwo.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
    }

    /**
     * Closes the menu if it is on a transition, hides every action, clears the rows and turns the
     * refresh spinner on while the zero view stays hidden.
     */
    private fun showLoading() {
        performMotionTransition()
        ViewUtils.setVisible(binding.btnEdit, false)
        ViewUtils.setVisible(binding.btnRename, false)
        ViewUtils.setVisible(binding.btnDelete, false)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, false)
        myAdapter.updateItems(emptyList())
        myAdapter.setProgressVisible(false)
        binding.let {
            setSaveSearchPanelVisible(false)
            ViewUtils.setVisible(it.swipeToRefresh, true)
            it.swipeToRefresh.isRefreshing = true
            zeroViewHolder?.hide()
        }
    }

    /**
     * The label names the action that a tap will take, so "enable" is shown while notifications
     * are off.
     */
    private fun updateNotificationButton(isNotificationEnable: Boolean) {
        if (!isNotificationEnable) {
            binding.btnNotificationToggle.text = resources.getString(R.string.enableNotification)
        } else {
            binding.btnNotificationToggle.text = resources.getString(R.string.disableNotification)
        }
    }

    /**
     * Shows a page with no loading in progress; total is used both to pick the plural form and as
     * the number in the text.
     */
    private fun showData(data: SerpListStateUI) {
        binding.firstTextView.text =
            resources.getQuantityString(com.solsaria.R.plurals.plurals_listings, data.total, data.total)
        performMotionTransition()
        ViewUtils.setVisible(binding.btnEdit, true)
        // Rename, delete and notification actions are only for a saved search, and the save panel
        // is only for an unsaved one, so the two are always opposite.
        ViewUtils.setVisible(binding.btnRename, data.isSaved)
        ViewUtils.setVisible(binding.btnDelete, data.isSaved)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, data.isSaved)
        updateNotificationButton(data.emailNotification)
        setSaveSearchPanelVisible(!data.isSaved)
        myAdapter.updateItems(toListItems(data))

        ViewUtils.setVisible(binding.swipeToRefresh, true)
        binding.swipeToRefresh.isRefreshing = false
        zeroViewHolder?.hide()
    }

    /**
     * Like showData, but a ProgressItem is added after all rows, footer included, to mark that the
     * next page is loading.
     */
    private fun showDataWithProgress(data: SerpListStateUI) {
        performMotionTransition()
        ViewUtils.setVisible(binding.btnEdit, true)
        ViewUtils.setVisible(binding.btnRename, data.isSaved)
        ViewUtils.setVisible(binding.btnDelete, data.isSaved)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, data.isSaved)
        updateNotificationButton(data.emailNotification)
        setSaveSearchPanelVisible(!data.isSaved)
        myAdapter.updateItems(toListItems(data) + ProgressItem())
        ViewUtils.setVisible(binding.swipeToRefresh, true)
        binding.swipeToRefresh.isRefreshing = false
        zeroViewHolder?.hide()
    }

    /**
     * Like showData, but the rows stay on screen while the swipe spinner shows a refresh in
     * progress.
     */
    private fun showDataRefreshing(data: SerpListStateUI) {
        performMotionTransition()
        ViewUtils.setVisible(binding.btnEdit, true)
        ViewUtils.setVisible(binding.btnRename, data.isSaved)
        ViewUtils.setVisible(binding.btnDelete, data.isSaved)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, data.isSaved)
        updateNotificationButton(data.emailNotification)
        setSaveSearchPanelVisible(!data.isSaved)
        myAdapter.updateItems(toListItems(data))
        ViewUtils.setVisible(binding.swipeToRefresh, true)
        binding.swipeToRefresh.isRefreshing = true
        zeroViewHolder?.hide()
    }

    /**
     * Same as showLoading but without the spinner and without touching the motion layout.
     */
    private fun showInitial() {
        ViewUtils.setVisible(binding.btnEdit, false)
        ViewUtils.setVisible(binding.btnRename, false)
        ViewUtils.setVisible(binding.btnDelete, false)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, false)
        myAdapter.updateItems(emptyList())
        myAdapter.setProgressVisible(false)
        setSaveSearchPanelVisible(false)
        ViewUtils.setVisible(binding.swipeToRefresh, true)
        binding.swipeToRefresh.isRefreshing = false
        zeroViewHolder?.hide()
    }

    /**
     * The only state that shows the zero view, which shows the error and offers a retry that emits
     * a refresh.
     */
    private fun showErrorState(message: UserErrorMessage) {
        ViewUtils.setVisible(binding.btnEdit, false)
        ViewUtils.setVisible(binding.btnRename, false)
        ViewUtils.setVisible(binding.btnDelete, false)
        ViewUtils.setVisible(binding.btnUnsave, false)
        ViewUtils.setVisible(binding.btnNotificationToggle, false)
        myAdapter.updateItems(emptyList())
        myAdapter.setProgressVisible(false)
        setSaveSearchPanelVisible(false)
        ViewUtils.setVisible(binding.swipeToRefresh, true)
        binding.swipeToRefresh.isRefreshing = false
        zeroViewHolder?.showError(message)
    }

    /**
     * When the motion layout is on the transition between the default and the "more" states,
     * switches it to the "more" -> default transition and runs it to the end.
     * [onComplete] is invoked once that transition has completed.
     */
    private fun performMotionTransition(onComplete: (() -> Unit)? = null) {
        val motionLayout = binding.motionLayout
        // Checked in both directions, so a menu that is opening, opening and then rolled back, or
        // closing, all count as being on the transition.
        val defaultToMoreMotionTransition =
            motionLayout.curentTransition.matches(R.id.default_transition, R.id.more_transition)
        val moreToDefaultMotionTransition =
            motionLayout.curentTransition.matches(R.id.more_transition, R.id.default_transition)
        // When neither transition is current, the method returns before onComplete is registered,
        // so the callback is never run in that case.
        if (!moreToDefaultMotionTransition && !defaultToMoreMotionTransition) {
            return
        }

        // Forces the more-to-default direction before running it to the end, so the menu always
        // ends up closed.
        binding.motionLayout.setTransition(R.id.more_transition, R.id.default_transition)
        onComplete?.let {
            binding.motionLayout.addTransitionListener(
                object : TransitionAdapter() {
                    override fun onTransitionCompleted(
                        motion: MotionLayout,
                        currentId: Int,
                    ) {
                        // The listener removes itself on the first completion, so onComplete runs
                        // at most once for each call.
                        binding.motionLayout.removeTransitionListener(this)
                        onComplete()
                    }
                },
            )
        }
        binding.motionLayout.transitionToEnd()
    }

    /**
     * The debug override takes precedence over the width bucket from resources; "md" hides the
     * menu button, "xs" and "sm" show it, and any other value leaves it unchanged.
     */
    private fun MyHomeContentFragment.applyMenuVisibility() {
        val displaySize = debug.overrideDisplayWidth ?: resourceManager.getString(R.string.current_display_width)
        when (displaySize) {
            "md" -> ViewUtils.setVisible(binding.buttonMenu, false)
            "xs", "sm" -> ViewUtils.setVisible(binding.buttonMenu, true)
        }
    }

    private fun setupViews() {
        // vm and viewModel are the same instance, so both are used in the listeners below.
        val vm = viewModel

        // Every adapter callback passes straight to the view model; the last three all open
        // project details, and the second parameter of the two-argument one is ignored.
        myAdapter =
            MyHomeSerpAdapter(
                debug,
                resourceManager,
                uiLocalizer,
                regionalSettingsHolder,
                { listingId, isFavorite ->
                    viewModel.onFavoriteClick(listingId, isFavorite)
                },
                { id -> viewModel.openSearch(id) },
                { id -> viewModel.openListing(listingId = id) },
                { id -> viewModel.contactProject(projectId = id) },
                { viewModel.resetPaginator() },
                { viewModel.navigateToSearch() },
                { id -> viewModel.openProjectDetails(id) },
                { id, _ -> viewModel.openProjectDetails(id) },
                { id -> viewModel.openProjectDetails(id) },
            )

        myLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            adapter = myAdapter
            layoutManager = myLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Fixed size tells RecyclerView that item changes do not resize the list itself.
            setHasFixedSize(true)
        }

        // The retry action emits a refresh, the same as a swipe.
        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) { vm.emitRefresh() }

        // Hidden until the first data state decides, from isSaved, whether it should appear.
        setSaveSearchPanelVisible(false)
        binding.buttonSix.setOnClickListener {
            vm.enableCurrentSearchSaving()
        }
        binding.swipeToRefresh.setOnRefreshListener { vm.emitRefresh() }

        // Asks the view model for the menu and closes the motion menu if it is on a transition.
        binding.buttonMenu.setOnClickListener {
            vm.showMenu()
            performMotionTransition()
        }

        binding.btnEdit.setOnClickListener {
            // Each action below runs only after the menu has finished closing, and only if the
            // layout was on a transition when tapped.
            performMotionTransition { vm.openSearchDetails() }
        }
        binding.btnRename.setOnClickListener {
            // Inside the completion callback the layout is already on the more-to-default
            // transition, so the inner call runs it to its end again before the rename dialog is
            // requested with the current title.
            performMotionTransition {
                performMotionTransition()
                vm.showRenameDialog(binding.thirdTextView.text.toString())
            }
        }
        binding.btnNotificationToggle.setOnClickListener {
            performMotionTransition {
                performMotionTransition()
                viewModel.toggleNotification()
            }
        }
        binding.btnUnsave.setOnClickListener {
            performMotionTransition {
                vm.saveCurrentSearch()
            }
        }
        binding.btnDelete.setOnClickListener {
            performMotionTransition {
                vm.showDeleteDialog()
            }
        }
        val contentBinding = binding
        // Once a transition completes, this moves the layout onto the next transition it should
        // use, at progress 0, and updates the arrow icon to match.
        contentBinding.motionLayout.myTransitionListener = (
            object : TransitionAdapter() {
                override fun onTransitionCompleted(
                    motion: MotionLayout,
                    currentId: Int,
                ) {
                    // default - more, finished at the end
                    val currentTransition = contentBinding.motionLayout.curentTransition
                    // The menu has fully opened, so closing becomes the next transition and the
                    // arrow points up.
                    if (currentTransition.isComplete &&
                        currentTransition.isNotAtStart() &&
                        currentTransition.startId == R.id.default_transition &&
                        currentTransition.endId == R.id.more_transition
                    ) {
                        contentBinding.motionLayout.setTransition(R.id.more_transition, R.id.default_transition)
                        contentBinding.motionLayout.setProgress(0F)
                        contentBinding.motionLayout.curentTransition.update(
                            R.id.more_transition,
                            R.id.default_transition,
                            0F,
                        )
                        updateMoreIcon(true)
                    }

                    // default - more, finished at the start
                    val secondTransition = contentBinding.motionLayout.curentTransition
                    // The opening was rolled back to its start, so the layout goes back to the
                    // default-to-hidden transition with the arrow down.
                    if (secondTransition.isComplete &&
                        secondTransition.isAtStart() &&
                        secondTransition.startId == R.id.default_transition &&
                        secondTransition.endId == R.id.more_transition
                    ) {
                        contentBinding.motionLayout.setTransition(R.id.default_transition, R.id.hidden_more_transition)
                        contentBinding.motionLayout.setProgress(0F)
                        contentBinding.motionLayout.curentTransition.update(
                            R.id.default_transition,
                            R.id.hidden_more_transition,
                            0F,
                        )
                        updateMoreIcon(false)
                    }

                    // more - default, finished at the end
                    val thirdTransition = contentBinding.motionLayout.curentTransition
                    // The menu has fully closed, which leads to the same reset as a rolled-back
                    // opening.
                    if (thirdTransition.isComplete &&
                        thirdTransition.isNotAtStart() &&
                        thirdTransition.startId == R.id.more_transition &&
                        thirdTransition.endId == R.id.default_transition
                    ) {
                        contentBinding.motionLayout.setTransition(R.id.default_transition, R.id.hidden_more_transition)
                        contentBinding.motionLayout.setProgress(0F)
                        contentBinding.motionLayout.curentTransition.update(
                            R.id.default_transition,
                            R.id.hidden_more_transition,
                            0F,
                        )
                        updateMoreIcon(false)
                    }
                    // Called after all three checks; each check reads curentTransition afresh,
                    // because an earlier branch may have replaced it.
                    super.onTransitionCompleted(motion, currentId)
                }

                override fun onTransitionStarted(
                    motion: MotionLayout,
                    startId: Int,
                    endId: Int,
                ) {
                    val currentTransition = contentBinding.motionLayout.curentTransition

                    // default - more
                    if (startId == R.id.default_transition &&
                        endId == R.id.more_transition
                    ) {
                        updateMoreIcon(true)
                    }
                    super.onTransitionStarted(contentBinding.motionLayout, startId, endId)
                }
            }
        )
        // Starts with the arrow down, which matches a closed menu.
        updateMoreIcon(false)
        applyMenuVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the injected fields are set before any
        // restored child fragments are created.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The view model comes from the named scope, so screens that share scopeName share this
        // view model.
        viewModel = ScopedViewModels.getViewModel(
            this,
            scopeName,
            MyHomeContentViewModel::class.java,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the fragment's lifecycleScope, but each collector runs only while the view
        // lifecycle is STARTED and is cancelled when it drops below that. STARTED comes after
        // onViewCreated returns, so setupViews has already created myAdapter and zeroViewHolder,
        // which the render methods use.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paginatorState.collect { renderState(it) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventsFlow.collect { onEvent(it) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedMenuItemState.collect { showSelectedMenuItem(it) }
            }
        }
        // Runs after the collectors have been launched but before any of them can deliver a value.
        setupViews()
    }

    companion object {
        /**
         * Key handed to the rename dialog.
         */
        private const val EDIT_SEARCH_NAME_KEY = "searchTitle"
        /**
         * These tags name the dialogs in childFragmentManager.
         */
        private const val EDIT_SEARCH_NAME_DIALOG = "searchRenameDialog"
        private const val SUGGEST_LOGIN_DIALOG = "loginDialog"
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * The only way to supply the scope name that onCreate needs.
         */
        fun newInstance(scopeName: String) =
            MyHomeContentFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
            )
    }
}
