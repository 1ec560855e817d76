/*
 * Maps each UserStore state that ProfilePresenter collects onto the presenter's view commands,
 * profile loads and error handling. For an authenticated user it branches first on whether profile
 * data exists, then on loadingStatus, and only then on patchStatus. An unauthenticated state shows
 * the empty progress.
 */
package com.solsaria.ui.profile.myprofile.base

import app.errorlog.Logger
import com.solsaria.features.myhome.domain.Status
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.users.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Translates user store states into profile view commands.
 */
class StateCollector(
    private val scope: CoroutineScope,
    private val presenter: ProfilePresenter,
) : FlowCollector<UserStore.State> {

    override suspend fun emit(value: UserStore.State) {
        onStateChanged(value)
    }

    private suspend fun onStateChanged(state: UserStore.State) {

        // scope is used here only as the log call's first argument.
        Logger.logDebug(scope, "ProfilePresenter stateFlow " + state)

        when(state) {
            is UserStore.State.UserAuth -> {
                // No data and no load running yet: request a load and draw nothing.
                if (state.data == null && state.loadingStatus == Status.Idle) {
                    presenter.userProfileInteractor.loadProfile()
                } else if (state.data == null && state.loadingStatus == Status.Loading) {
                    presenter.viewState.showEmptyProgress()
                } else if (state.data == null && state.loadingStatus is Status.Error) {
                    // handleError gets the throwable and a callback that takes the
                    // UserErrorMessage; because there is no data, the error fills the whole
                    // screen.
                    presenter.errorHandler.handleError((state.loadingStatus as Status.Error).throwable) {
                        showEmptyError(presenter, it)
                    }
                } else if (state.data != null) {
                    // Loading status takes priority over patch status. For example, data with
                    // loadingStatus Loading and patchStatus Error shows the refresh spinner and no
                    // patch error. A combination that no branch matches sends no command.
                    if (state.loadingStatus == Status.Idle &&
                            state.patchStatus == Status.Idle) {
                        presenter.viewState.showData()
                        presenter.viewState.showRefreshProgress(false)
                    } else if (state.loadingStatus == Status.Loading) {
                        presenter.viewState.showData()
                        presenter.viewState.showRefreshProgress(true)
                    } else if (state.loadingStatus is Status.Error) {
                        // The loaded data stays visible, and the refresh error appears as a
                        // one-time message.
                        presenter.viewState.showData()
                        presenter.viewState.showRefreshProgress(false)
                        presenter.errorHandler.handleError((state.loadingStatus as Status.Error).throwable) {
                            showRefreshError(presenter, it)
                        }
                    } else if (state.patchStatus == Status.Loading) {
                        // A running patch hides the refresh spinner and shows patch progress;
                        // showData is not sent again here.
                        presenter.viewState.showRefreshProgress(false)
                        presenter.viewState.showPatchProgress()
                    } else if (state.patchStatus is Status.Error) {
                        presenter.viewState.showData()
                        presenter.viewState.showRefreshProgress(false)
                        // Patch errors use showErrorMessage, the same path as refresh errors.
                        presenter.errorHandler.handleError((state.patchStatus as Status.Error).throwable) {
                            showLogoutError(presenter, it)
                        }
                    }
                }
            }
            is UserStore.State.UserUnauth -> {
                presenter.viewState.showEmptyProgress()
            }
        }
    }

    private fun showEmptyError(presenter: ProfilePresenter, message: UserErrorMessage) {
        presenter.viewState.showEmptyError(message)
    }

    private fun showRefreshError(presenter: ProfilePresenter, message: UserErrorMessage) {
        presenter.viewState.showErrorMessage(message)
    }

    private fun showLogoutError(presenter: ProfilePresenter, message: UserErrorMessage) {
        presenter.viewState.showErrorMessage(message)
    }
}
