/*
 * Drives a payment-terms block that shows one text per language, with language tabs, an expandable
 * body and translate progress and error states. Data arrives two ways: from the interactor's
 * observable, subscribed once in onFirstViewAttach, and from the one-shot fetchByTypes request in
 * loadPaymentTerms. Both replace descItems, pick a tab and redraw through updateView. selectTab
 * and toggleExpanded then change selectedIndex and expanded in place, and onDestroy disposes both
 * kinds of subscription.
 */
package com.solsaria.features.projects.paymentterms

import schedulers.SchedulerProvider
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.ui.details.desc.DescItemUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ProjectPTermsPresenter @Inject constructor(
        private val detailsInteractor: ProjectDetailsInteractor,
        private val schedulers: SchedulerProvider,
        private val regionalSettingsHolder: RegionalSettingsHolder
) : MvpPresenter<ProjectPTermsView>() {

    /**
     * Subscription to the interactor's stream, kept apart so onDestroy can dispose it and clear
     * the reference.
     */
    private var detailsDisposable: Disposable? = null
    /**
     * Collects one subscription per loadPaymentTerms call; all are disposed together in onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var descItems: List<DescItemUi> = listOf()
    /**
     * Index of the shown entry; it survives data refreshes, so it is clamped against the new list
     * size before use.
     */
    private var selectedIndex: Int = 0
    /**
     * Kept across refreshes and tab changes because updateView and selectTab re-send it.
     */
    private var expanded = false

    override fun onFirstViewAttach() {
        // Each emission is observed on the provided scheduler and fully redraws the block.
        detailsInteractor.getObservable()
                .observeOn(schedulers.scheduler())
                .subscribe { newData -> applyProjectDetails(newData) }
                .also { detailsDisposable = it }
    }

    override fun onDestroy() {
        super.onDestroy()

        detailsDisposable?.dispose()
        disposables.dispose()
        detailsDisposable = null
    }

    /**
     * An empty item list hides the whole block and leaves selectedIndex unchanged.
     */
    private fun applyProjectDetails(newData: ProjectDetails) {
        descItems = newData.paymentTerms.items
        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }
        // Preselect the tab whose language matches the regional settings
        regionalSettingsHolder.settings.language
                .takeIf { it.isNotEmpty() }
                ?.let { selectedLang ->
                    descItems.forEachIndexed { index, item ->
                        if (item.language == selectedLang) {
                            selectedIndex = index
                            // return@let leaves the let lambda, so the first entry with a matching
                            // language wins; with no match, or an empty language setting, the
                            // previous selectedIndex stays.
                            return@let
                        }
                    }
                }

        // Example: selectedIndex 3 from earlier data, a new list of 2 items and no language match,
        // so it resets to 0 rather than overflowing.
        if (selectedIndex >= descItems.size) selectedIndex = 0
        updateView()
    }

    private fun applyListingDetails(newData: ListingDetails, fromTranslate: Boolean) {
        // A null paymentTerms is treated like an empty list and hides the block.
        descItems = newData.paymentTerms?.items ?: listOf()
        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }
        // Preselect the tab whose language matches the regional settings
        regionalSettingsHolder.settings.language
                .takeIf { it.isNotEmpty() }
                ?.let { selectedLang ->
                    descItems.forEachIndexed { index, item ->
                        if (item.language == selectedLang) {
                            selectedIndex = index
                            return@let
                        }
                    }
                }

        if (selectedIndex >= descItems.size) selectedIndex = 0
        updateView(fromTranslate)
    }

    /**
     * Tabs appear only with two or more entries: 2 items send tabs [lang0, lang1], while 1 item
     * hides them. Progress and error are cleared, and the block is shown only after its content is
     * set.
     */
    private fun updateView(fromTranslate: Boolean = false) {
        if (descItems.size > 1) {
            viewState.showLangTabs(true, descItems.map { it.language })
        } else {
            viewState.showLangTabs(false)
        }
        viewState.showTranslateError(false)
        viewState.showTranslateProgress(false)
        // A null title is shown as an empty string.
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        viewState.setText(descItems[selectedIndex].text, selectedIndex, descItems.map { it.language })
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
        viewState.setShownBlock(true)
    }

    /**
     * tabIndex must be in 0 until descItems.size, or descItems[selectedIndex] throws; tab
     * visibility and the see-more button are left as they are.
     */
    fun selectTab(tabIndex: Int) {
        selectedIndex = tabIndex
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        viewState.setText(descItems[selectedIndex].text, tabIndex,
                descItems.map { it.language })
        viewState.descSetExpanded(expanded)
        viewState.setShownBlock(true)
    }

    /**
     * Reads the regional language at call time, not the language of the selected tab.
     */
    fun getSelectedLanguage() = regionalSettingsHolder.settings.language

    fun toggleExpanded() {
        expanded = !expanded
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
    }

    fun loadPaymentTerms() {
        // On success the success handler hides this again; on failure the error handler does.
        viewState.showTranslateProgress(true)
        // Requests only the paymentTerms part; the result goes through applyListingDetails, so it
        // replaces the current entries and may move the selected tab.
        detailsInteractor
                .fetchByTypes(arrayOf("paymentTerms"))
                .observeOn(schedulers.scheduler())
                .subscribe({ data ->
                    applyListingDetails(data, true)
                    viewState.showTranslateProgress(false)
                    viewState.showTranslateError(false)
                }, { error ->
                    viewState.showTranslateProgress(false)
                    // On failure descItems and the shown text are kept; only the error indicator
                    // changes.
                    viewState.showTranslateError(true)
                })
                .also {
                    disposables.add(it)
                }
    }
}
