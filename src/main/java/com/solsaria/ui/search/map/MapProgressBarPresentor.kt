/*
 * Mirrors ProgressBarController's shown flag onto the map progress bar. The subscription starts on
 * first view attach, and each emission goes to the view state, which replays the last value to
 * views that attach later. onDestroy disposes the subscription.
 */
package com.solsaria.ui.search.map

import com.solsaria.model.interactor.search.ProgressBarController
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class MapProgressBarPresentor @Inject constructor(
    private val progressBarController: ProgressBarController
) : MvpPresenter<MapProgressBarView>() {

    private var progressDisposable: Disposable? = null

    private fun showProgress(show: Boolean) {
        viewState.showProgressBar(show)
    }

    private fun observeProgress() {
        progressDisposable = progressBarController.shownObservable.subscribe { showProgress(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeProgress()
    }

}
