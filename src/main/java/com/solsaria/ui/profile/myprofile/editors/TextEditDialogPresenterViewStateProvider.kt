/*
 * Gives Moxy a new TextEditDialogViewState on every getViewState call; that object records and
 * replays commands for the dialog.
 */
package com.solsaria.ui.profile.myprofile.editors

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("MemberVisibilityCanBePrivate", "ClassName")
class `TextEditDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return TextEditDialogViewState()
  }
}
