package com.solsaria.features.bottomnav.ui

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.chat.domain.ChatInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.google.firebase.remoteconfig.ConfigUpdateListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

/**
 * A presenter for the bottom navigation bar.
 */

@InjectViewState
class BottomNavPresenter @Inject constructor(
    private val interactor: BottomNavInteractor,
    private val statePrefs: BottomNavStatePrefs,
    private val schedulers: SchedulerProvider,
    private val localeSettings: LocaleSettingsHolder,
    private val regionalSettings: ChangeRegionalSettingsPlugin,
    private val remoteConfig: FirebaseRemoteConfig,
    private val chatInteractor: ChatInteractor,
    private val gtmTracking: GTMTrackingRepo,
    private val eventDispatcher: EventDispatcher
) : MvpPresenter<BottomNavView>(), EventDispatcher.EventListener {

    private val disposables = CompositeDisposable()
    private var lastB2CTab: String = "search"

    private val mutex = Mutex()
    private val debounceMillis = 1000L

    /**
     * Read once at construction, then again on first attach and again when a config update names
     * this key.
     */
    private var chatEnabled: Boolean = remoteConfig.getBoolean("isChatEnabled")

    private val unreadCounterEnabled = MutableStateFlow(remoteConfig.getBoolean("androidIsChatUnreadCounterEnabled"))

    /**
     * Emits 0 while the counter flag is off, and emits again whenever either the count or the flag
     * changes.
     */
    val unreadCountFlow: Flow<Int> = combine(
        chatInteractor.getUnreadCount(),
        unreadCounterEnabled
    ) { count, enabled ->
        if (enabled) count else 0
    }

    /**
     * OnTabChanged and TabPressedAgain come from onTabSelected for other subscribers, so this
     * presenter ignores them.
     */
    private fun routeCommand(cmd: BottomNavInteractor.Cmd) {
        when (cmd) {
            is BottomNavInteractor.Cmd.ToTab -> selectTab(cmd.tabKey)
            is BottomNavInteractor.Cmd.HideBottomNav -> hideBottomNav(cmd.hide)
            is BottomNavInteractor.Cmd.ShowDebugTab -> showDebugTab(cmd.shown)
            else -> {}
        }
    }

    private fun hideBottomNav(hide: Boolean) {
        viewState.hideTabs(hide)
    }

    private fun updateEstimateTab() {
        viewState.showEstimateTab(interactor.getEstimateCountryCodes().contains(localeSettings.currentLocale.country))
    }

    private fun showDebugTab(shown: Boolean) {
        statePrefs.isDebugTabShown = shown
        viewState.showDebugTab(statePrefs.isDebugTabShown)
    }

    private fun selectTab(tabKey: String) {
        if (tabKey == "favorites") {
            gtmTracking.trackViewFavoritesPage()
        }
        // lastB2CTab holds the latest non-dashboard tab so switchFromDashboard can return there;
        // the dashboard never overwrites it.
        if (tabKey != "dashboard") {
            lastB2CTab = tabKey
        }
        // The view switches to the value read back from statePrefs, not directly to tabKey.
        statePrefs.lastTab = tabKey
        val tab = statePrefs.lastTab
        viewState.switchToTab(tab)
    }

    override fun onEvent(event: Event) {
        // This listener is registered only for SwitchToDashboard in onFirstViewAttach.
        if (event is Event.SwitchToDashboard) {
            resetToDashboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        eventDispatcher.removeListener(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(interactor.commands.observeOn(schedulers.ui()).subscribe {
            routeCommand(it)
        })

        eventDispatcher.addListener(Event.SwitchToDashboard::class, this)

        //restore state
        val lastTab = statePrefs.lastTab
        // Restores lastB2CTab from the persisted tab after recreation; if that tab is the
        // dashboard, the default "search" is kept.
        if (lastTab != "dashboard") {
            lastB2CTab = lastTab
        }
        viewState.showDebugTab(statePrefs.isDebugTabShown)
        viewState.switchToTab(statePrefs.lastTab)
        viewState.showEstimateTab(interactor.getEstimateCountryCodes().contains(localeSettings.currentLocale.country))

        // The current locale can change here, so the estimate tab visibility is recomputed.
        regionalSettings.observeSettingsChanges(disposables) { updateEstimateTab() }


         // Re-reads flags first read at construction, so the view starts from the latest values.
         chatEnabled = remoteConfig.getBoolean("isChatEnabled")
        // Initialize state flow
        unreadCounterEnabled.value = remoteConfig.getBoolean("androidIsChatUnreadCounterEnabled")
        viewState.showChatTab(chatEnabled)

        val updateConfig = object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.of(this).warn( "Remote config: Config update error with code: ${error.code}; error :${error}")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                Logger.of(this).info( "Remote config: Updated keys: ${configUpdate.updatedKeys}")
                // Only keys listed in updatedKeys are handled; each value is re-read only after
                // the call on remoteConfig completes.
                if(configUpdate.updatedKeys.contains("isChatEnabled")) {
                    remoteConfig.fetchAndActivate().addOnCompleteListener {
                        chatEnabled = remoteConfig.getBoolean("isChatEnabled")
                        viewState.showChatTab(chatEnabled)
                    }
                }

                if(configUpdate.updatedKeys.contains("androidIsChatUnreadCounterEnabled")) {
                    remoteConfig.fetchAndActivate().addOnCompleteListener {
                        unreadCounterEnabled.value = remoteConfig.getBoolean("androidIsChatUnreadCounterEnabled")
                    }
                }

            }
        }

        remoteConfig.addOnConfigUpdateListener(updateConfig)

    }

    fun onTabSelected(tabKey: String) {
        if (tabKey == "favorites") {
            gtmTracking.trackViewFavoritesPage()
        }
        // Must be read before setLastTab, or the comparison below would always see the same tab.
        val previousTab = statePrefs.lastTab
        statePrefs.lastTab = tabKey

        // Each selection sends exactly one notification: pressed-again for the same tab, changed
        // for a different one.
        if (previousTab == tabKey) {
            // Notify the interactor about the tab being pressed again.
            interactor.notifyTabPressedAgain(tabKey)
        }
        if (previousTab != tabKey) {
            interactor.notifyTabChanged(tabKey)
            if (tabKey != "dashboard") {
                lastB2CTab = tabKey
            }
        }
    }

    fun switchFromDashboard(forceB2CSwitch: Boolean) {
        // This method switches from dashboard to B2C content
        
        Logger.of(this).info( "BottomNavPresenter.switchFromDashboard: Starting dashboard to B2C switch (forceB2CSwitch: $forceB2CSwitch)")
        
        // Don't force SEARCH - use the tab where user actually came from
        // Only use SEARCH as absolute fallback if lastB2CTab was somehow DASHBOARD
        if (lastB2CTab == "dashboard") {
            Logger.of(this).warn("lastB2CTab was DASHBOARD, resetting to SEARCH for safety")
            lastB2CTab = "search"
        }
        
        Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Switching to lastB2CTab: $lastB2CTab")
        
        // First update state - save the tab where user actually was
        statePrefs.lastTab = lastB2CTab
        
        // Try view state switching first
        Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Calling viewState.switchFromDashboard()")
        viewState.switchFromDashboard()
        Logger.of(this).info("BottomNavPresenter.switchFromDashboard: ViewState call completed")
        
        // Also force select the correct tab as fallback
        Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Also calling selectTabByScreenKey as fallback")
        viewState.selectTabByScreenKey(lastB2CTab)
        Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Fallback selectTabByScreenKey completed")
        
        // Only send ForceDashboardExit event if this is NOT a logout scenario
        if (forceB2CSwitch) {
            Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Sending ForceDashboardExit event as final fallback")
            eventDispatcher.dispatch(Event.ForceDashboardExit)
            Logger.of(this).info("BottomNavPresenter.switchFromDashboard: ForceDashboardExit event sent")
        } else {
            Logger.of(this).info("BottomNavPresenter.switchFromDashboard: Skipping ForceDashboardExit event (logout scenario)")
        }
    }

    fun getLastB2CTab(): String {
        // Safety check: never return DASHBOARD as lastB2CTab
        return if (lastB2CTab == "dashboard") {
            Logger.of(this).warn("getLastB2CTab() was DASHBOARD, returning SEARCH instead")
            "search"
        } else {
            lastB2CTab
        }
    }

    fun resetToDashboard() {
        // Saves the tab being left as lastB2CTab before the persisted tab becomes the dashboard.
        val lastTab = statePrefs.lastTab
        if (lastTab != "dashboard") {
            lastB2CTab = lastTab
        }
        statePrefs.lastTab = "dashboard"
        viewState.switchToDashboard()
    }
}
