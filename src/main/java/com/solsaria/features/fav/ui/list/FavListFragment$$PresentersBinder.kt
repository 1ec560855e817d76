package com.solsaria.features.fav.ui.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `FavListFragment$$PresentersBinder` : moxy.PresenterBinder<FavListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FavListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FavListFragment>("presenter", null, FavListPresenter::class.java) {
        override fun bind(target: FavListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FavListPresenter
        }

        override fun providePresenter(delegated: FavListFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
