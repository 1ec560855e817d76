package com.solsaria.features.startpage.ui.base

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `StartPageBaseFragment$$PresentersBinder` : moxy.PresenterBinder<StartPageBaseFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StartPageBaseFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<StartPageBaseFragment>("presenter", null, StartPageBasePresenter::class.java) {
        override fun bind(target: StartPageBaseFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StartPageBasePresenter
        }

        override fun providePresenter(delegated: StartPageBaseFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
