/*
 * Lets Moxy find the LeadRequestFlowPresenter field in LeadRequestMvpFlowBottomSheetFragment.
 * Unlike the dialog and fragment binders, which call providePresenter, this holder calls the
 * bottom sheet's createPresenter. bind then stores the cast result in the bottom sheet's presenter
 * field.
 */
package com.solsaria.ui.leadrequest.flow

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadRequestMvpFlowBottomSheetFragment$$PresentersBinder` : PresenterBinder<LeadRequestMvpFlowBottomSheetFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeadRequestMvpFlowBottomSheetFragment>> {
        val presenters = ArrayList<PresenterField<in LeadRequestMvpFlowBottomSheetFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LeadRequestMvpFlowBottomSheetFragment>("presenter", null, LeadRequestFlowPresenter::class.java) {
        override fun bind(target: LeadRequestMvpFlowBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the provided presenter is not a LeadRequestFlowPresenter.
            target.presenter = presenter as LeadRequestFlowPresenter
        }

        override fun providePresenter(delegateTarget: LeadRequestMvpFlowBottomSheetFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
