/*
 * Reads the agent's about-me texts from the interactor's page data stream and drives the view.
 * With no texts it hides the block. Otherwise it picks the text in the user's preferred language
 * and sends the text, next-language, expanded and shown commands. The expanded flag lives here, so
 * it survives view recreation and is resent on every data update; toggleExpanded is called from
 * the fragment's tap listener.
 */
package com.solsaria.features.agent.ui.aboutme

import schedulers.SchedulerProvider
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.entity.LocalizedText
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class AboutMePresenter @Inject constructor(private val agentInteractor: AgentInteractor,
                                           private val schedulers: SchedulerProvider,
                                           private val regionalSettingsHolder: RegionalSettingsHolder
) : MvpPresenter<AboutMeView>() {
    private var subscription: Disposable? = null

    private var expanded: Boolean = false

    private var localizedTexts: List<LocalizedText> = emptyList()
    private var currentIndex = 0

    /**
     * Wraps around: with 3 texts, index 2 gives 0; with a single text it also gives 0.
     */
    private fun nextIndex(): Int {
        return if (currentIndex + 1 >= localizedTexts.size) 0 else currentIndex + 1
    }

    override fun onFirstViewAttach() {
        // Results are observed on the UI scheduler because loadData sends view commands.
        subscription = agentInteractor.pageData
            .observeOn(schedulers.ui())
            .subscribe { loadData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        subscription?.dispose()
        subscription = null
    }


    private fun loadData(data: AgentPageData) {
        localizedTexts = data.agentInfo.aboutText
        if (localizedTexts.isEmpty()) {
            viewState.setShownBlock(false)
            return
        }
        // check current preferred language
        val currentLang = regionalSettingsHolder.settings.language
        // With an empty language or no matching text, the previous index is kept, so a reload
        // keeps the text already chosen.
        if (currentLang.isNotEmpty()) {

            for ((index, langText) in localizedTexts.withIndex()) {
                if (langText.language == currentLang) {
                    currentIndex = index
                    break
                }
            }
        }
        // Guards against a new, shorter list; for example, index 2 with 2 texts resets to 0.
        if (currentIndex >= localizedTexts.size) currentIndex = 0
        updateView()
    }

    private fun updateView() {
        if (localizedTexts.size > 1) {
            viewState.showNextLangButton(true, localizedTexts[nextIndex()].language)
        } else {
            viewState.showNextLangButton(false)
        }
        viewState.setText(localizedTexts[currentIndex].text)
        viewState.descSetExpanded(expanded)
        viewState.setShownBlock(true)
    }

    fun toggleExpanded() {
        expanded = !expanded
        viewState.descSetExpanded(expanded)
    }
}
