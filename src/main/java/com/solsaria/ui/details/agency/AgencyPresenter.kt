/*
 * Feeds the agency block from the listing details stream. On first attach it subscribes to
 * detailsInteractor's observable, and each emission goes through loadAgency. Agency data embedded
 * in the details is shown directly; otherwise the account is fetched and mapped into an
 * AgancyInfo. The stored listingId and agencyInfo are later read by openAllListings and openCall
 * when the view forwards clicks. Both subscriptions are disposed in onDestroy.
 */
package com.solsaria.ui.details.agency

import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.Account
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.account.AccountInteractor
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ShowAgencySearchButton
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.logger
import agencyinfo.toAgancyInfo
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class AgencyPresenter @Inject constructor(
	private val detailsInteractor: DetailsInteractor,
	@ListingId listingIdWrapper: PrimitiveWrapper<Long>,
	@ShowAgencySearchButton showAgencySearchWrapper: PrimitiveWrapper<Boolean>,
	private val accountInteractor: AccountInteractor,
	private var router: FlowRouter,
	private val dtoMapper: DtoMapper,
	private val regionalSettingsHolder: RegionalSettingsHolder,
	private val schedulers: SchedulerProvider,
	private val coordinator: Coordinator,
	private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<AgencyView>() {

	private var detailsDisposable: Disposable? = null
	private var accountDisposable: Disposable? = null

	private var listingId: Long? = null
	private val listingIdValue = listingIdWrapper.value
	private var agencyInfo: AgancyInfo? = null
	private val showAgencySearch = showAgencySearchWrapper.value

	private fun loadAgency(listingDetails: ListingDetails) {
		// listingId holds the details' contactAccountId; when it is null the block is hidden.
		listingId = listingDetails.contactAccountId

		val id = listingId

		if (id != null) {
			val data = listingDetails.agancyInfo

			if (data != null) {
				// Disposing any pending account load first keeps a slower earlier request from
				// overwriting the newer embedded data.
				accountDisposable?.dispose()
				agencyInfo = data

				viewState.showBlock(data, showAgencySearch)
			} else {
				viewState.showLoadingProgress()

				accountDisposable?.dispose()

				// The second argument is true unless the details ask for a full refresh. A new
				// emission disposes the previous request before starting this one.
				accountDisposable = accountInteractor.loadAccount(id, !listingDetails.needFullRefresh)
					.observeOn(schedulers.ui())
					.subscribe({ onAccountLoaded(listingDetails, it) }, { onAccountError(id, it) })
			}
		} else {
			viewState.hideBlock()
		}
	}

	private fun onAccountLoaded(data: ListingDetails, account: Account) {
		agencyInfo = toAgancyInfo(dtoMapper, account)
		// The listing's reference replaces whatever the mapping produced.
		agencyInfo?.reference = data.reference

		agencyInfo?.let {
			viewState.showBlock(it, showAgencySearch)
		} ?: viewState.hideBlock()
	}

	/**
	 * A failed account load is only logged, and the block is hidden.
	 */
	private fun onAccountError(id: Long?, throwable: Throwable) {
		logger().d("Error with getAccount($id): ${throwable.message}")

		viewState.hideBlock()
	}

	fun openAllListings() {
		val id = listingId ?: return
		val language = regionalSettingsHolder.settings.language
		// Uses the same language fallback as the fragment's name label, so the search title
		// matches what is shown. It becomes an empty string when there is no name.
		val text = agencyInfo?.name?.firstOrNull { it.language == language }
			?: agencyInfo?.name?.firstOrNull()

		coordinator.openAgencySearch(id, text?.text ?: "")
	}

	fun openCall() {
		// Mobile is preferred over phone; with neither number, nothing happens.
		val phoneNumber = with(agencyInfo) { this?.mobile ?: this?.phone }

		phoneNumber?.let {
			router.navigateTo(ScreenFactory.IntentScreens.dialAction(it))
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		detailsDisposable?.dispose()
		detailsDisposable = null

		accountDisposable?.dispose()
		accountDisposable = null
	}

	override fun onFirstViewAttach() {
		// Emissions are observed on the UI scheduler because loadAgency calls viewState.
		detailsDisposable = detailsInteractor.getObservable().observeOn(schedulers.ui())
			.subscribe { loadAgency(it) }

		// The block stays hidden until the first details arrive.
		viewState.hideBlock()
	}
}
