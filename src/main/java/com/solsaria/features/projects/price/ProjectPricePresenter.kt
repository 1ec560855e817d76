/*
 * Feeds the price block. On first view attach it subscribes to the project details stream, moves
 * each emission to the UI scheduler, and passes its displayPrice to the view with show set to
 * true. The subscription lives as long as the presenter and is disposed in onDestroy.
 */
package com.solsaria.features.projects.price

import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class ProjectPricePresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
) : MvpPresenter<ProjectPriceView>() {

    private var subscription: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    /**
     * Runs once per presenter, not per view attach, so reattached views get the last price from
     * the view state and not from a new subscription.
     */
    override fun onFirstViewAttach() {
        subscription = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe { showDetails(it) }
    }

    private fun showDetails(listingData: ProjectDetails) {
        viewState.showData(true, listingData.displayPrice)
    }

}
