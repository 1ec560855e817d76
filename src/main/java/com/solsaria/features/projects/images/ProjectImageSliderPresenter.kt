/*
 * Holds the image list, the media list and the current index for the project details slider, and
 * drives ImageSliderView through viewState. On the first view attach it subscribes to the details
 * interactor and, on the main thread, replaces both lists and shows or hides the slider. Page
 * changes update the counter and previews, and taps open the fullscreen gallery at a computed
 * index. The gallery reports a position back through ResultBus under the key startTime; onDestroy
 * unregisters that key and disposes the subscription.
 */
package com.solsaria.features.projects.images

import app.debug.ScreenFactory
import app.di.FlowScopes
import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.details.images.ImageSliderView
import com.solsaria.ui.fullscreengallery.FSGParams
import com.github.terrakok.cicerone.Router
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import toothpick.Toothpick

@InjectViewState
class ProjectImageSliderPresenter @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val resultBus: ResultBus,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<ImageSliderView>() {

    @Inject
    lateinit var router: FlowRouter

    private var disposable: Disposable? = null
    private var currentPosition = 0
    private var urlList = emptyList<String>()
    private var mediasList = emptyList<String>()

    /**
     * Fixed when the presenter is created. It serves both as the ResultBus listener key and as a
     * gallery parameter, so positions chosen in the gallery come back to this presenter.
     */
    private val startTime = System.currentTimeMillis()

    private fun setImages(imageUrls: List<String>?, mediaUrls: List<String>?) {
        this.urlList = imageUrls ?: emptyList()
        this.mediasList = mediaUrls ?: emptyList()
        viewState.showSlider(urlList.isNotEmpty() || mediasList.isNotEmpty(), urlList, mediasList)
        updateCounter()
    }

    private fun updateCounter() {
        // Only images are counted, not medias. At position 2 of 5 images the text is "3/5".
        val text = if (urlList.isEmpty()) {
            "0"
        } else {
            "${currentPosition + 1}/${urlList.size}"
        }
        viewState.setIndicatorText(text)
    }

    fun showPosition(newPos: Int) {
        currentPosition = newPos
        updateCounter()
        viewState.setImagePosition(currentPosition, urlList)
    }

    fun openFullscreen(pos: Int) {
        resultBus.addListener(startTime) {
            // The result is cast to Int. The presenter moves only when the gallery's position
            // differs from the current one.
            if (currentPosition != it as Int) {
                showPosition(it)
            }
        }
        gtmTrackingRepo.trackGalleryOpen("details", detailsInteractor.getProjectId().toString())
        // Over the whole app, on the router the top flow leaves by: the gallery closes with that flow's exitFlow.
        Toothpick.openScope(FlowScopes.topFlowScope()).getInstance(Router::class.java).navigateTo(
            ScreenFactory.fullscreenGalleryScreen(
                FSGParams(
                    urlList,
                    pos,
                    startTime,
                    mediasList
                ),
                FlowScopes.topFlowScope()
            )
        )
    }

    fun openNext() {
        var next = currentPosition + 1
        // With 5 images at index 4, next becomes 5 and wraps to 0.
        if (next >= urlList.size) {
            next -= urlList.size
        }
        openFullscreen(next)
    }

    fun openSecondNext() {
        var next = currentPosition + 2
        if (urlList.isNotEmpty() && next >= urlList.size) {
            // With 5 images at position 4, the result is 6 % 5 = 1.
            next %= urlList.size
        }
        openFullscreen(next)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null

        resultBus.unregister(startTime)
    }

    override fun onFirstViewAttach() {
        // The subscription is kept so that onDestroy can dispose it.
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.mainThread())
            .subscribe { setImages(it.imageUrlList, it.mediasUrlList) }
    }
}
