package com.solsaria.features.contentful.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContentfulPageFragment$$PresentersBinder` : moxy.PresenterBinder<ContentfulPageFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ContentfulPageFragment>> {
        // This fragment has one presenter field.
        val fields = ArrayList<PresenterField<in ContentfulPageFragment>>(1)
        fields.add(PresenterBinder())
        return fields
    }

    inner class PresenterBinder : PresenterField<ContentfulPageFragment>(
        "presenter",
        null,
        ContentfulPagePresenter::class.java
    ) {
        override fun bind(target: ContentfulPageFragment, presenter: MvpPresenter<*>) {
            // Moxy passes back the instance from providePresenter, so it is cast to the declared
            // type.
            target.presenter = presenter as ContentfulPagePresenter
        }

        /**
         * Creation goes through the fragment so the presenter comes from its Toothpick scope.
         */
        override fun providePresenter(delegateProvider: ContentfulPageFragment) = delegateProvider.createPresenter()
    }
}
