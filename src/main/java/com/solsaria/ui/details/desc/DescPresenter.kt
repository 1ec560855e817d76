/*
 * Drives the description block of a listing details screen: details from DetailsInteractor replace
 * the list of description items, and the presenter pushes the title, text, language tabs and
 * expand state to DescView through Moxy's viewState. Both sources feed applyDetails. One is the
 * stream subscribed in onFirstViewAttach; the other is the one-shot fetch in loadDescription.
 * applyDetails hides the block for an empty list and otherwise calls updateTabs. selectedTab and
 * expanded survive data updates, so a fresh load keeps the reader's tab, clamped to the new list,
 * and their expand state.
 */
package com.solsaria.ui.details.desc

import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DescPresenter @Inject constructor(private val detailsInteractor: DetailsInteractor,
                                        private val schedulers: SchedulerProvider,
                                        private val regionalSettings: RegionalSettingsHolder,
                                        private val gtmTracking: GTMTrackingRepo) : MvpPresenter<DescView>() {

    /**
     * Subscription to the details stream made in onFirstViewAttach; onDestroy disposes it and sets
     * it to null.
     */
    private var loadSubscription: Disposable? = null
    private var expanded = false
    /**
     * Index into descItems; updateTabs brings it back within a shorter list of new details.
     */
    private var selectedTab = 0
    /**
     * Holds the loadDescription fetches, so onDestroy cancels any that are still running.
     */
    private val disposables = CompositeDisposable()
    private var descItems: List<DescItemUi> = emptyList()
    /**
     * Read from the regional settings on each access, so it follows a language change.
     */
    val languageCode: String
        get() = regionalSettings.settings.language

    val isExpanded: Boolean
        get() = expanded

    private fun applyDetails(newData: ListingDetails, fromTranslate: Boolean = false) {
        descItems = newData.desc.items
        // The empty check must come first, because updateTabs clamps with coerceIn(0, size - 1),
        // which throws for an empty list.
        if (descItems.isEmpty()) {
            viewState.setBlockShown(false)
        } else {
            updateTabs(fromTranslate)
        }
    }

    private fun updateTabs(fromTranslate: Boolean) {
        // Tabs show only when there are two or more descriptions; a single description gets no tab
        // row.
        if (descItems.size > 1) {
            viewState.showLanguageTabs(true, descItems.map(DescItemUi::language))
        } else {
            viewState.showLanguageTabs(false)
        }
        viewState.showTranslateError(false)
        viewState.showTranslateProgress(false)
        // For example, with tab 2 selected and new details of two items, coerceIn(0, 1) gives 1.
        selectedTab = selectedTab.coerceIn(0, descItems.size - 1)
        viewState.setTitle(descItems[selectedTab].title ?: "")
        viewState.setText(descItems[selectedTab].text,selectedTab, descItems.map(DescItemUi::language))
        viewState.setExpanded(isExpanded)
        viewState.setSeeMoreButton(isExpanded)
        viewState.setBlockShown(true)
    }

    /**
     * tabIndex must be a valid index into descItems; unlike in updateTabs it is not clamped, so an
     * out-of-range value throws.
     */
    fun selectTab(tabIndex: Int) {
        selectedTab = tabIndex
        viewState.setTitle(descItems[selectedTab].title ?: "")
        viewState.setText(descItems[selectedTab].text, tabIndex,descItems.map(DescItemUi::language))
        viewState.setExpanded(isExpanded)
        viewState.setBlockShown(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadSubscription?.dispose()
        disposables.dispose()
        loadSubscription = null
    }

    override fun onFirstViewAttach() {
        loadSubscription = detailsInteractor.getObservable().observeOn(schedulers.scheduler()).subscribe{newData: ListingDetails ->
            applyDetails(newData)
        }
    }

    fun toggleExpanded() {
        expanded = !expanded
        viewState.setExpanded(isExpanded)
        viewState.setSeeMoreButton(expanded)
        // Each toggle is tracked in either direction, with the listing id sent as a string.
        gtmTracking.trackDescriptionExpand("details", detailsInteractor.getListingId().toString())
    }

    fun loadDescription() {
        viewState.showTranslateProgress(true)
        // On failure descItems keeps its previous items, and only the progress and error flags
        // change.
        val disposable = detailsInteractor.fetchByTypes(arrayOf("DescriptionFull"))
                .observeOn(schedulers.scheduler())
                .subscribe({ _details: ListingDetails ->
                    applyDetails(_details, true)
                    // The progress and error are cleared here too because updateTabs, which also
                    // clears them, is skipped when the result has no items.
                    viewState.showTranslateProgress(false)
                    viewState.showTranslateError(false)
                },
                        { _throwable: Throwable ->
                            viewState.showTranslateProgress(false)
                            viewState.showTranslateError(true)
                        })

        disposables.add(disposable)
    }
}
