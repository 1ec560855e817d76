/*
 * Holds the latest user data for the contact screen and turns edit requests into editor commands.
 * After the first view attaches, it collects the interactor's user state on the main thread, maps
 * each authenticated state that carries data and pushes the result to the view. Edit requests that
 * come before that are ignored because userData is still null.
 */
package com.solsaria.ui.profile.myprofile.contact

import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.repository.users.UserDataUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import mappers.UserDataMapper
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class ProfileContactPresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor
) : MvpPresenter<ProfileContactView>() {

    /**
     * Stays null until the first UserAuth state with non-null data arrives.
     */
    private var userData: UserDataUI? = null
    private val job = SupervisorJob()
    /**
     * The SupervisorJob lets onDestroy cancel the running collection through cancelChildren.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private fun renderData(data: UserDataUI) {
        viewState.showData(data)
    }

    fun requestEmailEdit() {
        userData?.let {
            viewState.showEmailEditor(it.email)
        }
    }

    fun requestMobileEdit() {
        userData?.let {
            viewState.showMobileEditor(it.mobile)
        }
    }

    fun requestPhoneEdit() {
        userData?.let {
            viewState.showPhoneEditor(it.phone)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancelChildren()
    }

    override fun onFirstViewAttach() {
        scope.launch {
            // Other states, and UserAuth without data, leave the last shown data in place.
            userProfileInteractor.userStateFlow.collect { state ->
                when (state) {
                    is UserStore.State.UserAuth -> state.data?.let {
                        val data = UserDataMapper.map(it)
                        userData = data
                        renderData(data)
                    }

                    else -> return@collect
                }
            }
        }
    }
}
