/*
 * Turns the my-home menu state from MyHomeInteractor into one of three screens and navigates the
 * flow router to it. On first view attach it starts two coroutines on the main dispatcher. One
 * maps each MyHomeScreenState into screenState, and the other collects screenState and calls
 * router.navigateTo for each value, starting with Loading. It also listens to bottom navigation
 * commands and asks the interactor to refresh the menu when the "myhome" tab is selected.
 * onDestroy disposes that subscription and cancels both coroutines.
 */
package com.solsaria.features.myhome.ui.tabflow

import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.myhome.domain.MyHomeScreenState
import com.solsaria.model.interactor.auth.SessionState
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.errorlog.logDebug
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import myhome.MyHomeInteractor
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class MyHomeTabFlowPresenter @Inject constructor(
    private val diScope: Scope,
    private val router: FlowRouter,
    private val bottomNavInteractor: BottomNavInteractor,
    private val sessionState: SessionState,
    private val schedulers: SchedulerProvider,
    private val myHomeInteractor: MyHomeInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder
) : MvpPresenter<MvpView>()
{

    /**
     * The cast requires the scope to have been opened with a String name, as the fragment does.
     */
    private val scopeName = diScope.name as String
    private val disposables = CompositeDisposable()

    /**
     * A SupervisorJob keeps one failing collector from cancelling the other; onDestroy cancels its
     * children but leaves the job itself active.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    sealed class ScreenState {
        object Content : ScreenState()
        object Loading : ScreenState()
        object Empty : ScreenState()
    }

    /**
     * Starts at Loading, so the first collection navigates to the init screen. A StateFlow drops a
     * value equal to its current one, so repeating the same state does not navigate again.
     */
    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)

    override fun onFirstViewAttach()
    {
        scope.launch {
            screenState.collect(ScreenStateCollector())
        }
        scope.launch {
            myHomeInteractor.observeState().collect(MenuStateSink(this))
        }
        bottomNavInteractor.commands.subscribe(
            { cmd: BottomNavInteractor.Cmd -> onBottomNavCmd(cmd) },
            { ignoreError(it) }
        ).also { disposables.add(it) }
    }

    private fun onBottomNavCmd(cmd: BottomNavInteractor.Cmd): Unit
    {
        if (cmd is BottomNavInteractor.Cmd.OnTabChanged)
        {
            if (cmd.tabKey == "myhome")
            {
                logDebug(this, "switch to myHome, start refresh myhome menu")
               myHomeInteractor.refreshMenu()
            }
        }
    }

    private fun ignoreError(e: Throwable)
    {
        // errors of the command stream are ignored
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        supervisorJob.cancelChildren()
    }

    fun isSwissLanguageRegion(): Boolean
    {
        val locale = localeSettingsHolder.currentLocale
        // True only for country CH with French, German or Italian; for example de_CH gives true,
        // while en_CH and de_DE give false.
        return locale.country == "CH" && listOf("fr", "de", "it").contains(locale.language)
    }

    fun goBack()
    {
        router.exitFlow()
    }


    private inner class ScreenStateCollector : FlowCollector<ScreenState> {
        override suspend fun emit(value: ScreenState): Unit {
            handleState(value)
        }

        private suspend fun handleState(state: ScreenState): Unit =
            when (state) {
                ScreenState.Loading -> router.navigateTo(
                    ScreenFactory.MyHomeScreens.myHomeInitScreen(scopeName)
                )
                // An empty menu shows the start page, and the Swiss promo flag is read from the
                // locale at the moment of navigation.
                ScreenState.Empty -> router.navigateTo(
                    ScreenFactory.SearchScreens.startPageScreen(scopeName, isChPromo = this@MyHomeTabFlowPresenter.isSwissLanguageRegion())
                )
                ScreenState.Content -> router.navigateTo(
                    ScreenFactory.MyHomeScreens.myHomeBaseScreen(scopeName)
                )
            }
    }

    /**
     * The coroutine scope is used only as the tag for debug logging.
     */
    private inner class MenuStateSink(
        private val scope: CoroutineScope,
    ) : FlowCollector<MyHomeScreenState> {

        override suspend fun emit(value: MyHomeScreenState): Unit {
            handleState(value)
        }

        private suspend fun handleState(state: MyHomeScreenState): Unit {
            val menuData = state.data
            val isFirstLoading = menuData.isFirstLoading
            val listSize = menuData.value.list.size
            val selectedId = state.selectedId
            val status = menuData.status.javaClass.simpleName
            logDebug(scope, "collect MyHomeScreenState list_size=$listSize status=$status, selectedId=$selectedId, isFirstLoading=$isFirstLoading")
            // First loading takes priority over the list size, so isFirstLoading with an empty
            // list still yields Loading. After that, an empty list gives Empty and anything else
            // gives Content.
            when {
                menuData.isFirstLoading -> screenState.value = ScreenState.Loading
                menuData.value.list.isEmpty() -> screenState.value = ScreenState.Empty
                else -> screenState.value = ScreenState.Content
            }
        }
    }

}
