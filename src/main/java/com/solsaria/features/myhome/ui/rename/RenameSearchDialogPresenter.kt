/*
 * Handles the dialog's actions: submit passes the search id and new value to the interactor's
 * renameSearch and then exits; cancel only exits. The first view attach requests the keyboard.
 */
package com.solsaria.features.myhome.ui.rename

import myhome.MyHomeInteractor
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class RenameSearchDialogPresenter @Inject constructor(
        private val myHomeInteractor: MyHomeInteractor
): MvpPresenter<RenameSearchDialogView>() {

    fun submitValue(fieldName: String, value: String, searchId: Long) {
        myHomeInteractor.renameSearch(searchId, value)
        viewState.exit()
    }

    fun cancel() {
        viewState.exit()
    }

    override fun onFirstViewAttach() {
        viewState.showKeyboard()
    }
}
