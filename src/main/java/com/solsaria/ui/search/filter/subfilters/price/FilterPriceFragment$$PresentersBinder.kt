package com.solsaria.ui.search.filter.subfilters.price

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `FilterPriceFragment$$PresentersBinder` : moxy.PresenterBinder<FilterPriceFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in FilterPriceFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in FilterPriceFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<FilterPriceFragment>("presenter", null, FilterPricePresenter::class.java) {
        override fun bind(target: FilterPriceFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as FilterPricePresenter
        }

        override fun providePresenter(delegated: FilterPriceFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
