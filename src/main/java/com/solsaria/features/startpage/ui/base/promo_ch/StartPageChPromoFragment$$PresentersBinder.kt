package com.solsaria.features.startpage.ui.base.promo_ch

import com.solsaria.features.startpage.ui.base.StartPageBasePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `StartPageChPromoFragment$$PresentersBinder` : moxy.PresenterBinder<StartPageChPromoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StartPageChPromoFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<StartPageChPromoFragment>("presenter", null, StartPageBasePresenter::class.java) {
        override fun bind(target: StartPageChPromoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StartPageBasePresenter
        }

        override fun providePresenter(delegated: StartPageChPromoFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
