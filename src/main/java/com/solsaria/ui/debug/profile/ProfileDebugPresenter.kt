/*
 * Drives the profile debug screen: when the first view attaches it pushes the stored settings from
 * DebugSettingsHolder to the view state, and each user change is first shown through the view
 * state and then saved to the holder. Opening a user profile and leaving the screen both go
 * through FlowRouter.
 */
package com.solsaria.ui.debug.profile

import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import app.debug.ScreenFactory

@InjectViewState
class ProfileDebugPresenter @Inject constructor(
        private val router: FlowRouter,
        private val debug: DebugSettingsHolder
) : MvpPresenter<ProfileDebugView>() {

    override fun onFirstViewAttach() {

        super.onFirstViewAttach()

        viewState.run {

            showViewStateDebug(debug.profileViewStateDebug)
            showDelayUserGetting(debug.delayUserGetting)
            showDelayUserPatching(debug.delayUserPatching)
            // Only the first stored id is prefilled; with an empty list the field is left
            // untouched.
            debug.lastUserIdsList.firstOrNull()?.let {
                setLastUserId(it)
            }
        }
    }

    fun setDelayGetting(time: Int) {

        viewState.showDelayUserGetting(time)

        debug.delayUserGetting = time
    }

    fun setDelayPatching(time: Int) {

        viewState.showDelayUserPatching(time)

        debug.delayUserPatching = time
    }

    fun setViewStateDebug(isEnabled: Boolean) {

        viewState.showViewStateDebug(isEnabled)

        debug.profileViewStateDebug = isEnabled
    }

    /**
     * A null id from unparsable input does nothing; otherwise the id is recorded first, then a
     * profile screen opens with it as a string, e.g. 42 as "42", inside the debug flow scope.
     */
    fun openUserProfile(userId: Long?) {

        userId?.let {

            debug.addUserId(it)

            val screen = ScreenFactory.ProfileScreens.profileScreen(it.toString(), FlowScopes.debugFlowScope)

            router.navigateTo(screen)
        }
    }

    fun navigateBack() {

        router.exit()
    }
}
