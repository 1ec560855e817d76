/*
 * Feeds the agent section from the details interactor's stream. On first attach it hides the
 * section and subscribes on the UI scheduler. Each emitted ProjectDetails then either shows an
 * agent whose name and phone are both non-blank, or hides the section. The subscription lasts
 * until onDestroy.
 */
package com.solsaria.features.projects.agent

import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.ui.details.agent.AgentInfo
import com.solsaria.ui.details.agent.AgentInfoOnDetailsUi
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class AgentPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private var router: FlowRouter,
    private val schedulers: SchedulerProvider,
    private val scope: Scope
) : MvpPresenter<AgentView>() {

    private var disposable: Disposable? = null

    lateinit var info: AgentInfo

    private fun onDetailsLoaded(data: ProjectDetails) {
        showDetails(data)
    }

    private fun showDetails(data: ProjectDetails) {
        // Example: a name of "  " fails isNotBlank, so the section stays hidden even when a phone
        // is present.
        data.agentInfo
            ?.takeIf {
                it.name?.isNotBlank() == true &&
                        it.phone?.isNotBlank() == true
            }
            ?.let {
                this.info = it
                val uiModel = AgentInfoOnDetailsUi(
                    agentInfo = it,
                    showComments = true,
                    showKnowMoreButton = true
                )
                viewState.showData(show = true, data = uiModel)
                // The early return means the hide call below runs only when no agent passed the
                // filter.
                return
            }
        viewState.showData(false)
    }

    fun openPhone() {
        // The number comes from the interactor's latest details rather than from info; if there is
        // no phone, nothing happens.
        detailsInteractor.getLastDetails()?.agentInfo
            ?.phone?.let { phone ->
                router.navigateTo(ScreenFactory.IntentScreens.dialAction(phone))
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe(::onDetailsLoaded)
        viewState.showData(false)
    }
}
