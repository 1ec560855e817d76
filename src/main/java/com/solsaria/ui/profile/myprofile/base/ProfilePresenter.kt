/*
 * Drives the user's own profile screen. On first view attach it listens for global commands, shows
 * the empty progress state and collects the profile interactor's user state on Dispatchers.Main.
 * Each state goes to a StateCollector, which reads this presenter's viewState, errorHandler and
 * userProfileInteractor. A reset command reloads the profile. onDestroy disposes the Rx
 * subscriptions and cancels the job, which ends the collection; the scope cannot launch again
 * after that.
 */
package com.solsaria.ui.profile.myprofile.base

import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.domain.NotificationsInteractor
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ProfilePresenter @Inject constructor(
    private val router: FlowRouter,
    private val authInteractor: AuthInteractor,
    internal val errorHandler: ErrorHandler,
    private var globalStateController: GlobalStateController,
    internal val userProfileInteractor: UserProfileInteractor,
    private val notificationsInteractor: NotificationsInteractor,
) : MvpPresenter<ProfileView>()  {

    private var pendingDisposable: Disposable? = null
    private var globalStateSubscription: Disposable? = null

    /**
     * Parent of every coroutine in scope; as a SupervisorJob, one failing child does not cancel
     * the others.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun noOp() {}

    fun goBack() {
        router.goBack()
    }

    private fun loadProfile() {
        userProfileInteractor.loadProfile()
    }

    fun reloadProfile() {
        userProfileInteractor.loadProfile()
    }

    private fun subscribeToGlobalState() {
        // Kept so onDestroy can dispose it; until then every controller command reaches
        // handleGlobalCommand.
        globalStateSubscription = globalStateController.commands.subscribe(this::handleGlobalCommand)
    }

    private fun handleGlobalCommand(cmd: GlobalStateController.Cmd) {
        if (cmd is GlobalStateController.Cmd.ResetCmd) {
            loadProfile()
        }
    }

    private fun disposeGlobalStateSubscription() {
        globalStateSubscription?.dispose()
        globalStateSubscription = null
    }

    override fun onDestroy() {
        super.onDestroy()

        pendingDisposable?.dispose()
        pendingDisposable = null

        disposeGlobalStateSubscription()

        // Stops the profile state collection started in onFirstViewAttach
        job.cancel()
    }

    override fun onFirstViewAttach() {

        subscribeToGlobalState()

        viewState.showEmptyProgress()

        // Inside launch, this is the coroutine's own scope, which StateCollector uses only as the
        // first argument of its debug log call.
        scope.launch {
            userProfileInteractor.userStateFlow.collect(
                StateCollector(this, this@ProfilePresenter)
            )
        }
    }
}
