/*
 * Drives the agent page screen by building an AgentStateMachine that loads through
 * interactor.loadPageData and whose callbacks update the Moxy view state and republish loaded data
 * through the interactor. On first attach it starts the machine, listens to interactor.pageData on
 * the UI scheduler, and wires the connectivity, regional-settings and sort-command streams to the
 * machine. onDestroy releases the machine and then disposes every subscription opened here.
 */
package com.solsaria.features.agent.ui.base

import schedulers.SchedulerProvider
import app.errorlog.Logger
import com.solsaria.features.agent.domain.AgentInfoBus
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.AgentPageData
import com.solsaria.toothpick.AgentUserId
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * @see AgentStateMachine
 */
@InjectViewState
class AgentPresenter @Inject constructor(
    @AgentUserId agentUserIdWrapper: PrimitiveWrapper<Long>,
    private val internetAccessPlugin: ChangeInternetAccessPlugin,
    private val regionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter,
    private val interactor: AgentInteractor,
    private val infoBus: AgentInfoBus,
) : MvpPresenter<IAgentView>() {

    private val agentUserId: Long = agentUserIdWrapper.value
    /**
     * Holds the plugin and command-bus subscriptions, so a single clear in onDestroy ends all of
     * them.
     */
    private val disposables = CompositeDisposable()
    private var dataSubscription: Disposable? = null

    /**
     * Maps machine callbacks to the view: showEmptyError, which the machine calls when a refresh
     * fails over data already shown, goes to viewState.showErrorMessage, while showError, called
     * when nothing is shown yet, goes to viewState.showEmptyError.
     */
    private val stateMachine = AgentStateMachine<AgentPageData>(
        getFromRemote = { interactor.loadPageData() },
        viewController = object : AgentStateMachine.ViewController<AgentPageData> {
            override fun showProgress(show: Boolean) = viewState.showRefreshProgress(show)
            override fun showEmpty() = viewState.showEmptyProgress()
            override fun showEmptyError(error: Throwable?) {
                if (error != null) {
                    // A non-null error is handed to errorHandler with showErrorMessage as the
                    // sink, so the handler decides what the view gets; a null error reaches the
                    // view directly as null.
                    errorHandler.handleError(error, viewState::showErrorMessage)
                } else {
                    viewState.showErrorMessage(null)
                }
            }
            override fun showData(data: AgentPageData) {
                viewState.showData()
                // Loaded data is pushed through the interactor, and both this presenter and
                // AgentTitlePresenter subscribe to interactor.pageData.
                interactor.publishPageData(data)
            }
            override fun showDataInProgress(data: AgentPageData) {
                // The machine calls this for the first successful load, when it leaves the
                // empty-progress state.
                Logger.logDebug(this, "searchId=${data.searchResult?.searchId}")
                viewState.showData()
                interactor.publishPageData(data)
            }
            override fun showNotFound() = viewState.showNotFound()
            override fun showError(error: Throwable?) {
                if (error != null) {
                    errorHandler.handleError(error, viewState::showEmptyError)
                } else {
                    viewState.showEmptyError(null)
                }
            }
        }
    )

    /**
     * Only a change to connected acts; the machine's onEmpty restarts loading only from its
     * empty-error state, and the other states ignore it.
     */
    private fun onNetworkAvailable(isConnected: Boolean) {
        if (isConnected) {
            stateMachine.showProgressState()
        }
    }

    private fun onDataLoaded(data: AgentPageData) {
        with(data) {}
    }

    /**
     * Called on regional settings changes and reloads in whatever state the machine is in.
     */
    private fun retryLoad() {
        stateMachine.reload()
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onRetry() {
        stateMachine.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing first moves the machine to RELEASED and disposes an in-flight load, so a late
        // result cannot reach the view.
        stateMachine.releaseState()
        disposables.clear()
        dataSubscription?.dispose()
        dataSubscription = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starting from EMPTY shows the empty screen and sends the first request.
        stateMachine.start()
        dataSubscription = interactor.pageData
            .observeOn(schedulers.ui())
            .subscribe(::onDataLoaded)

        internetAccessPlugin.observeConnection(disposables) { onNetworkAvailable(it) }
        regionalSettingsPlugin.observeSettingsChanges(disposables) { retryLoad() }
        // Errors of the command stream are ignored
        val d = infoBus.commands.subscribe({ cmd ->
            when(cmd) {
                is AgentInfoBus.Cmd.SortChange -> {
                    // The sort order is stored before reload, so the request that reload starts
                    // runs after the new order is set.
                    interactor.sortOrder = cmd.sortBy
                    stateMachine.reload()
                }
            }
        }, { })
        // Added to disposables, so the command subscription ends with the presenter.
        disposables.add(d)
    }
}
