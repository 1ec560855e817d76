/*
 * Collects the user state flow, maps an authenticated user's data into UserDataUI, caches it and
 * pushes it to the view. The edit and avatar actions read only that cached value, so they do
 * nothing until the first authenticated state with data arrives. The collection runs in a
 * main-dispatcher scope whose children are cancelled when the presenter is destroyed.
 */
package com.solsaria.ui.profile.myprofile.about

import app.di.FlowScopes
import app.debug.ScreenFactory
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.repository.users.UserDataUI
import com.solsaria.ui.fullscreengallery.FSGParams
import com.valsarex.system.navigation.FlowRouter
import mappers.UserDataMapper
import javax.inject.Inject
import toothpick.Scope
import moxy.InjectViewState
import moxy.MvpPresenter
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@InjectViewState
class ProfileAboutPresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor,
    private val valuationInteractor: ValuationInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val router: FlowRouter
) : MvpPresenter<ProfileAboutView>() {

    @Inject
    lateinit var scope: Scope

    /**
     * Holds the latest mapped data; it stays null until the first UserAuth state with non-null
     * data.
     */
    private var userData: UserDataUI? = null

    private val supervisorJob: CompletableJob = SupervisorJob()
    /**
     * The Main dispatcher keeps the viewState calls on the main thread. The SupervisorJob stops a
     * failing child from cancelling the scope itself.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onFirstViewAttach() {
        // onFirstViewAttach runs once per presenter, so a recreated fragment does not start a
        // second collection.
        uiScope.launch {
            // Only an authenticated user with profile data is shown
            userProfileInteractor.userStateFlow.collect { userState ->
                if (userState is UserStore.State.UserAuth && userState.data != null) {
                    val ui = UserDataMapper.map(userState.data)
                    userData = ui
                    showUserData(ui)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancelChildren stops the collector while leaving the supervisor job itself active.
        supervisorJob.cancelChildren()
    }

    private fun showUserData(data: UserDataUI) {
        viewState.showData(data)
    }

    fun editFullName() {
        val ud = userData ?: return
        viewState.showEditorForFullName(ud.fullName)
    }

    fun editSpokenLanguages() {
        val ud = userData ?: return
        viewState.showEditorForISpeak(ud.iSpeakValues, ud.allLangs)
    }

    fun onAvatarClick() {
        val data = userData ?: return
        // Without an avatar URL, a tap opens nothing.
        val avatarUrl = data.avatarUrl ?: return
        router.navigateTo(
            ScreenFactory.fullscreenGalleryScreen(
                FSGParams(listOf(avatarUrl), 0, 0L, emptyList()),
                FlowScopes.topFlowScope
            )
        )
    }
}
