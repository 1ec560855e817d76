/*
 * Shows the details screen for one listing and hosts the child fragments that each render one
 * section of it. The listing id, sell flag, agency-search flag and parent scope name come from the
 * arguments set in newInstance. They are bound into a Toothpick child scope, and that scope
 * supplies the injected fields and both Moxy presenters. onCreate injects the fields first and, on
 * first creation only, adds sixteen child fragments that all receive the same scope name. The
 * presenters then drive the screen through the view methods, which switch between the scrolling
 * content and the zero-state holder, while click handlers send user actions back to the
 * presenters.
 */
package com.solsaria.ui.details.base

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.args.isMediumScreen
import app.args.truncate
import args.withArguments
import navigation.BackPressHandler
import app.config.AppConfig
import app.di.ScopeArgKeys
import app.di.fragmentScope
import app.extensions.applyWindowInsets
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.solsaria.R
import com.solsaria.databinding.FragmentDetailsV2Binding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.IsSellListing
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ShowAgencySearchButton
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.details.agency.AgencyFragment
import com.solsaria.ui.details.agent.AgentInfo
import com.solsaria.ui.details.agent.YourAgentFragment
import com.solsaria.ui.details.amenities.AmenitiesFragment
import com.solsaria.ui.details.areas.AreasFragment
import com.solsaria.ui.details.construction.ConstructionFragment
import com.solsaria.ui.details.desc.DescFragment
import com.solsaria.ui.details.documents.DocumentsFragment
import com.solsaria.ui.details.energyrating.EnergyRatingFragment
import com.solsaria.ui.details.images.ImageSliderFragment
import com.solsaria.ui.details.inspectionsauctions.InspectionsFragment
import com.solsaria.ui.details.location.LocationFragment
import com.solsaria.ui.details.medias.ListingMediasFragment
import com.solsaria.ui.details.mls.MlsFragment
import com.solsaria.ui.details.price.PriceFragment
import com.solsaria.ui.details.shortinfo.ShortInfoFragment
import com.solsaria.ui.details.units.UnitsFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.solsaria.utilities.setBias
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadImageWithMode
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.toothpick.PrimitiveWrapper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Back navigation reaches presenter.navigateBack in two ways: through onBackPressed from
 * BackPressHandler, and through the callback registered in onViewCreated.
 */
class DetailsFragment : BaseFragment(R.layout.fragment_details_v2), IDetailsView,
    DetailsFooterView, BackPressHandler {

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var debugSettingsHolder: DebugSettingsHolder

    @Inject
    lateinit var config: AppConfig

    @InjectPresenter
    lateinit var presenter: DetailsPresenter

    @InjectPresenter
    lateinit var footerPresenter: DetailsFooterPresenter

    /**
     * These holders are created in onViewCreated, so before then they are null, and every call
     * made through ?. on them does nothing.
     */
    private var zeroViewHolder: ZeroViewHolder? = null
    private var debugViewHolder: DetailsDebugViewHolder? = null

    /**
     * The binding comes from the view binding delegate, so it is only usable while the fragment's
     * view exists. The insets, click and transition code all reach the views through it.
     */
    private val binding : FragmentDetailsV2Binding by viewBinding(FragmentDetailsV2Binding::bind)

    /**
     * If the argument is present with the wrong type, this throws ClassCastException. If it is
     * missing, casting null to the non-null String type also throws, so the argument is required.
     */
    private val parentScopeName: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = ScopeArgKeys.parentScopeNameKey
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String
    }
    /**
     * The key string here must match the one used in newInstance. A mismatch leaves the value
     * null, and the cast below then fails.
     */
    private val showAgencySearchButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_show_agency_search"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean
    }
    /**
     * The listing id is bound into the scope, appended to the share URL and passed to both
     * lead-request screens.
     */
    private val listingId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_listing_id"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long
    }
    /**
     * This flag decides which of the two request-info buttons showData shows.
     */
    private val isSellListing: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_is_sell_listing"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean
    }

    /**
     * The lambda opens the parent scope, then a child scope under realScopeName, and installs
     * DetailsScopeModule there. The module reads this fragment's argument properties, so the
     * arguments from newInstance must already be set when the lambda runs.
     */
    private val scopeNameDelegate = fragmentScope {realScopeName ->
        Toothpick
            .openScopes(parentScopeName, realScopeName)
            .installModules(DetailsScopeModule(this))
    }

    /**
     * The same scope name is used for field injection, both presenter providers and every child
     * fragment added in onCreate.
     */
    private val scopeName by scopeNameDelegate

    companion object {
        /**
         * The argument keys here are repeated as literals in the property delegates above, so a
         * key must be renamed in both places.
         */
        fun newInstance(
            listingId: Long,
            showAgecnySearchButton: Boolean,
            parentScope: String,
            isSell: Boolean
        ) = DetailsFragment().withArguments(
            ScopeArgKeys.parentScopeNameKey to parentScope,
            "arg_listing_id" to listingId,
            "arg_show_agency_search" to showAgecnySearchButton,
            "arg_is_sell_listing" to isSell
        )
    }

    /**
     * Binds each argument value as a PrimitiveWrapper, told apart by the ListingId,
     * ShowAgencySearchButton and IsSellListing qualifiers. DetailsInteractor is bound as a
     * singleton of the scope where the module is installed, so every lookup in that scope gets the
     * same instance.
     */
    class DetailsScopeModule(
        fragment: DetailsFragment
    ) : Module() {
        init {
            bind(PrimitiveWrapper::class.java).withName(ListingId::class.java)
                .toInstance(PrimitiveWrapper(fragment.listingId))
            bind(PrimitiveWrapper::class.java).withName(ShowAgencySearchButton::class.java)
                .toInstance(PrimitiveWrapper(fragment.showAgencySearchButton))
            bind(PrimitiveWrapper::class.java).withName(IsSellListing::class.java)
                .toInstance(PrimitiveWrapper(fragment.isSellListing))
            bind(DetailsInteractor::class.java).singleton()
        }
    }

    /**
     * Moxy calls this to build the presenter. Taking it from the fragment scope lets its
     * dependencies resolve against the bindings in DetailsScopeModule.
     */
    @ProvidePresenter
    fun providePresenter(): DetailsPresenter =
        Toothpick.openScope(scopeName).getInstance(DetailsPresenter::class.java)

    /**
     * The footer presenter comes from the same scope, so it sees the same scope singletons as
     * DetailsPresenter.
     */
    @ProvidePresenter
    fun provideFooterPresenter(): DetailsFooterPresenter =
        Toothpick.openScope(scopeName).getInstance(DetailsFooterPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class onCreate work can use them.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)

        // Both transitions fade through when this screen is left and when it is returned to.
        exitTransition = MaterialFadeThrough()
        reenterTransition = MaterialFadeThrough()

        // Children are added only on first creation. After recreation the child fragment manager
        // restores them itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(
                    R.id.frame_price,
                    PriceFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_media_preview,
                    ImageSliderFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_description,
                    ShortInfoFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_desc,
                    DescFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_units,
                    UnitsFragment(scopeName = scopeName)
                )
                add(
                    R.id.frame_areas,
                    AreasFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_additional,
                    AmenitiesFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_location,
                    LocationFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_inspections,
                    InspectionsFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_your_agent,
                    YourAgentFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_agency,
                    AgencyFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_mls_category,
                    MlsFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_energy_rating,
                    EnergyRatingFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_listing_medias,
                    ListingMediasFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_documents,
                    DocumentsFragment.newInstance(scopeName = scopeName)
                )
                add(
                    R.id.frame_building_docs,
                    ConstructionFragment.newInstance(scopeName = scopeName)
                )
            }
        }
    }

    /**
     * Pull-to-refresh and the zero-state retry button each call a helper that asks the presenter
     * to reload.
     */
    private fun onRefreshRequested(fragment: DetailsFragment) {
        fragment.presenter.reload()
    }

    private fun reloadListing(fragment: DetailsFragment) {
        fragment.presenter.reload()
    }

    /**
     * The toolbar grows by the top inset of the system bars and keyboard and pads its content down
     * by the same amount. For example, a min height of 168 px and a top inset of 72 px give a
     * height of 240 px and a top padding of 72 px. Negative values are clamped to 0, and the
     * insets are returned unconsumed.
     */
    private fun applyTopInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        val statusInset = insets.getInsets(types)
        val toolbarHeight = view.resources.getDimensionPixelSize(R.dimen.details_toolbar_min_h)
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = toolbarHeight + statusInset.top.coerceAtLeast(0)
        }
        val toolbarInsetTop = statusInset.top.coerceAtLeast(0)
        view.updatePadding(top = toolbarInsetTop)
        return insets
    }

    /**
     * getInsets on the combined mask takes the larger bottom value of the bars and the keyboard,
     * not their sum. It is added to the padding recorded at setup, not to the current padding, so
     * repeated passes don't stack. Example: an initial 16 px, a 48 px nav bar and an 800 px
     * keyboard give a bottom padding of 816 px.
     */
    private fun applyBottomInsetPadding(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        val types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        val imeInsets = insets.getInsets(types)
        view.setPadding(
            initialPadding.left,
            initialPadding.top,
            initialPadding.right,
            initialPadding.bottom + imeInsets.bottom.coerceAtLeast(0)
        )
        return insets
    }

    /**
     * The content, footer and avatar click handlers all open the agent profile through the same
     * presenter call.
     */
    private fun onAgentContentClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.openAgentProfile()
    }

    private fun onAgentFooterClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.openAgentProfile()
    }

    /**
     * The presenter receives the favorite state that showFavState captured when it set this
     * listener.
     */
    private fun onFavoriteClick(fragment: DetailsFragment, isFavorite: Boolean, view: View) {
        fragment.presenter.toggleFavorite(isFavorite)
    }

    private fun onAgentAvatarClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.openAgentProfile()
    }

    /**
     * The original-link action goes to the footer presenter, not to DetailsPresenter.
     */
    private fun onOriginalLinkClick(fragment: DetailsFragment, view: View) {
        fragment.footerPresenter.openOriginalUrl()
    }

    /**
     * Pull-to-refresh is allowed only while the app bar offset is 0. While swipeRefresh.isRefreshing
     * returns true, the enabled state is left as it is.
     */
    private fun onAppBarOffsetChanged(fragment: DetailsFragment, layout: AppBarLayout, i: Int) {
        // An AppBarLayout offset of 0 means the bar is fully expanded, and collapsing makes the
        // offset negative.
        val atTop = (i == 0)
        if (fragment.binding.swipeRefresh.isRefreshing) {
            return
        }
        fragment.binding.swipeRefresh.isEnabled = atTop
    }

    private fun onNavigateClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.navigateBack()
    }

    /**
     * The share text is the configured base URL followed by "/listing/" and the id, so listing 42
     * ends in "/listing/42". The title and subject are added only when the subtitle set by
     * showTitle isn't blank. The URL is also put in clipData with a read-grant flag, and a chooser
     * with no title is shown.
     */
    private fun onShareClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.trackShare()
        val listingUrl = fragment.config.baseUrl() + "/listing/${fragment.listingId}"
        val title = fragment.binding.subtitleText.text
        val shareIntent = Intent().apply {
            type = "text/plain"
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, listingUrl)
            if (title.isNotBlank()) {
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_SUBJECT, title)
            }
            clipData = ClipData.newRawUri(null, Uri.parse(listingUrl))
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        fragment.startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * The tap is tracked, then compact screens get the bottom sheet and medium screens get the
     * dialog. Both are shown in the parent fragment manager under the tag "LeadBSheet".
     */
    private fun onLeadRequestClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.trackContactForm(
            fragment.requireContext().isMediumScreen()
        )
        val targetTag = "LeadBSheet"
        if (fragment.requireContext().isMediumScreen().not()) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(fragment.listingId)
                .show(fragment.parentFragmentManager, targetTag)
        } else {
            LeadRequestFlowDialogFragment.create(fragment.listingId)
                .show(fragment.parentFragmentManager, targetTag)
        }
    }

    /**
     * Behaves the same as onLeadRequestClick and serves the second request-info button, which
     * showData shows for non-sell listings.
     */
    private fun onLeadRequestSecondaryClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.trackContactForm(
            fragment.requireContext().isMediumScreen()
        )
        val targetTag = "LeadBSheet"
        if (fragment.requireContext().isMediumScreen().not()) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(fragment.listingId)
                .show(fragment.parentFragmentManager, targetTag)
        } else {
            LeadRequestFlowDialogFragment.create(fragment.listingId)
                .show(fragment.parentFragmentManager, targetTag)
        }
    }

    /**
     * Uses the tour tracking call and passes true as an extra argument to whichever lead-request
     * screen is shown.
     */
    private fun onLeadRequestTourClick(fragment: DetailsFragment, view: View) {
        fragment.presenter.trackContactFormTour(fragment.requireContext().isMediumScreen())
        val targetTag = "LeadBSheet"
        if (fragment.requireContext().isMediumScreen().not()) {
            LeadRequestMvpFlowBottomSheetFragment.newInstance(fragment.listingId, true)
                .show(fragment.parentFragmentManager, targetTag)
        } else {
            LeadRequestFlowDialogFragment.create(fragment.listingId, true)
                .show(fragment.parentFragmentManager, targetTag)
        }
    }

    /**
     * Unlike applyBottomInsetPadding, this adds the keyboard and system-bar bottoms together. With
     * a 48 px nav bar and an 800 px keyboard on 16 px initial padding, the bottom padding becomes
     * 864 px.
     */
    private fun applyBottomCtaInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            initialPadding.left,
            initialPadding.top,
            initialPadding.right,
            initialPadding.bottom + imeInsets.bottom + navigationInsets.bottom
        )
        return insets
    }

    /**
     * The listener is kept in a field so that onDestroyView can remove the same instance it added.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { layout, i ->
        onAppBarOffsetChanged(this, layout, i)
    }

    /**
     * The handler posts to the main thread, where the restore task touches the view.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The task reads the binding, so it must not run after the view is gone. onDestroyView removes
     * it for that reason.
     */
    private val transitionRestoreTask = Runnable {
        // Включаем анимации обратно
        enableTransitions(this)
    }

    /**
     * Each call disables the CHANGING animation and restarts a 2000 ms countdown to turn it back
     * on. Calls at 0 ms and 1500 ms therefore re-enable it at 3500 ms, because removeCallbacks
     * drops the earlier pending run.
     */
    private fun pauseChangeTransitions() {
        binding.constraintDetails.layoutTransition?.disableTransitionType(
            LayoutTransition.CHANGING
        )
        // снова перезапускаем таймер
        handler.removeCallbacks(transitionRestoreTask)
        handler.postDelayed(transitionRestoreTask, 2000)
    }

    /**
     * The logo view is shown only for a non-null, non-empty URL. A null logo also clears any image
     * left over from an earlier load.
     */
    private fun showAgencyLogo(data: AgancyInfo) {
        with(binding) {
            val logoUrl = data.logo
            ctaAgencyLogoImage.setVisible(!logoUrl.isNullOrEmpty())
            if (logoUrl != null) {
                ctaAgencyLogoImage.loadImageWithMode(logoUrl)
            } else {
                ctaAgencyLogoImage.clearImage()
                ctaAgencyLogoImage.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back callback is tied to viewLifecycleOwner, so it is registered again for each new
        // view.
        addBackPressedCallback(viewLifecycleOwner) {
            presenter.navigateBack()
        }

        with(binding) {
            // The toolbar applies status-bar insets itself, and its height is set from the dimen
            // plus the inset.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { toolbarView: View, insets: WindowInsetsCompat ->
                applyTopInsets(toolbarView, insets)
            }

            contentLayout.applyWindowInsets { view: View, insets: WindowInsetsCompat, initialPadding: Rect ->
                applyBottomInsetPadding(view, insets, initialPadding)
            }

            // Four transition types start disabled, and DISAPPEARING is left as it is. Only
            // CHANGING is ever turned back on, by transitionRestoreTask. If the layout has no
            // LayoutTransition, these calls do nothing.
            constraintDetails.layoutTransition?.disableTransitionType(
                LayoutTransition.CHANGING
            )
            constraintDetails.layoutTransition?.disableTransitionType(
                LayoutTransition.APPEARING
            )
            constraintDetails.layoutTransition?.disableTransitionType(
                LayoutTransition.CHANGE_APPEARING
            )
            constraintDetails.layoutTransition?.disableTransitionType(
                LayoutTransition.CHANGE_DISAPPEARING
            )

            swipeRefresh.setOnRefreshListener { onRefreshRequested(fragment = this@DetailsFragment) }
            zeroViewHolder = ZeroViewHolder(
                binding = binding.includeZeroLayout,
                refreshListener = { reloadListing(fragment = this@DetailsFragment) }
            )

            // setupDebugViews is called right after construction, once per view.
            debugViewHolder =
                DetailsDebugViewHolder(
                    binding,
                    this@DetailsFragment,
                    this@DetailsFragment,
                    debugSettingsHolder
                )
            debugViewHolder?.setupDebugViews()

            // The listener is removed in onDestroyView.
            appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
            buttonPrimary.setOnClickListener { onNavigateClick(fragment = this@DetailsFragment, it) }
            buttonAction.setOnClickListener { onShareClick(fragment = this@DetailsFragment, it) }
            toolbar.setTitleTextColor(resources.getColor(android.R.color.white))
            // A null outline provider removes the app bar's elevation shadow.
            appBarLayout.outlineProvider = null

            // Текст кнопок лид-формы зависит от размера экрана
            val leadButtonText = getString(
                if (requireContext().isMediumScreen()) {
                    R.string.custom_leads_request_info
                } else {
                    R.string.custom_leads_send_request
                }
            )

            buttonRequestInfo.text = leadButtonText
            buttonRequestInfoPrimary.text = leadButtonText

            buttonRequestInfo.setOnClickListener {
                onLeadRequestClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }
            buttonRequestInfoPrimary.setOnClickListener {
                onLeadRequestSecondaryClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }
            buttonRequestTour.setOnClickListener {
                onLeadRequestTourClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }

            // The bottom CTA bar follows the keyboard and navigation bar with additive insets.
            bottomCtaContainer.applyWindowInsets { view: View, insets: WindowInsetsCompat, initialPadding: Rect ->
                applyBottomCtaInsets(view, insets, initialPadding)
            }
        }
    }

    override fun onBackPressed() {
        presenter.navigateBack()
    }

    /**
     * A null avatar shows the placeholder drawable after clearing any earlier image. The click
     * listener is set only when agentUserId is non-null.
     */
    private fun showAgentAvatar(data: AgentInfo) {
        if (data.avatar != null) {
            binding.avatar.loadUserAvatar(data.avatar)
        } else {
            binding.avatar.clearImage()
            binding.avatar.setImageResource(R.drawable.ic_user_placeholder)
        }

        if (data.agentUserId != null) {
            binding.avatar.setOnClickListener {
                onAgentAvatarClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }
        }
    }

    /**
     * The name is shown only when it is non-null and non-empty, and a null or blank name also
     * hides the global-agent badge. showData calls this before computing hasName, so its
     * visibility settings for the name and badge are then overridden.
     */
    private fun showAgentName(data: AgentInfo) {
        with(binding) {
            val agentName = data.name
            name.setVisible(!(agentName.isNullOrEmpty()))

            if (agentName == null || agentName.isBlank()) {
                globalAgentBadge.setVisible(false)
            }
            name.text = agentName.orEmpty()
        }
    }

    /**
     * The presenter reloads on every resume, including the first one after creation.
     */
    override fun onResume() {
        super.onResume()
        presenter.reload()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * On stop the bottom navigation is asked to be shown again.
     */
    override fun onStop() {
        super.onStop()
        presenter.setBottomNavHidden(hide = false)
    }

    /**
     * Removing the offset listener and the pending restore task keeps either from reaching the
     * binding after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        handler.removeCallbacks(transitionRestoreTask)
    }

    /**
     * Applies loaded listing data to this fragment's own views. Transitions are paused, the zero
     * view is hidden, the content is shown and the refresh spinner stops before the visibility
     * decisions below are made.
     */
    override fun showData(data: ListingDetails) {
        with(binding) {
            pauseChangeTransitions()
            zeroViewHolder?.hide()
            nestedScrollView.setVisible(true)
            swipeRefresh.isRefreshing = false

            // Sell listings show buttonRequestInfo and hide buttonRequestInfoPrimary. Other
            // listings do the opposite, and INVISIBLE keeps buttonRequestInfo's space in the
            // layout.
            buttonRequestInfo.visibility = if (isSellListing) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            buttonRequestInfoPrimary.setVisible(!isSellListing)
            energyDiagnosisContainer.setVisible(data.isEu)

            val openHouseDates = data.openHouseDates
            // Inspections show when there is at least one open-house date or a non-blank auction
            // date. For example, no dates and an auction date of "  " hide the container.
            val hasItems =
                !openHouseDates.isNullOrEmpty() ||
                    data.auction?.date.isNullOrBlank().not()
            inspectionContainer.setVisible(hasItems)

            constraintContent?.setOnClickListener {
                onAgentContentClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }
            constraintFooter?.setOnClickListener {
                onAgentFooterClick(
                    fragment = this@DetailsFragment,
                    it
                )
            }

            data.agentInfo?.let {
                showAgentAvatar(it)
                showAgentName(it)
            }

            data.agancyInfo?.let {
                showAgencyLogo(it)
            }

            // The tour button shows only for sell listings whose class is exactly
            // "PropertyListing" or "Listing". showTourLeadButton also sets it, and whichever runs
            // last wins.
            buttonRequestTour.setVisible(
                data.isSellListing &&
                    (data.listingClass == "PropertyListing" || data.listingClass == "Listing")
            )

            // This is true only when showsGlobalAgentLabel is true and the agent name is non-blank.
            // Example: false gives false; true with "Ann" gives true; true with "  " gives false.
            val hasName = presenter
                .showsGlobalAgentLabel(data)
                .takeIf { it }
                ?.let { data.agentInfo?.name }
                .takeIf { it.isNullOrBlank().not() }
                .isNullOrBlank()
                .not()

            // The avatar, badge and name share one visibility. When they are hidden, both
            // constraint layouts get a bias of 0 for R.id.title_text through setBias.
            avatar.setVisible(hasName)
            globalAgentBadge.setVisible(hasName)
            name.setVisible(hasName)
            if (hasName.not()) {
                constraintContent?.setBias(R.id.title_text, 0f)
                constraintFooter?.setBias(R.id.title_text, 0f)
            }

            // Same chain as hasName, but gated on showsAgentCta. It still tests the agent
            // name.
            val hasPhone = presenter
                .showsAgentCta(data)
                .takeIf { it }
                ?.let { data.agentInfo?.name }
                .takeIf { it.isNullOrBlank().not() }
                .isNullOrBlank()
                .not()

            // The content block is always hidden here, even though its click listener was just
            // set. The footer is shown only when hasPhone is true and otherwise keeps its space as
            // INVISIBLE.
            constraintContent?.setVisible(false)
            constraintFooter?.visibility = if (hasPhone) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     * The presenter can turn the swipe spinner on or off directly.
     */
    override fun showRefreshProgress(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    /**
     * The snackbar is anchored to coordinatorOuter.
     */
    override fun showErrorMessage(error: UserErrorMessage) {
        if (error != null) {
            showSnackbar(
                message = error.message,
                baseView = binding.coordinatorOuter
            )
        }
    }

    /**
     * Each call sets a new listener that captures the isFavorite value shown at that moment. The
     * click then reports the current state, not the target state.
     */
    override fun showFavState(isFavorite: Boolean) {
        with(binding) {
            favButton.setIconResource(
                if (isFavorite) {
                    R.drawable.ic_action_favorite_red
                } else {
                    R.drawable.ic_action_favorite_border_white
                }
            )

            favButton.setOnClickListener {
                onFavoriteClick(
                    fragment = this@DetailsFragment,
                    isFavorite = isFavorite,
                    view = it
                )
            }
            favButton.setVisible(true)
        }
    }

    /**
     * Used for the first load: the content and both request buttons are hidden, the swipe spinner
     * runs and the zero view is hidden.
     */
    override fun showEmptyProgress() {
        with(binding) {
            nestedScrollView.setVisible(false)
            swipeRefresh.isRefreshing = true
            buttonRequestInfo.setVisible(false)
            buttonRequestInfoPrimary.setVisible(false)
        }
        zeroViewHolder?.hide()
    }

    override fun showCtaModule(show: Boolean) {
        binding.bottomCtaContainer.setVisible(show)
    }

    /**
     * The zero view shows its message in place of the content.
     */
    override fun showNotFound() {
        with(binding) {
            swipeRefresh.isRefreshing = false
            nestedScrollView.setVisible(false)
            buttonRequestInfo.setVisible(false)
            buttonRequestInfoPrimary.setVisible(false)
        }
        zeroViewHolder?.showMessage()
    }

    /**
     * Swipe refresh is also disabled here, so retrying goes through the zero view. A later app bar
     * offset of 0 with no refresh running turns it back on through onAppBarOffsetChanged.
     */
    override fun showEmptyError(message: UserErrorMessage) {
        with(binding) {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = false
            nestedScrollView.setVisible(false)
            buttonRequestInfo.setVisible(false)
            buttonRequestInfoPrimary.setVisible(false)
        }

        zeroViewHolder?.showError(message)
    }

    /**
     * show=true makes the tour and buttonRequestInfo visible and hides the primary button.
     * show=false hides the tour, makes buttonRequestInfo INVISIBLE and shows the primary button.
     */
    override fun showTourLeadButton(show: Boolean) {
        val buttonQuaternaryVisible = !show
        val buttonTertiaryVisible = show

        binding.buttonRequestTour.setVisible(show)
        binding.buttonRequestInfo.visibility = if (buttonTertiaryVisible) View.VISIBLE
        else View.INVISIBLE
        binding.buttonRequestInfoPrimary.setVisible(buttonQuaternaryVisible)
    }

    /**
     * The click listener is attached only when the button is shown, and hiding the button later
     * doesn't detach it.
     */
    override fun setOriginalUrlButtonShown(shown: Boolean) {
        with(binding) {
            buttonOriginalLink.setVisible(shown)
        }
        if (shown) {
            binding.buttonOriginalLink.setOnClickListener {
                onOriginalLinkClick(fragment = this, view = it)
            }
        }
    }

    /**
     * The holder and the indicator inside it are always toggled together.
     */
    override fun showLoadingProgress(show: Boolean) {
        with(binding) {
            frameProgress.progressHolder.setVisible(show)
            frameProgress.loadingProgress.setVisible(show)
        }
    }

    /**
     * Only CHANGING is restored. The other types disabled in onViewCreated stay off.
     */
    private fun enableTransitions(fragment: DetailsFragment) {
        fragment.binding.constraintDetails.layoutTransition
            ?.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * The subtitle is hidden when the title is blank. Otherwise it is trimmed and passed through
     * truncate with 128, and onShareClick later reads this text as the share title.
     */
    override fun showTitle(title: String) {
        with(binding) {
            subtitleText.setVisible(!(title.isNullOrBlank()))
            subtitleText.text = title
                ?.trim()
                ?.truncate(128)
        }
    }

}
