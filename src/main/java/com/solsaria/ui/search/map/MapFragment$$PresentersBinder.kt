/*
 * Lets Moxy fill MapFragment's two presenter fields, each from its own fragment method. presenter
 * comes from providePresenter and progressBarPresentor from provideProgressBarPresenter. Each
 * binder names its own field and class, and its bind casts to that class.
 */
package com.solsaria.ui.search.map

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `MapFragment$$PresentersBinder` : moxy.PresenterBinder<MapFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in MapFragment>> {
        // A capacity of 2 matches the two binders, listed with presenter first and
        // progressBarPresentor second.
        val presenters = ArrayList<moxy.presenter.PresenterField<in MapFragment>>(2)
        presenters.add(PresenterBinder())
        presenters.add(ProgressBarPresentorBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<MapFragment>("presenter", null, MapPresenter::class.java) {
        override fun bind(target: MapFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as MapPresenter
        }

        override fun providePresenter(delegated: MapFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }

    inner class ProgressBarPresentorBinder : moxy.presenter.PresenterField<MapFragment>("progressBarPresentor", null, MapProgressBarPresentor::class.java) {
        override fun bind(target: MapFragment, presenter: moxy.MvpPresenter<*>) {
            // Assigns the second field. A MapPresenter arriving here would fail the cast.
            target.progressBarPresentor = presenter as MapProgressBarPresentor
        }

        override fun providePresenter(delegated: MapFragment): moxy.MvpPresenter<*> = delegated.provideProgressBarPresenter()
    }
}
