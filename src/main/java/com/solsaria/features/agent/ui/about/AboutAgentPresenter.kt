/*
 * Subscribes once to the interactor's page data and forwards each emission to the view on the UI
 * scheduler. It keeps the latest agency info so that a tap on the agency name can open an agency
 * search through the coordinator. The subscription is disposed in onDestroy.
 */
package com.solsaria.features.agent.ui.about

import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.navigation.Coordinator
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class AboutAgentPresenter
@Inject
constructor(
    private val agentInteractor: AgentInteractor,
    private val schedulers: SchedulerProvider,
    private val coordinator: Coordinator,
    private val regionalSettingsHolder: RegionalSettingsHolder,
)
    : MvpPresenter<AboutAgentView>() {

    private var subscription: Disposable? = null
    // Replaced on each emission. It is null until the first one arrives, so openAgency does
    // nothing before then.
    private var agencyInfo: AgancyInfo? = null

    private fun applyData(data: AgentPageData) {
        agencyInfo = data.agancyInfo
        viewState.showData(true, data)
    }

    fun openAgency() {
        val agencyAccountId = agencyInfo?.accountId
        // Without an account id the tap is ignored.
        if (agencyAccountId != null) {
            // Same language rule as the fragment's title. An agency without names is passed on as
            // an empty string.
            val agency = agencyInfo?.name?.find { it.language == regionalSettingsHolder.settings.language }
                ?: agencyInfo?.name?.firstOrNull()
            coordinator.openAgencySearch(agencyAccountId, agency?.text ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    override fun onFirstViewAttach() {
        // onFirstViewAttach runs once per presenter, so there is one subscription however many
        // times views reattach.
        this.subscription = agentInteractor.pageData
            .observeOn(schedulers.ui())
            .subscribe { applyData(it!!) }
    }
}
