package com.solsaria.ui.search.filter.flow

/**
 * Registers the fragment's presenter fields; Moxy finds this binder by the fragment's class name,
 * obtains each presenter from its @ProvidePresenter method and assigns it with bind.
 */
class `FilterMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<FilterMvpFlowFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in FilterMvpFlowFragment>> {
        val presenters = ArrayList<moxy.presenter.PresenterField<in FilterMvpFlowFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<FilterMvpFlowFragment>("presenter", null, FilterFlowPresenter::class.java) {
        override fun bind(target: FilterMvpFlowFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as FilterFlowPresenter
        }

        override fun providePresenter(delegated: FilterMvpFlowFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
