package com.solsaria.ui.search.mappreview

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `MapListPreviewFragment$$PresentersBinder` : moxy.PresenterBinder<MapListPreviewFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in MapListPreviewFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in MapListPreviewFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<MapListPreviewFragment>("presenter", null, MapListPreviewPresenter::class.java) {
        override fun bind(target: MapListPreviewFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as MapListPreviewPresenter
        }

        override fun providePresenter(delegated: MapListPreviewFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
