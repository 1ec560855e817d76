/*
 * Lets Moxy fill DetailsFragment's two presenter fields, presenter and footerPresenter. Each
 * holder carries its field's name and creates its instance through its own fragment method,
 * providePresenter or provideFooterPresenter. Each holder casts the instance on bind, so each
 * method must return the matching presenter type.
 */
package com.solsaria.ui.details.base

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailsFragment$$PresentersBinder` : PresenterBinder<DetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DetailsFragment>> {
        // Capacity 2 matches the two holders added below.
        val presenters = ArrayList<PresenterField<in DetailsFragment>>(2)
        presenters.add(PresenterHolder())
        presenters.add(FooterPresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<DetailsFragment>("presenter", null, DetailsPresenter::class.java) {
        override fun bind(target: DetailsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailsPresenter
        }

        override fun providePresenter(delegateTarget: DetailsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }

    inner class FooterPresenterHolder : PresenterField<DetailsFragment>("footerPresenter", null, DetailsFooterPresenter::class.java) {
        override fun bind(target: DetailsFragment, presenter: MvpPresenter<*>) {
            target.footerPresenter = presenter as DetailsFooterPresenter
        }

        override fun providePresenter(delegateTarget: DetailsFragment): MvpPresenter<*> = delegateTarget.provideFooterPresenter()
    }
}
