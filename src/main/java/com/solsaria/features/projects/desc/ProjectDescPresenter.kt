/*
 * Drives a project description block that can hold several languages, choosing a tab and pushing
 * the title, text, tabs and expanded state to the Moxy view state. On first view attach it
 * subscribes to the interactor's details stream, and each emission goes through applyDetails into
 * showContent. loadDescription fetches the full listing description and sends it through
 * applyListingDetails into the same showContent, switching the translate progress and error
 * indicators around the request. descItems, selectedIndex and expanded are shared by every path
 * and persist across updates, so a new payload keeps the current expansion and, where possible,
 * the current tab. Subscriptions are released in onDestroy.
 */
package com.solsaria.features.projects.desc

import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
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
class ProjectDescPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<ProjectDescView>() {
    /**
     * Subscription to the details stream made in onFirstViewAttach; disposed and cleared in
     * onDestroy.
     */
    private var detailsDisposable: Disposable? = null
    /**
     * Survives new payloads and tab switches, because showContent and selectTab re-send it to the
     * view.
     */
    private var expanded = false
    /**
     * Kept across updates: it changes only on a language match, a tab click or when it falls out
     * of range.
     */
    private var selectedIndex = 0
    /**
     * Gathers one fetchByTypes subscription per loadDescription call; earlier ones are not
     * cancelled by later calls.
     */
    private val disposables = CompositeDisposable()
    private var descItems: List<DescItemUi> = emptyList()

    /**
     * On an empty list the progress shown by loadDescription is hidden here, since showContent is
     * never reached.
     */
    private fun applyListingDetails(newData: ListingDetails, fromTranslate: Boolean) {
        descItems = newData.desc.items
        if (descItems.isEmpty()) {
            viewState.showTranslateProgress(false)
            viewState.setShownBlock(false)
            return
        }
        val regionalLang = regionalSettingsHolder.settings.language
        if (regionalLang.isNotEmpty())
            // Picks the first item whose language equals the regional one, e.g. items [en, de]
            // with regional "de" give index 1; with no match the previous index stays.
            for (i in descItems.indices) {
                if (descItems[i].language == regionalLang) {
                    selectedIndex = i
                    break
                }
            }
        // E.g. index 2 from an earlier three-item list, now with two items, falls back to 0, so
        // showContent never reads past the end.
        if (selectedIndex >= descItems.size) {
            selectedIndex = 0 // the previous index does not fit the new list
        }
        showContent(fromTranslate)
    }

    /**
     * Same selection as applyListingDetails, but an empty list leaves the translate progress
     * untouched.
     */
    private fun applyDetails(newData: ProjectDetails) {
        descItems = newData.desc.items
        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }
        val regionalLang = regionalSettingsHolder.settings.language
        if (regionalLang.isNotEmpty())
            for (i in descItems.indices) {
                if (descItems[i].language == regionalLang) {
                    selectedIndex = i
                    break
                }
            }
        if (selectedIndex >= descItems.size) {
            selectedIndex = 0 // the previous index does not fit the new list
        }
        showContent()
    }

    private fun handleDetails(details: ProjectDetails) {
        applyDetails(details) /* via subscribe in onFirstViewAttach */
    }

    private fun onListingDetailsLoaded(details: ListingDetails) {
        applyListingDetails(details, true)
        // Also covers the empty-list case, where showContent, which clears the error too, is
        // skipped.
        viewState.showTranslateError(false)
    }

    /**
     * Failure leaves descItems, selectedIndex and the visible text unchanged.
     */
    private fun onDescLoadError(error: Throwable) {
        viewState.showTranslateProgress(false)
        viewState.showTranslateError(true)
    }

    /**
     * Needs a non-empty descItems and an in-range selectedIndex, which both callers ensure first;
     * tabs appear only for two or more items.
     */
    private fun showContent(fromTranslate: Boolean = false) {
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
     * Reads the settings on each call, so it reflects the current regional language.
     */
    fun getRegionalLanguage(): String = regionalSettingsHolder.settings.language

    /**
     * tabIndex is expected to be an index into descItems, as shown in the tabs; tabs and the
     * see-more button are not re-sent.
     */
    fun selectTab(tabIndex: Int) {
        selectedIndex = tabIndex
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        viewState.setText(descItems[selectedIndex].text, tabIndex, descItems.map { it.language })
        viewState.descSetExpanded(expanded)
        viewState.setShownBlock(true)
    }

    fun toggleExpanded() {
        expanded = !expanded
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
        // Tracked on every toggle, collapsing as well as expanding.
        gtmTrackingRepo.trackDescriptionExpand("details", detailsInteractor.getProjectId().toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        detailsDisposable?.dispose()
        disposables.dispose()
        detailsDisposable = null
    }

    /**
     * observeOn moves handling to the main thread, so view state commands are issued there.
     */
    override fun onFirstViewAttach() {
        detailsDisposable = detailsInteractor.getObservable()
            .observeOn(schedulers.main())
            .subscribe { handleDetails(it) }
    }

    /**
     * Each call starts a new request for the "DescriptionFull" type.
     */
    fun loadDescription() {
        // Hidden again when the result is applied on success or by onDescLoadError on failure.
        viewState.showTranslateProgress(true)
        val disposable = detailsInteractor.fetchByTypes(arrayOf("DescriptionFull"))
            .observeOn(schedulers.main())
            .subscribe(
                { onListingDetailsLoaded(it) },
                { error -> onDescLoadError(error) })
        disposables.add(disposable)
    }
}
