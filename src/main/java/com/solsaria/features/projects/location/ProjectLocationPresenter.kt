/*
 * Shows a project's location section from the project details stream and forwards lead-form opens
 * to tracking. On first view attach the presenter hides the section, then subscribes to the
 * details observable on the main scheduler; each emission shows or hides the section depending on
 * whether the location is empty. loadDetails subscribes to the same observable again and pushes
 * each emitted location to the view as a marker. Both subscriptions are held by the presenter and
 * disposed in onDestroy.
 */
package com.solsaria.features.projects.location

import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.toothpick.ProjectId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ProjectLocationPresenter @Inject constructor(
    @ProjectId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<ProjectLocationView>() {

    /**
     * Unwrapped once at construction and reused as both the listing id and the projectId in
     * tracking.
     */
    val listingId: Long = listingIdWrapper.value
    private val disposables = CompositeDisposable()
    private var detailsDisposable: Disposable? = null


    override fun onFirstViewAttach() {
        detailsDisposable = detailsInteractor
            .getObservable()
            .observeOn(schedulers.main())
            .subscribe { renderDetails(it) }
        // Hides the section until the first details arrive; a later showData replaces this call in
        // the view state.
        viewState.showData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops renderDetails from touching the view state after the presenter is
        // destroyed.
        detailsDisposable?.dispose()
        detailsDisposable = null

        disposables.dispose()
    }


    fun trackContactForm(isWideScreen: Boolean) {
        // For listingId 42 this sends "42" as the listing id, "contactForm" as the source and "42"
        // as projectId.
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm", projectId=listingId.toString())
    }


    private fun renderDetails(data: ProjectDetails) {
        // Only a non-empty location shows the section; otherwise any previously shown data is
        // hidden again.
        if (!data.location.isEmpty()) {
            viewState.showData(true, data.location, data.shortInfo)
        }else{
            viewState.showData(false)
        }
    }

    fun loadDetails() {
        // Each call adds one more subscription to the composite, and all of them stay active until
        // onDestroy.
        disposables.add(

            detailsInteractor
                .getObservable()
                .observeOn(schedulers.main())
                .subscribe({
                    viewState.showMarker(it.location)
                }, {

                })
        )
    }
}
