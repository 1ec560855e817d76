/*
 * Drives the start page. A StartPageStateMachine loads the page through startPageInteractor and
 * reports progress, errors and the loaded page to a callback object, which forwards them to the
 * Moxy view state. On the first view attach, the presenter starts loading and subscribes to
 * connectivity, regional-settings and transaction-type changes, and each of these retries or
 * refreshes the state machine. The select methods only record a pending type. onDestroy disposes
 * the subscriptions and releases the state machine.
 */
package com.solsaria.features.startpage.ui.base

import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.startpage.domain.StartPageStateMachine
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.features.startpage.domain.interactors.StartPageInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class StartPageBasePresenter @Inject constructor(
    private val router: FlowRouter,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val startPageInteractor: StartPageInteractor,
    private val errorHandler: ErrorHandler,
    private val searchRequestInteractor: SearchRequestInteractor
) : MvpPresenter<StartPageBaseView>() {


    /**
     * Holds the two plugin subscriptions started in onFirstViewAttach and is disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * The lambda is the state machine's page loader, and the object below receives its progress,
     * error and page callbacks and turns them into viewState commands.
     */
    private val stateMachine = StartPageStateMachine(
        { startPageInteractor.loadPage() },
        object : StartPageStateMachine.StartPageView {
            override fun showLoading(show: Boolean) {
                viewState.showRefreshProgress(show)
            }

            override fun showError(error: Throwable) {
                if (error != null) {
                    // The lambda receives the message produced by errorHandler; showErrorMessage
                    // is one-shot, so it is not replayed to a reattached view.
                    errorHandler.handleError(error) { viewState.showErrorMessage(it) }
                    return
                }
                viewState.showErrorMessage(null)
            }

            override fun showEmptyLoading(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            override fun showEmptyError(error: Throwable) {
                if (error != null) {
                    // showEmptyError keeps AddToEndSingleStrategy, so unlike showErrorMessage this
                    // error is replayed to a view that attaches later.
                    errorHandler.handleError(error) { viewState.showEmptyError(it) }
                    return
                }
                viewState.showEmptyError(null)
            }

            override fun showPage(data: MobilePage) {
                viewState.showData(data)
                val titles = data.title
                // The title list is indexed by the selected transaction type
                val i = when (searchRequestInteractor.selectedType) {
                    // Sell and Unknown share index 0, so with a two-entry list Rent gets
                    // titles[1], while Agents (index 2) leaves the title unchanged.
                    TransactionType.Sell -> 0
                    TransactionType.Unknown -> 0
                    TransactionType.Rent -> 1
                    TransactionType.Agents -> 2
                }
                // A null, empty or too-short list keeps whatever title the view already shows.
                if (!titles.isNullOrEmpty() && i < titles.size) {
                    viewState.setTitle(titles[i])
                }
            }
        },
        false
    )

    /**
     * Runs for each typeStream emission: the view shows the new type first, then the page is
     * refreshed.
     */
    private fun applyTransactionType(trType: TransactionType) {

        viewState.setTransactionType(trType)
        stateMachine.refresh()

    }

    private fun ignoreError(e:Throwable) = Unit

    /**
     * Only a regained connection triggers a retry; losing the connection does nothing.
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) stateMachine.retry()
    }

    private fun applyRegionalSettings() {
        startPageInteractor.refreshPage()
        stateMachine.refresh()
    }

    fun goBack() {
        router.exit()
    }


    /**
     * Disposing both the plugin subscriptions and the typeStream subscription stops their
     * callbacks from reaching the presenter after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        stateMachine.release()
        subscription?.dispose()
    }

    /**
     * Moxy calls this once per presenter, not once per attach, so the initial load and the three
     * subscriptions are not repeated when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        stateMachine.reload()

        changeInternetAccessPlugin.observeConnection(disposables, ::onConnectionChanged)
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables, ::applyRegionalSettings)

        // This subscription is kept apart from disposables, and onDestroy disposes it through this
        // nullable field.
        this.subscription = searchRequestInteractor.typeStream
            .subscribe({ applyTransactionType(it) }, {ignoreError(it)} )
    }

    private var subscription: Disposable? = null

    /**
     * Rent maps to 1, Agents to 2, and Sell and Unknown to 0.
     */
    fun getTransactionTypeIndex(): Int = when (searchRequestInteractor.selectedType) {
        is TransactionType.Rent -> 1
        is TransactionType.Agents -> 2
        else -> 0
    }

    /**
     * These methods only store a pending type; the view changes only through the typeStream
     * subscription.
     */
    fun selectAgentsType() {
        searchRequestInteractor.setPendingType(TransactionType.Agents)
    }

    fun selectRentType() {
        searchRequestInteractor.setPendingType(TransactionType.Rent)
    }

    fun selectSellType() {
        searchRequestInteractor.setPendingType(TransactionType.Sell)
    }

    /**
     * reload refreshes the page while resume retries it; how the two differ is decided by
     * StartPageStateMachine.
     */
    fun reload() = stateMachine.refresh()

    fun resume() {
        stateMachine.retry()
    }
}
