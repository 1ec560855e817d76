/*
 * Handles the dialog's two actions. Saving reports the field and value to UserProfileInteractor
 * with a fixed source label, then closes the view, while cancelling only closes it. On first
 * attach it asks the view to focus the field and show the keyboard.
 */
package com.solsaria.ui.profile.myprofile.editors

import com.solsaria.model.interactor.users.UserProfileInteractor
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class TextEditDialogPresenter @Inject constructor(
  private val userProfileInteractor: UserProfileInteractor
) : MvpPresenter<TextEditDialogView>() {

  fun saveValue(fieldName: String, value: String) {
    userProfileInteractor.onProfileFieldChanged(fieldName, value, "TextEditDialog(Profile)")
    viewState.exit()
  }

  fun cancel() {
    viewState.exit()
  }

  override fun onFirstViewAttach() {
    // нужно сфокусировать поле и показать клавиатуру
    viewState.showKeyboard()
  }

}
