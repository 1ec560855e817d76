/*
 * Holds the slider's picture list, media list and current position, and drives the view from
 * DetailsInteractor updates. onFirstViewAttach subscribes on the main thread, and each emission
 * replaces both lists, shows or hides the slider and refreshes the counter. Page changes come back
 * through showPosition. The open methods register a ResultBus listener keyed by startTime and push
 * the fullscreen gallery onto the top flow's router. onDestroy disposes the subscription and
 * unregisters that listener.
 */
package com.solsaria.ui.details.images

import app.debug.ScreenFactory
import app.di.FlowScopes
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.fullscreengallery.FSGParams
import com.github.terrakok.cicerone.Router
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import toothpick.Toothpick
import schedulers.SchedulerProvider

/**
 * The listing's image slider: shows the listing's pictures and medias, counts the pictures and
 * opens the fullscreen gallery, whose last position comes back through the ResultBus.
 */
@InjectViewState
class ImageSliderPresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val resultBus: ResultBus,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<ImageSliderView>() {

    @Inject
    lateinit var router: FlowRouter

    private var disposable: Disposable? = null
    /**
     * Zero-based index of the shown picture; showPosition is the only method that changes it.
     */
    private var currentPosition = 0
    private var urlList = emptyList<String>()
    private var mediasList = emptyList<String>()

    /** Key of the result listener, handed to the gallery in FSGParams. */
    private val startTime = System.currentTimeMillis()

    override fun onFirstViewAttach() {
        // Subscribed once for the presenter's lifetime, not per attached view.
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.mainThread())
            .subscribe { setImages(it.imageUrlList, it.mediasUrlList) }
    }

    private fun setImages(imageUrls: List<String>?, mediaUrls: List<String>?) {
        urlList = imageUrls ?: emptyList()
        mediasList = mediaUrls ?: emptyList()
        // The slider shows when either list has entries, so medias alone still show it.
        viewState.showSlider(urlList.isNotEmpty() || mediasList.isNotEmpty(), urlList, mediasList)
        updateCounter()
    }

    private fun updateCounter() {
        // With 5 pictures at position 2 the counter reads "3/5"; with no pictures it reads "0",
        // even when medias exist.
        viewState.setIndicatorText(if (urlList.isEmpty()) "0" else "${currentPosition + 1}/${urlList.size}")
    }

    fun showPosition(newPos: Int) {
        currentPosition = newPos
        updateCounter()
        viewState.setImagePosition(currentPosition, urlList)
    }

    fun openFullscreen(pos: Int) {
        // The returned value is cast to Int, and it moves the slider only when it differs from the
        // current position.
        resultBus.addListener(startTime) {
            if (currentPosition != it as Int) showPosition(it)
        }
        gtmTrackingRepo.trackGalleryOpen("details", detailsInteractor.getListingId().toString())
        // Over the whole app, on the router the top flow leaves by: the gallery closes with that flow's exitFlow.
        Toothpick.openScope(FlowScopes.topFlowScope()).getInstance(Router::class.java).navigateTo(
            ScreenFactory.fullscreenGalleryScreen(FSGParams(urlList, pos, startTime, mediasList), FlowScopes.topFlowScope())
        )
    }

    /**
     * Wraps past the end: with 3 pictures at position 2 this opens position 0.
     */
    fun openNext() = openFullscreen((currentPosition + 1).let { if (it >= urlList.size) it - urlList.size else it })

    /**
     * With 3 pictures at position 2 this opens 4 % 3 = 1; with no pictures the sum is passed on
     * unchanged.
     */
    fun openSecondNext() = openFullscreen((currentPosition + 2).let { if (urlList.isNotEmpty() && it >= urlList.size) it % urlList.size else it })

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
        // Removes the gallery listener registered under the same startTime key.
        resultBus.unregister(startTime)
    }
}
