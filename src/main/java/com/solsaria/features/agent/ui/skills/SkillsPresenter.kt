/*
 * Feeds the skills view from the agent page data stream. On the first view attach it subscribes,
 * switches to the UI scheduler, and pushes the spoken languages for each emission. The
 * subscription lives until the presenter is destroyed.
 */
package com.solsaria.features.agent.ui.skills

import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.model.entity.AgentPageData
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class SkillsPresenter @Inject constructor(
    private val agentInteractor: AgentInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter
) : MvpPresenter<SkillsView>() {
    /**
     * This stays null before the first attach and after destroy.
     */
    private var dataSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        dataSubscription = agentInteractor.pageData
            .observeOn(schedulers.ui())
            .subscribe { pushLanguages(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the updates, and nulling the field makes a second onDestroy harmless.
        dataSubscription?.dispose()
        dataSubscription = null
    }

    private fun pushLanguages(data: AgentPageData) {
        val langs = data.agentInfo.spokenLanguages
        // An empty list still reaches the view, with show set to false, so the block hides.
        viewState.showLanguages(langs.isNotEmpty(), langs)
    }
}
