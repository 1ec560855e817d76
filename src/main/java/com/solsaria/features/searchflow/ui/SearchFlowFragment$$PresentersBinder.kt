package com.solsaria.features.searchflow.ui

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `SearchFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SearchFlowFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SearchFlowFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in SearchFlowFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<SearchFlowFragment>("presenter", null, SearchFlowPresenter::class.java) {
        override fun bind(target: SearchFlowFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as SearchFlowPresenter
        }

        override fun providePresenter(delegated: SearchFlowFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
