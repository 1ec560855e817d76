/*
 * Tells Moxy how to fill the fragment's presenter field. When Moxy needs a presenter, it gets one
 * from the fragment and binds it by casting it into the lateinit field. That field must be bound
 * before the click or back handlers touch the presenter.
 */
package com.solsaria.ui.search.typeswitch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchTypeSwitchDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment>() {

                inner class PresenterBinder : PresenterField<com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment>(
                    "presenter",
                    null,
                    com.solsaria.ui.search.typeswitch.SearchTypeDialogPresenter::class.java
                ) {
                    override fun bind(
                        target: com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment,
                        presenter: MvpPresenter<*>
                    ) {
                        target.presenter =
                            presenter as com.solsaria.ui.search.typeswitch.SearchTypeDialogPresenter
                    }

                    override fun providePresenter(target: com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment): MvpPresenter<*> {
                        // Delegates to the fragment's @ProvidePresenter method, which takes the
                        // presenter from the Toothpick scope named in the arguments.
                        return target.providePresenter()
                    }
                }

                override fun getPresenterFields(): List<PresenterField<in com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment>> {

                    // Only one field is registered, so the list is sized for one.
                    val presenters = ArrayList<PresenterField<in com.solsaria.ui.search.typeswitch.SearchTypeSwitchDialogFragment>>(1)
                    presenters.add(PresenterBinder())
                    return presenters
                }

}
