/*
 * Shows one agent's profile screen, built from seven child fragments that each sit in their own
 * container in the content layout. A scoped dependency container for this agent is opened under
 * the parent scope, and the agent module is installed into it. The injected fields, both
 * presenters and every child fragment are resolved from or pointed at that scope. The presenters
 * switch the screen between progress, data, not-found and error states through the view callbacks
 * below. Collapsing the app bar disables pull-to-refresh. Content animations are turned off while
 * the view is set up, and the change animation comes back 2000 ms after data is shown.
 */
package com.solsaria.features.agent.ui.base

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import args.withArguments
import navigation.BackPressHandler
import app.di.ScopeArgKeys
import app.di.UiScopeDelegates
import modules.AgentUserModule
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.solsaria.R
import com.solsaria.databinding.FragmentAgentBaseBinding
import com.solsaria.features.agent.ui.about.AboutAgentFragment
import com.solsaria.features.agent.ui.aboutme.AboutMeFragment
import com.solsaria.features.agent.ui.agency.AgentAgencyFragment
import com.solsaria.features.agent.ui.contactform.ContactFormAgentFragment
import com.solsaria.features.agent.ui.letsconnect.LetsConnectFragment
import com.solsaria.features.agent.ui.listings.ListingsAgentFragment
import com.solsaria.features.agent.ui.skills.SkillsFragment
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.extensions.argument
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class AgentFragment : BaseFragment(R.layout.fragment_agent_base),
    IAgentView,
    AgentTitleView,
    BackPressHandler {

    companion object {
        /**
         * The agent id is stored under "arg_listing_id", which is the same key agentUserId reads
         * back. The parent scope name is passed so openScope can nest this screen's scope beneath
         * it.
         */
        fun newInstance(agentUserId: Long, parentScope: String): AgentFragment {
            return AgentFragment().withArguments(
                ScopeArgKeys.parentScopeName to parentScope,
                "arg_listing_id" to agentUserId
            )
        }
    }

    /**
     * Binds to requireView(), so the binding is usable only while the view exists, that is from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding<FragmentAgentBaseBinding> {
        FragmentAgentBaseBinding.bind(requireView())
    }

    private val parentScopeName by argument<String>(ScopeArgKeys.parentScopeName)
    private val agentUserId by argument<Long>("arg_listing_id")

    /**
     * The delegate is handed openScope, which opens the scope under the parent and installs
     * AgentUserModule for this agent. scopeName is then read through this delegate.
     */
    private val scopeDelegate = UiScopeDelegates.fragmentScope(this, ::openScope)
    private val scopeName: String by scopeDelegate

    private var zeroViewHolder: ZeroViewHolder? = null

    /**
     * Kept in a field so that the same listener instance added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
        onAppBarOffsetChanged(layout, verticalOffset)
    }

    @Inject
    lateinit var debugSettingsHolder: DebugSettingsHolder

    @Inject
    lateinit var resourceManager: ResourceManager

    @InjectPresenter
    lateinit var presenter: AgentPresenter

    @InjectPresenter
    lateinit var titlePresenter: AgentTitlePresenter

    /**
     * Runs on the main looper, so the delayed re-enable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val enableTransitionRunnable = Runnable { enableLayoutTransition() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // base-class creation runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Children are added only on first creation. After recreation the child fragment manager
        // restores them, and adding them again would put duplicate fragments in the containers.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.aboutAgentContainer,
                    AboutAgentFragment.newInstance(scopeName)
                )
                .add(
                    R.id.aboutMeContainer,
                    AboutMeFragment.newInstance(scopeName)
                )
                .add(
                    R.id.skillsContainer,
                    SkillsFragment.newInstance(scopeName)
                )
                .add(
                    R.id.letsConnectContainer,
                    LetsConnectFragment.newInstance(scopeName)
                )
                .add(
                    R.id.agentAgencyContainer,
                    AgentAgencyFragment.newInstance(scopeName)
                )
                .add(
                    R.id.listingsContainer,
                    ListingsAgentFragment.newInstance(scopeName)
                )
                .add(
                    R.id.contactFormContainer,
                    ContactFormAgentFragment.newInstance(scopeName)
                )
                .commit()
        }
    }

    private fun enableLayoutTransition() {
        binding.contentLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listener and dropping the pending runnable stops either one from reaching
        // the binding once the view is gone.
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        handler.removeCallbacks(enableTransitionRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, this@AgentFragment::applyWindowInsets)
            // Every transition type except DISAPPEARING starts disabled. Only CHANGING is switched
            // back on later, by enableTransitionRunnable.
            contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
            contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.APPEARING)
            contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)

            refreshLayout.setOnRefreshListener { onRefresh() }
            zeroViewHolder =
                ZeroViewHolder(
                    zeroLayout,
                    this@AgentFragment::onRetry
                )
            binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
            imageView.setOnClickListener(this@AgentFragment::onActionClicked)

            binding.toolbar.setTitleTextColor(resources.getColor(android.R.color.white))
        }
    }

    /**
     * The toolbar grows by the top system-bar/IME inset and pads its content down by the same
     * amount. For example, a 24 px inset with a 56 px toolbar_appbar_height gives a height of 80
     * and a top padding of 24. The insets are returned unconsumed, so other views still receive
     * them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = inset.top.coerceAtLeast(0).plus(view.resources.getDimensionPixelSize(R.dimen.toolbar_appbar_height))
        }
        view.updatePadding(top = inset.top.coerceAtLeast(0))

        return insets
    }

    /**
     * Stops the refresh indicator and hides the content so that only the not-found message in the
     * zero view is visible.
     */
    override fun showNotFound() {
        with(binding) {
            refreshLayout.isRefreshing = false
            scrollView.setVisible(false)
            zeroViewHolder?.showMessage()
        }
    }

    /**
     * The pull-to-refresh spinner doubles as the initial loading indicator while the content and
     * zero view are hidden.
     */
    override fun showEmptyProgress() {
        with(binding) {
            scrollView.setVisible(false)
            refreshLayout.isRefreshing = true
            zeroViewHolder?.hide()
        }
    }

    /**
     * Refresh is disabled, so pulling does nothing, and the error's retry path goes through the
     * zero view instead.
     */
    override fun showEmptyError(message: UserErrorMessage?) {
        with(binding) {
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = false
            scrollView.setVisible(false)
            zeroViewHolder?.showError(message)
        }
    }

    /**
     * Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded. An offset
     * of -40 disables it. While a refresh is running the enabled state is left untouched.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val enable = verticalOffset == 0
        if (binding.refreshLayout.isRefreshing) return
        binding.refreshLayout.isEnabled = enable
    }

    override fun showData() {
        binding.apply {
            // Change animations are suppressed while the children lay out their new content.
            disableLayoutTransitionDelayed()
            zeroViewHolder?.hide()
            scrollView.setVisible(true)
            refreshLayout.isRefreshing = false
        }
    }

    override fun showRefreshProgress(show: Boolean) {
        binding.refreshLayout.isRefreshing = show
    }

    /**
     * A null error shows nothing. Otherwise its message appears in a snackbar anchored to the
     * coordinator.
     */
    override fun showErrorMessage(error: UserErrorMessage?) {
        if (error != null) {
            showSnackbar(error.message, binding.coordinator)
        }
    }

    override fun showTitle(title: String) {
    }

    /**
     * Pull-to-refresh and the zero-view retry below both lead to the same presenter call.
     */
    private fun onRefresh() {
        presenter.onRetry()
    }

    private fun onRetry() {
        presenter.onRetry()
    }

    /**
     * A click on the image is treated the same as a back press.
     */
    private fun onActionClicked(view: View) {
        presenter.onBackPressed()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    // Keeps change animations off while new content is laid out, then turns them back on
    private fun disableLayoutTransitionDelayed() {
        binding.contentLayout.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
        // Clearing any pending callback first means repeated calls restart the 2000 ms window
        // instead of queueing several re-enables.
        handler.removeCallbacks(enableTransitionRunnable)
        handler.postDelayed(enableTransitionRunnable, 2000)
    }

    private fun openScope(realScopeName: String) {
        // openScopes links the parent scope to this screen's scope, so unresolved dependencies
        // fall back to the parent.
        Toothpick.openScopes(parentScopeName, realScopeName).installModules(AgentUserModule.create(agentUserId))
    }

    /**
     * Both presenters are taken from this screen's scope, so they receive the bindings that
     * AgentUserModule installs for this agent.
     */
    @ProvidePresenter
    fun providePresenter(): AgentPresenter {
        return Toothpick.openScope(scopeName).getInstance(AgentPresenter::class.java)
    }

    @ProvidePresenter
    fun provideTitlePresenter(): AgentTitlePresenter {
        return Toothpick.openScope(scopeName).getInstance(AgentTitlePresenter::class.java)
    }

}
