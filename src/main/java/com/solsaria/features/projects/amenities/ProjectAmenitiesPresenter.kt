/*
 * Feeds the amenities screen from the details interactor's stream. On first attach, the presenter
 * subscribes on the UI scheduler and tells the view to hide the section. Each details update then
 * either shows the amenities or hides the section again. The subscription lives until the
 * presenter is destroyed.
 */
package com.solsaria.features.projects.amenities

import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class ProjectAmenitiesPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
) : MvpPresenter<ProjectAmenitiesView>() {
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe(::handleDetails)
        viewState.showData(false)
    }

    private fun handleDetails(data: ProjectDetails) {
        // A non-empty list shows the section with its items; an empty list hides it, matching the
        // initial state.
        if (data.amenities.items.isNotEmpty()) {
            viewState.showData(true, data.amenities)
        } else viewState.showData(false)
    }
}
