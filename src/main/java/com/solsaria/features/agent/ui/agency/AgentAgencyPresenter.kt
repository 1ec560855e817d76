/*
 * Subscribes once to the interactor's page data on the UI scheduler and forwards its agency part
 * to the view. It keeps the latest agency so that openAgency can start an agency search by account
 * id and localized name. The subscription lasts from the first view attach until the presenter is
 * destroyed.
 */
package com.solsaria.features.agent.ui.agency

import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.navigation.Coordinator
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class AgentAgencyPresenter @Inject constructor(
    private val interactor: AgentInteractor,
    private var router: FlowRouter,
    private val regionalSettings: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val coordinator: Coordinator,
) : MvpPresenter<AgentAgencyView>() {

    private var subscription: Disposable? = null
    /**
     * Latest agency received. It is null before any data arrives or when the page has no agency,
     * and then openAgency does nothing.
     */
    private var agencyInfo: AgancyInfo? = null

    override fun onFirstViewAttach() {
        subscription = interactor
            .pageData
            .observeOn(schedulers.ui())
            .subscribe(::applyPageData)
    }

    private fun applyPageData(data: AgentPageData) {
        agencyInfo = data.agancyInfo

        if (data.agancyInfo != null) {
            viewState.showBlock(true, data.agancyInfo)
        } else {
            viewState.showBlock(false)
        }
    }

    fun openAgency() {
        agencyInfo?.let { info ->
            val agencyId: Long = info.accountId
            // Uses the same language choice as the fragment: the regional-language entry, else the
            // first entry, else an empty string.
            val agencyName: String = (info.name?.firstOrNull { it.language == regionalSettings.settings.language } ?: info.name?.firstOrNull())?.text ?: ""
            coordinator.openAgencySearch(agencyId, agencyName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops page data from reaching a destroyed presenter.
        subscription?.dispose()
        subscription = null
    }
}
