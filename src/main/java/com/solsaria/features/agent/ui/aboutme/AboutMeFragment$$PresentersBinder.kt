package com.solsaria.features.agent.ui.aboutme

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Connects the "presenter" field of AboutMeFragment to Moxy.
 */
class `AboutMeFragment$$PresentersBinder` : moxy.PresenterBinder<AboutMeFragment>() {

    inner class PresenterBinder : PresenterField<AboutMeFragment>(
        "presenter", null,
        AboutMePresenter::class.java
    ) {
        override fun bind(target: AboutMeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutMePresenter
        }

        /**
         * The presenter always comes from the fragment's Toothpick scope via createPresenter.
         */
        override fun providePresenter(delegateTarget: AboutMeFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AboutMeFragment>> =
        mutableListOf(PresenterBinder())
}
