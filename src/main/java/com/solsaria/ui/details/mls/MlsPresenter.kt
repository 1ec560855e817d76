/*
 * Feeds the MLS view from the listing details stream. On first attach it subscribes and hides the
 * section; on each emission it shows the MLS info when any field is set and hides it otherwise.
 * The subscription lives until the presenter is destroyed.
 */
package com.solsaria.ui.details.mls

import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class MlsPresenter @Inject constructor(
	private val detailsInteractor: DetailsInteractor,
	private val schedulers: SchedulerProvider,
) : MvpPresenter<MlsView>() {
	private var viewDisposable: Disposable? = null

	private fun showDetails(data: ListingDetails) {
		if(!data.mls.isEmpty()) {
			viewState.showData(true, data.mls)
		} else {
			viewState.showData(false)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		viewDisposable?.dispose()
		viewDisposable = null
	}

	override fun onFirstViewAttach() {
		viewDisposable = detailsInteractor
			.getObservable()
			.observeOn(schedulers.ui())
			.subscribe { showDetails(it) }
		viewState.showData(false)
	}
}
