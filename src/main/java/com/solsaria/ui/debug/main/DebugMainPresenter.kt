/*
 * Presenter for the debug menu. Each open method pushes the matching debug screen onto the flow
 * router, and the other methods change the theme, clear image caches or switch the bottom
 * navigation. View updates go through Moxy's viewState, not through a direct view reference. Disk
 * cache clearing runs as an RxJava chain on the io scheduler and is observed on ui. User state is
 * collected in a coroutine scope on the main dispatcher, started from onFirstViewAttach, until
 * onDestroy cancels its supervisor job.
 */
package com.solsaria.ui.debug.main

import android.content.Context
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import app.image.ImageCacheCleaner
import toothpick.Scope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import moxy.InjectViewState
import moxy.MvpPresenter
import app.debug.ScreenFactory.DebugScreens
import schedulers.SchedulerProvider

@InjectViewState
class DebugMainPresenter @Inject constructor(

    private val router: FlowRouter,
    private val context: Context,
    private val debugSettings: DebugSettingsHolder,
    private val globalStateController: GlobalStateController,
    private val userProfileInteractor: UserProfileInteractor,
    private val schedulers: SchedulerProvider,
) : MvpPresenter<DebugMainView>() {

    @Inject
    lateinit var scope: Scope

    @Inject
    lateinit var bottomNavInteractor: BottomNavInteractor

    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other children; cancelling
     * it in onDestroy stops the user state collection.
     */
    private val supervisorJob = SupervisorJob()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private fun clearImageCache() {
        // Shown before any work, so the summary is visible while the disk step runs.
        viewState.showImageSummary("Process...")

        // The memory cache is cleared synchronously on the calling thread; any exception is logged
        // and the disk step still runs.
        try {
            Logger.of(this).debug("Clear image memory cache")
            ImageCacheCleaner.clearMemoryCache(context)
        } catch (e: Exception) {
            Logger.of(this).error(e, "Clear image memory cache")
        }

        // On success the summary becomes Ok. On failure a toast shows the error message and the
        // summary stays at "Process...".
        ImageCacheCleaner
            .clearDiskCacheAsync(context)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ onDiskCacheCleared() }, { e -> onDiskCacheError(e) })
    }

    private fun onDiskCacheCleared() {
        Logger.of(this).debug("Clear image disk cache - [ok]")
        viewState.showImageSummary("Ok")
    }

    private fun onDiskCacheError(e: Throwable) {
        Logger.of(this).error(e, "Clear image disk cache error")
        viewState.showToast("Error ${e.message}")
    }

    fun noop() {}

    fun openLogs() {
        router.navigateTo(DebugScreens.logsDebugScreen())
    }

    fun openMap() {
        router.navigateTo(DebugScreens.mapDebugScreen())
    }

    fun openNotifications() {
        router.navigateTo(DebugScreens.notificationsDebugScreen())
    }

    fun openProfile() {
        router.navigateTo(DebugScreens.profileDebugScreen())
    }

    fun openDisplay() {
        router.navigateTo(DebugScreens.displayDebugScreen())
    }

    fun openAuth() {
        router.navigateTo(DebugScreens.authDebugScreen())
    }

    fun openSearch() {
        router.navigateTo(DebugScreens.searchDebugScreen())
    }

    fun openAgent() {
        router.navigateTo(DebugScreens.agentDebugScreen())
    }

    fun openValuation() {
        router.navigateTo(DebugScreens.valuationDebugScreen())
    }

    fun openCategory() {
        router.navigateTo(DebugScreens.categoryDebugScreen())
    }

    fun openSearches() {
        router.navigateTo(DebugScreens.searchesDebugScreen())
    }

    fun openDelays() {
        router.navigateTo(DebugScreens.debugDelaysScreen())
    }

    fun openDetails() {
        router.navigateTo(DebugScreens.detailsDebugScreen())
    }

    fun openLr() {
        router.navigateTo(DebugScreens.lrDebugScreen())
    }

    /**
     * Updates the on-screen label first, then asks GlobalStateController to switch the app theme
     * to the same name.
     */
    fun applyTheme(name: String) {
        viewState.showTheme(name)
        globalStateController.changeAppTheme(name)
    }

    fun clearImageCaches() {
        clearImageCache()
    }

    fun goBack() {
        router.exit()
    }

    fun showThemePicker() {
        viewState.showThemePicker(debugSettings.mainThemeName)
    }

    fun toggleSearch() {
        // Hides the debug tab before switching to the tab named "search".
        bottomNavInteractor.showDebugTab(false)
        bottomNavInteractor.navigateToTab("search")
    }

    /**
     * Moxy runs this once per presenter, so the initial theme label and the single user state
     * collection are set up only for the first attached view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showTheme(debugSettings.mainThemeName)

        coroutineScope.launch {
            // collect suspends for as long as the flow runs, so this coroutine stays active until
            // the scope is cancelled or the flow completes.
            userProfileInteractor.userStateFlow.collect(UserStateCollector(this@DebugMainPresenter))
        }
    }

    override fun onDestroy() {
        supervisorJob.cancel()
        super.onDestroy()
    }
}
