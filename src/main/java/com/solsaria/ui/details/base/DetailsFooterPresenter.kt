/*
 * Decides whether the details footer shows its original-listing button, and opens that URL on
 * request. On first view attach it subscribes to the interactor's details stream on the main
 * scheduler, and each emission sets the button's visibility through the view state. The
 * subscription is disposed when the presenter is destroyed. Opening the link reads the
 * interactor's last details, not a value stored here, so both paths depend on the interactor's
 * state.
 */
package com.solsaria.ui.details.base

import android.webkit.URLUtil
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import app.debug.ScreenFactory
import schedulers.SchedulerProvider

@InjectViewState
class DetailsFooterPresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private var router: FlowRouter,
    private val schedulers: SchedulerProvider,
) : MvpPresenter<DetailsFooterView>() {
    private var dataSubscription: Disposable? = null

    private fun handleDetails(details: ListingDetails) {
        // For example, a non-null URL whose mls reports a restriction still hides the button; a
        // null URL hides it whatever the mls says.
        val showButton = details.originalUrl != null && !details.mls.isOriginalUrlRestricted()
        viewState.setOriginalUrlButtonShown(showButton)
    }

    fun openOriginalUrl() {
        val url = detailsInteractor.getLastDetails().originalUrl
        // A null or invalid URL is ignored silently, so a tap then does nothing rather than
        // failing.
        if (url != null && URLUtil.isValidUrl(url)) {
            router.navigateTo(ScreenFactory.IntentScreens.viewUrlAction(url))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        // This runs once per presenter, not once per attach; views that attach later get the last
        // visibility through the view state's replay.
        dataSubscription = detailsInteractor.getObservable()
            .observeOn(schedulers.main())
            .subscribe { details ->
                handleDetails(details)
            }
    }
}
