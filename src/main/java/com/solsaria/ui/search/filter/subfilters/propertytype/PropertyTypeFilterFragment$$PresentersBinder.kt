package com.solsaria.ui.search.filter.subfilters.propertytype

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `PropertyTypeFilterFragment$$PresentersBinder` : moxy.PresenterBinder<PropertyTypeFilterFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in PropertyTypeFilterFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in PropertyTypeFilterFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<PropertyTypeFilterFragment>("presenter", null, PropertyTypeFilterPresenter::class.java) {
        override fun bind(target: PropertyTypeFilterFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as PropertyTypeFilterPresenter
        }

        override fun providePresenter(delegated: PropertyTypeFilterFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
