/*
 * Drives the search bar. On first attach it pushes Sell as the starting transaction type to the
 * search request interactor, mirrors the interactor's type stream into the view, and turns each
 * page from the start page interactor into a search hint. Text edits and the three select methods
 * only push values into the interactor, so the view learns a new type back through the type
 * stream. The two subscriptions are kept in viewDisposable and disposables, and onDestroy disposes
 * both.
 */
package com.solsaria.features.startpage.ui.searchbar

import schedulers.SchedulerProvider
import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.features.startpage.domain.interactors.StartPageInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.errorlog.Logger
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SearchBarPresenter @Inject constructor(
        private val searchRequestInteractor: SearchRequestInteractor,
        private val startPageInteractor: StartPageInteractor,
        private val schedulers: SchedulerProvider,
        private val localeSettingsHolder: LocaleSettingsHolder
) : MvpPresenter<SearchBarView>() {

    private var viewDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    private fun applyPageHint(page: MobilePage) {
        // Picks an index into the page's hint list: Unknown and Sell share 0, Rent is 1 and Agents
        // is 2. For example, Rent with hints [a, b, c] shows b.
        val searchIndex = when (searchRequestInteractor.selectedType) {
            TransactionType.Unknown,
            TransactionType.Sell -> 0
            TransactionType.Rent -> 1
            TransactionType.Agents -> 2
        }

        // For Swiss French, German or Italian locales the hint is cleared instead of being read
        // from the page.
        if (isSwissMultilingual()) {
            viewState.setSearchHint("")
        } else {
            page.searchBarHint?.apply {
                // A null or empty list leaves the current hint unchanged. A list shorter than the
                // index throws, and the try in onFirstViewAttach catches and logs that.
                if (this.isNotEmpty()) {
                    viewState.setSearchHint(this[searchIndex])
                }
            }
        }
    }

    private fun showTransactionType(trTypeState: TransactionType) {
        viewState.setTransactionType(trTypeState)
    }

    fun isSwissMultilingual(): Boolean {
        val locale = localeSettingsHolder.currentLocale
        // For example, de_CH gives true, while en_CH and de_DE give false.
        return locale.country == "CH" && locale.language in listOf("fr", "de", "it")
    }

    fun onSearchTextChanged(it: String) {
        searchRequestInteractor.pushQuery(it)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDisposable?.dispose()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // set the type
        searchRequestInteractor.pushType(TransactionType.Sell)

        // No observeOn here, so types arrive on the interactor's thread; an error is logged and
        // ends this subscription.
        viewDisposable = searchRequestInteractor.typeStream
                .subscribe(
                        { showTransactionType(it) },
                        { Logger.logError(this, "Transaction type stream failed", it) })

        // Hints are applied on the UI scheduler; a failing hint is logged and skipped, a stream
        // error is logged and ends this subscription.
        disposables.add(startPageInteractor
                .pageStream
                .observeOn(schedulers.ui())
                .subscribe({
                    try {
                        applyPageHint(it)
                    } catch (e: Exception) {
                        Logger.logError(this, "Applying page hint failed", e)
                    }
                }, { Logger.logError(this, "Page stream failed", it) }))
    }

    fun selectAgentsType() {
        searchRequestInteractor.pushType(TransactionType.Agents)
    }

    fun selectRentType() {
        searchRequestInteractor.pushType(TransactionType.Rent)
    }

    fun selectSellType() {
        searchRequestInteractor.pushType(TransactionType.Sell)
    }
}
