/*
 * Drives a features block that shows one of several language versions of description items. Item
 * lists arrive in two ways: from the interactor's observable, subscribed on first view attach, or
 * from an on-demand "featuresFull" fetch in loadFeatures. Both paths store the list, pick the item
 * whose language matches the regional setting, and render through refreshView. The list, selected
 * index and expanded flag are shared state that selectTab and toggleExpanded read later, so those
 * should run only after a non-empty list has been applied. onDestroy releases both the stream
 * subscription and the fetch subscriptions.
 */
package com.solsaria.features.projects.pfeatures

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
class ProjectFeaturesPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder
) : MvpPresenter<ProjectFeaturesView>() {

    /**
     * The long-lived details stream subscription is kept on its own so onDestroy can dispose it
     * and clear the reference.
     */
    private var subscription: Disposable? = null
    /**
     * Collects each fetch started by loadFeatures; repeated calls add entries rather than
     * replacing earlier ones.
     */
    private val disposables = CompositeDisposable()

    private var descItems: List<DescItemUi> = emptyList()
    /**
     * Survives data updates and tab switches, and refreshView pushes it to the view again each
     * time.
     */
    private var expanded = false
    /**
     * Kept across updates: if the new list has no item in the chosen language, the old index stays
     * when still in range, else it resets to 0, e.g. index 2 with a new two-item list becomes 0.
     */
    private var selectedIndex = 0

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        disposables.dispose()
        subscription = null
    }

    override fun onFirstViewAttach() {
        // Results are observed on the main scheduler because each one leads straight to viewState
        // calls.
        subscription = detailsInteractor.getObservable()
            .observeOn(schedulers.mainScheduler())
            .subscribe { onDetailsReceived(it) }
    }

    private fun onDetailsReceived(details: ProjectDetails) {
        applyProjectDetails(details)
    }

    fun loadFeatures() {
        // Progress is shown before the request; the success and error handlers both hide it again.
        viewState.showTranslateProgress(true)
        val d = detailsInteractor.fetchByTypes(arrayOf("featuresFull"))
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { onFeaturesLoaded(it) },
                { onFeaturesError(it) })
        disposables.add(d)
    }

    private fun onFeaturesLoaded(details: ListingDetails) {
        applyListingData(details, true)
        viewState.showTranslateProgress(false)
        viewState.showTranslateError(false)
    }

    private fun onFeaturesError(e: Throwable) {
        viewState.showTranslateProgress(false)
        viewState.showTranslateError(true)
    }

    /**
     * Unlike applyListingData, the features here are read without a null fallback, and the view is
     * always refreshed with fromTranslate false.
     */
    private fun applyProjectDetails(newData: ProjectDetails) {
        descItems = newData.features.items

        // An empty list hides the whole block and returns early, so refreshView never indexes into
        // an empty list.
        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }

        val selectedLang = regionalSettingsHolder.settings.language
        // An empty language skips the search; otherwise the first item with an equal language
        // wins.
        if (selectedLang.isNotEmpty()) {
            for (i in descItems.indices) {
                if (descItems[i].language == selectedLang) {
                    selectedIndex = i
                    break
                }
            }
        }

        if (selectedIndex >= descItems.size) {
            selectedIndex = 0
        }

        refreshView(false)
    }

    private fun applyListingData(newData: ListingDetails, fromTranslate: Boolean) {
        descItems = newData.features?.items ?: emptyList()

        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }

        val selectedLang = regionalSettingsHolder.settings.language
        if (selectedLang.isNotEmpty()) {
            for (i in descItems.indices) {
                if (descItems[i].language == selectedLang) {
                    selectedIndex = i
                    break
                }
            }
        }

        if (selectedIndex >= descItems.size) {
            selectedIndex = 0
        }

        refreshView(fromTranslate)
    }

    private fun refreshView(fromTranslate: Boolean) {
        // Tabs appear only for two or more items; a single item hides them and passes no language
        // list.
        if (descItems.size > 1) {
            val langs = descItems.map { tias -> tias.language }
            viewState.showLangTabs(true, langs)
        } else {
            viewState.showLangTabs(false)
        }

        viewState.showTranslateError(false)
        viewState.showTranslateProgress(false)

        // A missing title is shown as an empty string.
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        val text = descItems[selectedIndex].text
        val languages = descItems.map { it.language }
        viewState.setText(text, selectedIndex, languages)
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
        viewState.setShownBlock(true)
    }

    /**
     * tabIndex is used directly as an index into descItems, so it must be in range for the current
     * list; unlike refreshView, this leaves the tabs and the see-more button untouched.
     */
    fun selectTab(tabIndex: Int) {
        selectedIndex = tabIndex
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        val text = descItems[selectedIndex].text
        val languages = descItems.map { it.language }
        viewState.setText(text, tabIndex, languages)
        viewState.descSetExpanded(expanded)
        viewState.setShownBlock(true)

    }

    /**
     * Flips the flag and sends it to both the description and the button, so the two stay in step.
     */
    fun toggleExpanded() {
        expanded = expanded.not()
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
    }

    /**
     * Returns the regional setting, not the language of the tab currently selected.
     */
    fun getSelectedLanguage() = regionalSettingsHolder.settings.language

}
