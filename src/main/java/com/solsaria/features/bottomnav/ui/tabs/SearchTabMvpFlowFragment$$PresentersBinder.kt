package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binder for the presenters of SearchTabMvpFlowFragment.
 * Used for creating, binding and managing presenters.
 */
@Suppress("ClassName")
class `SearchTabMvpFlowFragment$$PresentersBinder` :
    moxy.PresenterBinder<SearchTabMvpFlowFragment>() {
    /**
     * Presenter field delegate class for the
     * SearchTabMvpFlowFragment to the SearchTabFlowPresenter.
     */
    @Suppress("ClassName")
    class PresenterBinder :
        PresenterField<SearchTabMvpFlowFragment>(
            "presenter",
            null, SearchTabFlowPresenter::class.java
        ) {
        /**
         * The cast throws ClassCastException if Moxy hands over a presenter of another type.
         */
        public override fun bind(
            target: SearchTabMvpFlowFragment,
            presenter: MvpPresenter<*>,
        ) {
            target.
            presenter = presenter as SearchTabFlowPresenter
        }

        public override fun providePresenter(target: SearchTabMvpFlowFragment)
                : MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in SearchTabMvpFlowFragment>> =
        mutableListOf(PresenterBinder())
}
