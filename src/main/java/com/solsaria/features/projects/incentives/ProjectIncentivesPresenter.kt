/*
 * Shows a project's incentive descriptions, one per language, as language tabs over an expandable
 * text block, driving the screen through a Moxy view state. Data arrives in two ways. The
 * interactor's observable feeds ProjectDetails from the first view attach, and loadIncentives
 * fetches ListingDetails on demand. Both replace descItems, preselect the tab matching the
 * regional language and call renderTabs. selectedIndex and expanded are presenter state that
 * outlive data reloads, so each update checks the index before rendering, and onDestroy disposes
 * both subscriptions.
 */
package com.solsaria.features.projects.incentives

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
import schedulers.SchedulerProvider

@InjectViewState
class ProjectIncentivesPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder
) : MvpPresenter<ProjectIncentivesView>() {

    /**
     * Descriptions behind the language tabs, one per item; replaced as a whole on every data
     * update.
     */
    private var descItems = listOf<DescItemUi>()

    /**
     * Index into descItems of the shown tab; it is kept across updates, so it must be clamped
     * before use.
     */
    private var selectedIndex = 0

    /**
     * Whether the description text is expanded; new data does not reset it.
     */
    private var expanded = false

    private var dataDisposable: Disposable? = null

    private val disposables = CompositeDisposable()

    /**
     * Called once, when the first view attaches; emissions are observed on the UI scheduler, so
     * the view-state calls run on the main thread.
     */
    override fun onFirstViewAttach() {
        dataDisposable =
                detailsInteractor
                        .getObservable()
                        .observeOn(schedulers.ui())
                        .subscribe { newData -> applyProjectDetails(newData) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both the long-lived data subscription and any pending fetch are disposed, so no callback
        // reaches the view state after destruction.
        dataDisposable?.dispose()
        disposables.dispose()
        dataDisposable = null
    }

    fun loadIncentives() {
        // Hidden again by the success handler, or by the error handler.
        viewState.showTranslateProgress(true)
        // Requests only the full and title incentive entries; on success the list is rebuilt from
        // ListingDetails with the regional language preselected.
        disposables.add(
                detailsInteractor
                        .fetchByTypes(arrayOf("incentives.full", "incentives.title"))
                        .observeOn(schedulers.ui())
                        .subscribe(
                                { newData ->
                                    applyListingDetails(newData, fromTranslate = true)
                                    viewState.showTranslateProgress(false)
                                    viewState.showTranslateError(false)
                                },
                                { viewState.showTranslateProgress(false)
                                    // On failure descItems and the shown tab stay as they were;
                                    // only the progress and error indicators change.
                                    viewState.showTranslateError(true) }
                        )
        )
    }

    fun getSelectedLanguage(): String = regionalSettingsHolder.settings.language

    /**
     * A null incentives block counts as an empty list, which hides the whole block.
     */
    private fun applyListingDetails(newData: ListingDetails, fromTranslate: Boolean) {
        descItems = newData.incentives?.items ?: emptyList()

        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
        } else {
            val selectedLanguage = regionalSettingsHolder.settings.language
            // An empty regional language skips matching, and the first item whose language equals
            // it wins; with no match the previous selectedIndex is kept.
            if (selectedLanguage.isNotEmpty()) {
                for ((index, description) in descItems.withIndex()) {
                    if (description.language == selectedLanguage) {
                        selectedIndex = index
                        break
                    }
                }
            }

            // Example: with items [en, de] and language "fr", no item matches, so the old index
            // stays; if it was 2 from an earlier three-item list, it resets to 0 here.
            if (selectedIndex >= descItems.size) {
                selectedIndex = 0
            }

            renderTabs(fromTranslate)
        }
    }

    /**
     * Uses the same selection steps as applyListingDetails, but incentives is never null here and
     * the render is marked as not coming from a translate request.
     */
    private fun applyProjectDetails(newData: ProjectDetails) {
        descItems = newData.incentives.items

        if (descItems.isEmpty()) {
            viewState.setShownBlock(false)
        } else {
            val selectedLanguage = regionalSettingsHolder.settings.language
            if (selectedLanguage.isNotEmpty()) {
                for ((index, description) in descItems.withIndex()) {
                    if (description.language == selectedLanguage) {
                        selectedIndex = index
                        break
                    }
                }
            }

            if (selectedIndex >= descItems.size) {
                selectedIndex = 0
            }

            renderTabs(false)
        }
    }

    /**
     * Precondition: tabIndex must lie within descItems, or the list access throws. Tabs, the
     * see-more button and the translate indicators are left unchanged.
     */
    fun selectTab(tabIndex: Int) {
        selectedIndex = tabIndex
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        viewState.setText(
                descItems[selectedIndex].text,
                tabIndex,
                descItems.map { it.language }
        )
        viewState.descSetExpanded(expanded)
        viewState.setShownBlock(true)
    }

    /**
     * Flips the shared flag; the text and the see-more button both follow it, and it carries over
     * to later tab switches and reloads.
     */
    fun toggleExpanded() {
        expanded = !expanded
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
    }

    /**
     * Expects a non-empty descItems and a valid selectedIndex, which both callers ensure. Tabs
     * show only for more than one language; with a single item the langs argument falls back to
     * null.
     */
    private fun renderTabs(fromTranslate: Boolean) {
        if (descItems.size > 1) {
            viewState.showLangTabs(true, descItems.map { it.language })
        } else {
            viewState.showLangTabs(false)
        }
        // A full render clears any translate progress or error left over from loadIncentives.
        viewState.showTranslateError(false)
        viewState.showTranslateProgress(false)
        viewState.setTitle(descItems[selectedIndex].title ?: "")
        viewState.setText(
                descItems[selectedIndex].text,
                selectedIndex,
                descItems.map { it.language }
        )
        viewState.descSetExpanded(expanded)
        viewState.setSeeMoreButton(expanded)
        viewState.setShownBlock(true)
    }
}
