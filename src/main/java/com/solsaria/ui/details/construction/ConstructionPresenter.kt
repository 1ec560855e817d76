/*
 * Decides whether the construction section is shown by subscribing to the details interactor's
 * stream on the main thread and showing the section only when the construction data is neither
 * empty nor type-only.
 */
package com.solsaria.ui.details.construction

import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ConstructionPresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider
) : MvpPresenter<ConstructionView>() {


    private var disposable: Disposable? = null

    private fun showConstructionInfo(data: ListingDetails) {
        if (data.construction.isEmpty() || data.construction.isOnlyType()) viewState.showData(false)
        else viewState.showData(true, data.construction)
    }

    override fun onFirstViewAttach() {
        // Disposing first keeps a single subscription alive; the section starts hidden until the
        // first details are handled.
        disposable?.dispose()
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.mainThread())
            .subscribe { showConstructionInfo(it) }
        viewState.showData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped with the presenter so the stream stops delivering to its view state.
        disposable?.dispose()
        disposable = null
    }

}
