/*
 * Tells Moxy how to fill the fragment's presenter field. The single PresenterField, keyed
 * "presenter" with a null tag, gets its instance from the fragment's createPresenter. bind then
 * casts that instance and stores it in the fragment's presenter property.
 */
package com.solsaria.ui.profile.myprofile.editors

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("MemberVisibilityCanBePrivate")
class `TextEditDialogFragment$$PresentersBinder` : moxy.PresenterBinder<TextEditDialogFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in TextEditDialogFragment>> {
    val list = ArrayList<PresenterField<in TextEditDialogFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  inner class PresenterBinder : PresenterField<TextEditDialogFragment>("presenter",
      null, TextEditDialogPresenter::class.java) {

    override fun bind(target: TextEditDialogFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the instance is not a TextEditDialogPresenter.
      target.presenter = presenter as TextEditDialogPresenter
    }

    override fun providePresenter(delegateTarget: TextEditDialogFragment): MvpPresenter<*> {
      return delegateTarget.createPresenter()
    }
  }
}
