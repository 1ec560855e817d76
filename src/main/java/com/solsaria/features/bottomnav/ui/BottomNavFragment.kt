package com.solsaria.features.bottomnav.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di.FlowScopes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsaria.R
import com.solsaria.features.b2bdashboard.ui.flow.DashboardFlowFragment
import com.solsaria.features.bottomnav.ui.tabs.DebugMvpFlowFragment
import com.solsaria.features.chat.ui.flowtab.ChatTabFlowFragment
import com.solsaria.features.estimate.ui.flowtab.EstimateTabFlowFragment
import com.solsaria.features.bottomnav.ui.tabs.FavoritesMvpFlowFragment
import com.solsaria.features.bottomnav.ui.tabs.ProfileMvpFlowFragment
import com.solsaria.features.bottomnav.ui.tabs.SearchTabMvpFlowFragment
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The app's start screen: one child flow a tab, kept alive and shown or hidden as tabs change,
 * under a bottom navigation bar whose tab keys are the ones BottomNavPresenter stores.
 */
class BottomNavFragment : MvpFragment(R.layout.fragment_bottom_nav), BottomNavView, BackPressHandler {

    @InjectPresenter
    lateinit var presenter: BottomNavPresenter

    /**
     * The top flow scope hands out the presenter of the bar on screen (the app's dashboard tab switch reaches the
     * bar through it); a bar made again in the same scope, as after a sign-out, gets a new one.
     */
    @ProvidePresenter
    fun providePresenter(): BottomNavPresenter {
        val scope = Toothpick.openScope(FlowScopes.topFlowScope)
        scope.installModules(object : Module() { init { bind(BottomNavPresenter::class.java).toProviderInstance { shown } } })
        return BottomNavPresenter__Factory().createInstance(scope).also { shown = it }
    }

    companion object {
        private var shown: BottomNavPresenter? = null
    }

    private val tabs = linkedMapOf(
        "search" to R.id.tab_search,
        "favorites" to R.id.tab_favorites,
        "estimate" to R.id.tab_estimate,
        "chat" to R.id.tab_chat,
        "profile" to R.id.tab_profile,
        "dashboard" to R.id.tab_dashboard,
        "debug" to R.id.tab_debug,
    )

    private var currentTab: String? = null

    private val navView: BottomNavigationView?
        get() = view?.findViewById(R.id.bottom_nav_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navView?.menu?.findItem(R.id.tab_dashboard)?.isVisible = false
        navView?.setOnItemSelectedListener { item ->
            val tabKey = tabKeyOf(item.itemId) ?: return@setOnItemSelectedListener false
            showTab(tabKey)
            presenter.onTabSelected(tabKey)
            true
        }
        navView?.setOnItemReselectedListener { item ->
            tabKeyOf(item.itemId)?.let { presenter.onTabSelected(it) }
        }
    }

    private fun tabKeyOf(itemId: Int): String? = tabs.entries.firstOrNull { it.value == itemId }?.key

    private fun createTab(tabKey: String): Fragment = when (tabKey) {
        "favorites" -> FavoritesMvpFlowFragment()
        "profile" -> ProfileMvpFlowFragment()
        "debug" -> DebugMvpFlowFragment()
        "estimate" -> EstimateTabFlowFragment()
        "chat" -> ChatTabFlowFragment()
        "dashboard" -> DashboardFlowFragment()
        else -> SearchTabMvpFlowFragment()
    }

    /**
     * Each tab's flow is added once under its key and afterwards only shown or hidden, so its
     * back stack survives tab changes.
     */
    private fun showTab(tabKey: String) {
        if (currentTab == tabKey && childFragmentManager.findFragmentByTag(tabKey) != null) return
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { if (it.tag != tabKey && tabs.containsKey(it.tag)) transaction.hide(it) }
        val existing = childFragmentManager.findFragmentByTag(tabKey)
        if (existing == null) {
            transaction.add(R.id.bottom_nav_container, createTab(tabKey), tabKey)
        } else {
            transaction.show(existing)
        }
        transaction.commitNowAllowingStateLoss()
        currentTab = tabKey
    }

    override fun switchToTab(tabKey: String) {
        val itemId = tabs[tabKey] ?: tabs.getValue("search")
        showTab(tabKeyOf(itemId)!!)
        navView?.menu?.findItem(itemId)?.isChecked = true
    }

    override fun selectTabByScreenKey(screenKey: String) = switchToTab(screenKey)

    override fun showDebugTab(shown: Boolean) {
        navView?.menu?.findItem(R.id.tab_debug)?.isVisible = shown
    }

    override fun showEstimateTab(shown: Boolean) {
        navView?.menu?.findItem(R.id.tab_estimate)?.isVisible = shown
    }

    override fun showChatTab(shown: Boolean) {
        navView?.menu?.findItem(R.id.tab_chat)?.isVisible = shown
    }

    override fun hideTabs(hide: Boolean) {
        navView?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * The B2B dashboard takes the whole bar: only its own tab stays reachable until
     * switchFromDashboard.
     */
    override fun switchToDashboard() {
        navView?.visibility = View.GONE
        switchToTab("dashboard")
    }

    override fun switchFromDashboard() {
        navView?.visibility = View.VISIBLE
        switchToTab(presenter.getLastB2CTab())
    }

    /**
     * Back goes to the current tab's flow; a tab without one hands it to the top flow's root back.
     */
    override fun handleBack() {
        val current = currentTab?.let { childFragmentManager.findFragmentByTag(it) }
        if (current is BackPressHandler) {
            current.handleBack()
        } else {
            (parentFragment as? MvpFlowFragment)?.onRootBack() ?: requireActivity().finish()
        }
    }
}
