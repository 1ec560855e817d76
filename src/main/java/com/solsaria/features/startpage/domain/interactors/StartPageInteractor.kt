/*
 * Loads the start page content and republishes it through a relay. loadPage fetches the page,
 * moves to the UI scheduler and pushes each successful result into pageRelay, so pageStream
 * subscribers receive it. pageStream stores every emitted page in currentPage while it is
 * subscribed. refreshPage only clears the content cache, so another loadPage call is needed to
 * fetch again.
 */
package com.solsaria.features.startpage.domain.interactors

import com.solsaria.features.contentful.domain.ContentfulInteractor
import com.solsaria.features.contentful.domain.MobilePage
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import relay.FilterRelay
import schedulers.SchedulerProvider

class StartPageInteractor @Inject constructor(
    private val schedulersProvider: SchedulerProvider,
    private val contentfulInteractor: ContentfulInteractor
) {

    private val pageRelay = FilterRelay.create<MobilePage>()
    private var currentPage: MobilePage = MobilePage(emptyList())

    val pageStream: Observable<MobilePage> = pageRelay.hide().doOnNext { assignCurrentPage(this, it) }

    fun loadPage(): Single<MobilePage> {
        return contentfulInteractor.loadPageForTransaction()
            .observeOn(schedulersProvider.ui())
            .doOnSuccess { forwardPage(this, it!!) }
    }

    fun pushPage(data: MobilePage) {
        pageRelay.accept(data)
    }

    fun refreshPage() {
        contentfulInteractor.clearCache()
    }

    private fun forwardPage(interactor: StartPageInteractor, page: MobilePage) {
        interactor.pushPage(page)
    }

    private fun assignCurrentPage(interactor: StartPageInteractor, page: MobilePage) {
        interactor.currentPage = page
    }
}
