/*
 * Shows the agent's full name as the screen title: on first attach it subscribes to
 * interactor.pageData on the UI scheduler and passes agentInfo.fullName of each emitted
 * AgentPageData to the view. It loads nothing itself, so the title changes only when page data is
 * published, and onDestroy disposes the subscription.
 */
package com.solsaria.features.agent.ui.base

import schedulers.SchedulerProvider
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.model.entity.AgentPageData
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class AgentTitlePresenter @Inject constructor(
    private val interactor: AgentInteractor,
    private var router: FlowRouter,
    private val schedulers: SchedulerProvider,
) : MvpPresenter<AgentTitleView>() {

    private var subscription: Disposable? = null

    private fun showTitle(data: AgentPageData) {
        viewState.showTitle(data.agentInfo.fullName)
    }

    override fun onFirstViewAttach() {
        subscription = interactor.pageData
            .observeOn(schedulers.ui())
            .subscribe(::showTitle)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }
}
