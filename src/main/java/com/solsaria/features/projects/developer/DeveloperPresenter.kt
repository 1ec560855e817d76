/*
 * Drives the developer block from the project-details stream. onFirstViewAttach subscribes on the
 * UI scheduler and starts with the block hidden. Each emission either shows the agency info
 * embedded in the project, or shows progress while the account named by contactAccountId loads,
 * then shows or hides the block. The last account id and agency info are kept for the click
 * handlers openAllListings and callAgency. onDestroy disposes both subscriptions.
 */
package com.solsaria.features.projects.developer

import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.account.AccountInteractor
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.model.navigation.Coordinator
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.logger
import agencyinfo.toAgancyInfo
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class DeveloperPresenter @Inject constructor(
        private val detailsInteractor: ProjectDetailsInteractor,
        private val accountInteractor: AccountInteractor,
        private var router: FlowRouter,
        private val dtoMapper: DtoMapper,
        private val regionalSettingsHolder: RegionalSettingsHolder,
        private val schedulers: SchedulerProvider,
        private val coordinator: Coordinator
) : MvpPresenter<DeveloperView>() {

    private var detailsSubscription: Disposable? = null
    private var accountSubscription: Disposable? = null
    private var projectId: Long? = null
    private var agencyInfo: AgancyInfo? = null
    /**
     * Always true, so the all-listings button is shown whenever the block is.
     */
    private val showAgencySearch: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        detailsSubscription?.dispose()
        detailsSubscription = null
        accountSubscription?.dispose()
        accountSubscription = null
    }

    override fun onFirstViewAttach() {
        detailsSubscription = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe(::showProjectDetails)
        viewState.hideBlock()
    }

    fun openAllListings() {
        // projectId holds the project's contactAccountId. Until details with a non-null id arrive,
        // the tap does nothing.
        projectId?.let {
            // Prefer the name in the current language, otherwise take the first one
            val name = agencyInfo?.name
                ?.find { it.language == regionalSettingsHolder.settings.language }
                ?: agencyInfo?.name?.firstOrNull()
            coordinator.openDeveloperSearch(it, name?.text.orEmpty())
        }
    }

    fun callAgency() {
        // The mobile number wins over the landline. With phone "1" and mobile "2", "2" is dialed.
        // With neither number, nothing happens.
        val phone = agencyInfo?.mobile ?: agencyInfo?.phone

        phone?.let {
            router.navigateTo(ScreenFactory.IntentScreens.dialAction(it))
        }
    }

    private fun showProjectDetails(project: ProjectDetails) {
        val accountId = project.contactAccountId
        // Set even when null, which turns openAllListings into a no-op.
        projectId = accountId

        if (accountId != null) {
            project.agancyInfo
                ?.also {
                    // Cancels any account load still running, so a late response cannot replace
                    // this data. The return leaves showProjectDetails from inside the lambda.
                    accountSubscription?.dispose()
                    agencyInfo = it
                    viewState.showBlock(it, showAgencySearch, project.websiteUrl)
                    return
                }

            viewState.showLoadingProgress()

            accountSubscription?.dispose()
            accountSubscription = accountInteractor
                .loadAccount(accountId, !project.needFullRefresh)
                .observeOn(schedulers.ui())
                .subscribe({ account ->
                    agencyInfo = toAgancyInfo(dtoMapper, account)
                    // Reference comes from the project, but the website URL here comes from the
                    // account-derived info rather than project.websiteUrl.
                    agencyInfo?.reference = project.reference
                    agencyInfo?.let { viewState.showBlock(it, showAgencySearch, it.websiteUrl) } ?: viewState.hideBlock()
                }, { error ->
                    logger().d("Error with getAccount($accountId): ${error.message}")
                    viewState.hideBlock()
                })
        } else {
            viewState.hideBlock()
        }

    }
}
