/*
 * Connects Moxy to SkillsFragment's presenter field. The binder reports one field, gets the
 * instance from the fragment's createPresenter and assigns it to target.presenter.
 */
package com.solsaria.features.agent.ui.skills

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SkillsFragment$$PresentersBinder` : moxy.PresenterBinder<SkillsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SkillsFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder() :
        PresenterField<SkillsFragment>(
            "presenter", null,
            SkillsPresenter::class.java
        ) {
        override fun bind(target: SkillsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes anything other than a
            // SkillsPresenter.
            target.presenter = presenter as SkillsPresenter
        }

        override fun providePresenter(delegateProvidingFragment: SkillsFragment): MvpPresenter<*> {
            return delegateProvidingFragment.createPresenter()
        }

    }
}
