/*
 * Shows the user's favorite listings and projects as a Moxy MVP view driven by FavListPresenter.
 * Dependencies and the presenter both come from the favorites flow Toothpick scope. onViewCreated
 * builds a SERP-style adapter whose callbacks forward clicks to the presenter, and opens
 * lead-request forms as a bottom sheet or a dialog depending on screen size. The presenter then
 * calls the FavListView methods to switch between progress, error, empty and data states. Each
 * state method toggles some mix of the recycler, the swipe-refresh spinner, the empty and zero
 * placeholders and a retry snackbar.
 */
package com.solsaria.features.fav.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.getThemeAttributeValue
import app.args.isMediumScreen
import app.di.FlowScopes
import app.extensions.applyWindowInsets
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentFavListBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.SerpDecorator
import com.solsaria.ui.search.list.recyclerview.ToolbarHeaderItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeProjectItem
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class FavListFragment : MvpFragment(R.layout.fragment_fav_list), FavListView {

    /**
     * The binding is resolved against the fragment's view, so it is only usable between view
     * creation and destruction.
     */
    private val binding by viewBinding(FragmentFavListBinding::bind)

    @Inject
    internal lateinit var debug: DebugSettingsHolder

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var uiLocalizer: UiLocalizer

    @Inject
    internal lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @InjectPresenter
    lateinit var presenter: FavListPresenter

    /**
     * Assigned in onViewCreated; showPageProgress and showData use the adapter directly, so
     * calling them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var myAdapter: SERPAdapter
    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Both placeholders are created at the end of onViewCreated; the state methods reach them with
     * ?. calls, which do nothing while they are still null.
     */
    private var emptyViewHolder: FavEmptyViewHolder? = null
    private var zeroViewHolder: ZeroViewHolder? = null
    /**
     * Keeps the most recent error snackbar so that each error method can dismiss it before showing
     * a new one.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected from the favorites flow scope before super.onCreate, so they are
        // already set when the base class runs its creation logic.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.favoritesFlowScope))
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to the view lifecycle and is enabled from the start, so while the
        // view exists back presses go to the presenter instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.navigateBack()
                }
            })

        // Only the status-bar inset is added, and only to the top padding. For example, an initial
        // top of 8 px and a 24 px status bar give 32 px. The other sides keep their initial
        // padding, and the insets are returned unchanged so that children still receive them.
        binding.contentLayout.applyWindowInsets { v, insets, initialPadding ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(
                initialPadding.left,
                initialPadding.top + topInsets.top,
                initialPadding.right,
                initialPadding.bottom,
            )
            insets
        }

        // Touches on the container are forwarded to the list
        binding.contentLayout.setOnTouchListener(View.OnTouchListener { _, event ->
            binding.recyclerView.dispatchTouchEvent(event)
            // Returning true marks every touch on the container as consumed, whatever the list did
            // with it.
            true
        })

        // Every lead form is shown with the same "LeadBSheet" tag. The filter, search-type,
        // must-have and view-list callbacks have empty bodies, so those taps do nothing on this
        // screen.
        myAdapter = SERPAdapter(
            debug,
            resourceManager,
            uiLocalizer,
            regionalSettingsHolder,
            favClickListener = { listingId, isFavorite ->
                presenter.toggleFavorite(listingId, isFavorite)
            },
            itemClickListener = { listingId ->
                presenter.openListing(listingId)
            },
            contactFormClickListener = { listingId ->
                val isTablet = requireContext().isMediumScreen()
                presenter.onContactListing(listingId, isTablet)
                if (!isTablet) {
                    // On screens that are not medium-sized the form opens as a bottom sheet,
                    // otherwise as a dialog (below). The presenter receives the same flag first.
                    LeadRequestMvpFlowBottomSheetFragment.newInstance(
                        listingId,
                    ).show(parentFragmentManager, "LeadBSheet")
                } else {
                    LeadRequestFlowDialogFragment.create(
                        listingId,
                    ).show(parentFragmentManager, "LeadBSheet")
                }
            },
            contactProjectListener = { projectId ->
                val isTablet = requireContext().isMediumScreen()
                presenter.trackProjectContact(projectId, isTablet)
                if (!isTablet) {
                    // A project lead has no listing, so 0L is passed as the listing id and the
                    // project is identified through projectId with isProjectLead set.
                    LeadRequestMvpFlowBottomSheetFragment.newInstance(
                        0L,
                        isProjectLead = true,
                        projectId = projectId,
                    ).show(parentFragmentManager, "LeadBSheet")
                } else {
                    LeadRequestFlowDialogFragment.create(
                        0L,
                        isProjectLead = true,
                        projectId = projectId,
                    ).show(parentFragmentManager, "LeadBSheet")
                }
            },
            loadMoreListener = {
                presenter.reload()
            },
            pressFilterListener = {
            },
            projectItemClickListener = { projectId ->
                presenter.openProject(projectId)
            },
            unitClickListener = { listingId, _ ->
                presenter.openListing(listingId)
            },
            unitsViewListener = { projectId ->
                presenter.openProject(projectId)
            },
            mustHaveFilterListener = { _, _, _ ->
            },
            searchTypeClickListener = { _ ->
            },
            viewListListener = {
            },
            tourContactFormListener = { listingId ->
                val isTablet = requireContext().isMediumScreen()
                presenter.onContactTour(listingId, isTablet)
                if (!isTablet) {
                    // Tour requests reuse the listing form with isTourLead set.
                    LeadRequestMvpFlowBottomSheetFragment.newInstance(
                        listingId,
                        isTourLead = true,
                    ).show(parentFragmentManager, "LeadBSheet")
                } else {
                    LeadRequestFlowDialogFragment.create(
                        listingId,
                        isTourLead = true,
                    ).show(parentFragmentManager, "LeadBSheet")
                }
            },
            projectBrochureContactListener = { id ->
                val isTablet = requireContext().isMediumScreen()
                presenter.onProjectContactTracked(id, isTablet)
                if (!isTablet) {
                    // A brochure request is a project lead, so the listing id is 0L, with
                    // isProjectBrochureReq also set.
                    LeadRequestMvpFlowBottomSheetFragment.newInstance(
                        0L,
                        isProjectLead = true,
                        projectId = id,
                        isProjectBrochureReq = true,
                    ).show(parentFragmentManager, "LeadBSheet")
                } else {
                    LeadRequestFlowDialogFragment.create(
                        0L,
                        isProjectLead = true,
                        projectId = id,
                        isProjectBrochureReq = true,
                    ).show(parentFragmentManager, "LeadBSheet")
                }
            },
        )
        myLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            adapter = myAdapter
            layoutManager = myLayoutManager
            setItemAnimator(DefaultItemAnimator())
            addItemDecoration(SerpDecorator(context, 1))
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself on updates.
            setHasFixedSize(true)
        }

        // Pull-to-refresh and the zero-view retry below both restart loading through
        // loadInitialState.
        binding.swipeToRefresh.setOnRefreshListener {
            presenter.loadInitialState()
        }

        // The empty placeholder's button hands navigation to search over to the presenter.
        emptyViewHolder = FavEmptyViewHolder(binding.includeEmptyLayout) {
            presenter.onSearchClicked()
        }
        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) { presenter.loadInitialState() }
    }

    @ProvidePresenter
    fun createPresenter(): FavListPresenter {
        // Moxy calls this when it needs a presenter, which is resolved from the same scope used
        // for field injection in onCreate.
        return Toothpick.openScope(FlowScopes.favoritesFlowScope).getInstance(FavListPresenter::class.java)
    }

    //region FavListView
    override fun showEmptyProgress(show: Boolean): Unit = with(binding) {
        // The list's visibility follows show, and the refresh spinner serves as the loading
        // indicator. Both placeholders are hidden in either case.
        recyclerView.setVisible(show)
        swipeToRefresh.isRefreshing = show
        emptyViewHolder?.hide()
        zeroViewHolder?.hide()
    }

    /**
     * Hiding only stops the spinner; the swipe layout itself stays visible.
     */
    override fun showRefreshProgress(show: Boolean): Unit = with(binding) {
        if (show) {
            swipeToRefresh.setVisible(true)
            swipeToRefresh.isRefreshing = true
        } else {
            swipeToRefresh.isRefreshing = false
        }
    }

    /**
     * The adapter shows or hides its loading row. When shown, the check is posted so it runs after
     * the layout pass. If the last fully visible position, or the last partly visible one when
     * none is fully shown, is the final item, the list scrolls one past it. For example, with 20
     * items and position 19 visible, it scrolls to 20.
     */
    override fun showPageProgress(show: Boolean): Unit = with(binding) {
        myAdapter.setProgressVisible(show)
        if (show) {
            recyclerView.post {
                val currentSize = myAdapter.items.size
                val currentPosition = when (val position = myLayoutManager.findLastCompletelyVisibleItemPosition()) {
                    RecyclerView.NO_POSITION -> myLayoutManager.findLastVisibleItemPosition()
                    else -> position
                }
                if (currentPosition == currentSize - 1) {
                    recyclerView.smoothScrollToPosition(currentSize)
                }
            }
        }
    }

    /**
     * Any previous snackbar is dismissed on every call, and a new one appears only when show is
     * true and a message is present.
     */
    override fun showPageError(show: Boolean, message: UserErrorMessage?) {
        snackbar?.dismiss()
        if (show && message != null) {
            showErrorSnackbar(message) { presenter.showContent() }
        }
    }

    override fun showRefreshError(show: Boolean, message: UserErrorMessage?) {
        snackbar?.dismiss()
        if (show && message != null) {
            showErrorSnackbar(message) { presenter.showContent() }
        }
    }

    /**
     * Hides the list and the empty placeholder, then shows or hides the zero placeholder. The
     * message is passed to the zero placeholder as it is, even when null.
     */
    override fun showEmptyError(show: Boolean, message: UserErrorMessage?) {
        binding.recyclerView.setVisible(show.not())
        emptyViewHolder?.hide()
        if (show) {
            zeroViewHolder?.showError(message)
        } else {
            zeroViewHolder?.hide()
        }
    }

    /**
     * The list stays visible but holds only the favorites header, with the empty placeholder shown
     * alongside it.
     */
    override fun showEmptyData(show: Boolean, data: FavListStateUI?) {
        if (show) {
            binding.recyclerView.setVisible(true)
            myAdapter.submitItems(
                listOf(ToolbarHeaderItem(R.string.serp_favorites)),
            )
            emptyViewHolder?.show()
        } else {
            emptyViewHolder?.hide()
        }
    }

    /**
     * The favorites header is always the first row. Each listing becomes a plain card unless it is
     * a project listing and a project whose projectId equals its listingId exists, in which case a
     * project card is used. A project listing without a matching project still appears as a plain
     * card. With null data only the header is submitted.
     */
    override fun showData(show: Boolean, data: FavListStateUI?): Unit = with(binding) {
        recyclerView.setVisible(show)
        if (data != null) {
            val content =
                data.list.map {
                    val card = SERPCardComposeItem(it)
                    val project = data.projects.find { p -> p.projectId == it.listingId }
                    if (it.isProjectListing && project != null) {
                        SERPCardComposeProjectItem(project)
                    } else {
                        card
                    }
                }

            myAdapter.submitItems(
                listOf(ToolbarHeaderItem(R.string.serp_favorites)) + content,
            )
        } else {
            myAdapter.submitItems(
                listOf(ToolbarHeaderItem(R.string.serp_favorites)),
            )
        }
    }

    /**
     * Replaces any visible snackbar with one for this message.
     */
    override fun showErrorMessage(message: UserErrorMessage) {
        binding
        snackbar?.dismiss()
        showErrorSnackbar(message) { presenter.showContent() }
    }

    /**
     * The snackbar stays until it is dismissed or its action is tapped; the action calls
     * presenter.showContent. The action text takes the theme's colorPrimary, and the snackbar is
     * stored so later calls can dismiss it.
     */
    private fun showErrorSnackbar(message: UserErrorMessage, retryAction: (Unit) -> Unit) {
        snackbar = Snackbar.make(
            requireView(),
            message.message,
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(resources.getString(R.string.retry)) {
            presenter.showContent()
        }.setActionTextColor(requireContext().getThemeAttributeValue(R.attr.colorPrimary)).apply { show() }
    }
    //endregion
}
