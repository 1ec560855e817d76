/*
 * Backs the reconnect bottom sheet, where the user re-authenticates with a known e-mail.
 * checkAccount looks up the account and sets stateFlow to a state for its login method. onContinue
 * reads that state and either starts a social login or hands off to LoginBottomSheetFragment in
 * password or code mode. login runs the authentication, records tracking events and then replays
 * the pending saved search and favorite stored by setSearchId and setListingIdWithClass. Those
 * setters must run before login or onContinue, or there is nothing to replay.
 */
package com.solsaria.features.auth.ui.reconnectrequest

import schedulers.SchedulerProvider
import myhome.MyHomeInteractor
import logging.Logger as ScopeLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.errorlog.Logger
import arrow.core.Either
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.auth.ui.newui.LoginBottomSheetFragment
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReconnectRequestViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val eventDispatcher: EventDispatcher,
    private val userProfileInteractor: UserProfileInteractor,
    private val myHomeInteractor: MyHomeInteractor,
    private val config: AppConfig,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val resourceManager: ResourceManager,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val authInteractor: AuthInteractor,
    private val errorHandler: ErrorHandler,
    private val favIntercator: FavStore
) : ViewModel() {

    /**
     * Screen label passed to every login tracking call in this class.
     */
    private val screenTitle = "Authorization"
    /**
     * Holds the running login coroutine, so a new login can cancel the previous one.
     */
    private var job: Job? = null
    private val stateFlow: MutableStateFlow<ReconnectState> =
        MutableStateFlow(ReconnectState.Connected)

    val uiState: StateFlow<ReconnectState> = stateFlow

    /**
     * Pending actions replayed after a successful login; null means nothing to replay.
     */
    private var searchId: Long? = null
    private var listingIdWithClass: ListingIdWithClass? = null

    fun login(method: LoginMethod) {
        // The cancelled job's finally block still runs, so it also dispatches LoginFinished.
        job?.cancel()
        // Connected is the state set while a login is in progress; Connecting marks completion.
        stateFlow.value = ReconnectState.Connected
        job = this.viewModelScope.launch {
            val authenticationType = method.authenticationType
            try {
                authInteractor.login(method)

                // Social logins are tracked by network name, and every other method by its
                // authentication type.
                if (method is LoginMethod.Facebook) gtmTrackingRepo.trackSocialLoginSuccess("facebook", screenTitle)
                else if (method is LoginMethod.Google) gtmTrackingRepo.trackSocialLoginSuccess("google", screenTitle)
                else gtmTrackingRepo.trackLoginSuccess(screenTitle, authenticationType)
                ScopeLogger.of(this).d("Login success")
                // Marks the current search as saved now that the user is signed in.
                this@ReconnectRequestViewModel.searchId?.let { myHomeInteractor.setSaved(it, true, "CurrentSearchOnSERP") }
                this@ReconnectRequestViewModel.listingIdWithClass?.let { listing->
                    if(listing.listingId != 0L) {
                        Logger.logMessage(this, "set favorite ${listing.listingId} - class ${listing.listingClass}")
                        favIntercator.setFavorite(ListingIdWithClass(listing.listingId, listing.listingClass), true)
                    }
                }
                stateFlow.value = ReconnectState.Connecting

            } catch (e: CancellationException) {
                ScopeLogger.of(this).d("Login cancelled by CancellationException")
            } catch (e: LoginCancellationException) {
                ScopeLogger.of(this).d("Login cancelled by LoginCancellationException")
            } catch (e: ApiException) {
                // Only the first API error is inspected.
                val apiError = e.apiErrors.firstOrNull()
                gtmTrackingRepo.trackLoginError(screenTitle, authenticationType)
                // Here message equals "invalid_grant", so the fallback chain is never null and the
                // description is shown when present.
                if (apiError?.message == "invalid_grant") {
                    (apiError?.description ?: apiError?.message)?.let { message ->
                        UserErrorMessage(message)
                    }!!.message.let {
                        stateFlow.value = ReconnectState.Error(it)
                    }
                } else {
                    // For other API errors, errorHandler builds the user-facing text and reports
                    // it through the callback.
                    errorHandler.handleError(e) { errorMessage ->
                        stateFlow.value = (ReconnectState.Error(errorMessage.message))
                    }
                }

            } catch (e: Exception) {
                errorHandler.handleError(e) { errorMessage ->
                    stateFlow.value = (ReconnectState.Error(errorMessage.message))
                }
                // Unlike the ApiException branch, tracking here happens after the error state is
                // set.
                gtmTrackingRepo.trackLoginError(screenTitle, authenticationType)

            } finally {
                // Runs on every outcome, including cancellation. The final state is Connecting
                // unless an Error was set above, and LoginFinished is always
                // dispatched.
                if (stateFlow.value !is ReconnectState.Error) stateFlow.value = ReconnectState.Connecting
                // Dispatched on success, error and cancellation alike.
                eventDispatcher.dispatch(Event.LoginFinished)
            }
        }
    }

    fun onContinue(email: String, bottomSheetDialogFragment: ReconnectBottomSheetFragment) {
        // The action depends on the state left by checkAccount.
        when (val state = uiState.value) {
            is ReconnectState.Social -> {
                // Any other network name does nothing.
                when (state.networkType) {
                    "Google" -> login(LoginMethod.Google())
                    "Facebook" -> login(LoginMethod.Facebook())
                }
            }

            ReconnectState.Disconnected -> {
                // Opens the login sheet in password mode and forwards the pending search and
                // listing, with 0 placeholders, so it can replay them. The sheet is shown on the
                // parent fragment manager, so it survives this sheet's dismissal.
                LoginBottomSheetFragment.newInstance(email, "Password", searchId ?: 0L, listingIdWithClass ?: ListingIdWithClass(0L, "")).show(bottomSheetDialogFragment.parentFragmentManager, "LoginBottomSheet")
                bottomSheetDialogFragment.dismiss()
            }

            // The e-mail-code and fallback case opens the login sheet in code mode.
            ReconnectState.Idle -> {
                LoginBottomSheetFragment.newInstance(email, "Code", searchId ?: 0L, listingIdWithClass ?: ListingIdWithClass(0L, "")).show(bottomSheetDialogFragment.parentFragmentManager, "LoginBottomSheet")
                bottomSheetDialogFragment.dismiss()
            }

            is ReconnectState.Connected, is ReconnectState.Connecting, is ReconnectState.Error -> {

            }
        }

    }

    /**
     * Looks up the account for the given e-mail and picks the state that matches its login method.
     */
    fun checkAccount(email: String) {
        // This coroutine is not stored in job, so a later login does not cancel it.
        viewModelScope.launch {
            try {
                // Puts the UI in the in-progress state while the lookup runs.
                stateFlow.value = ReconnectState.Connected
                when (val userIdResult = userProfileInteractor.getUserIdByEmail(email)) {
                    is Either.Left -> {
                        // A failed lookup shows its message, or an empty string if it has none.
                        stateFlow.value = ReconnectState.Error(userIdResult.value.message ?: "")
                        return@launch
                    }
                    is Either.Right -> if(userIdResult.value == null) {
                        // A successful lookup with no id means the e-mail is not registered.
                        stateFlow.value = ReconnectState.Error("User not found. Please register.")
                        return@launch
                    }
                }
                // Each field falls back to its Odd variant, for example type null with typeOdd
                // "Password" gives Disconnected. Unknown or missing types fall back to Idle, which
                // means code login.
                val loginMethodDto = userProfileInteractor.getLoginMethod(email)
                when(loginMethodDto?.type ?: loginMethodDto?.typeOdd) {
                    "Password" -> stateFlow.value = ReconnectState.Disconnected
                    "EmailCode" -> stateFlow.value = ReconnectState.Idle
                    "Social" -> when(loginMethodDto?.networkType ?: loginMethodDto?.networkTypeOdd) {
                        "Facebook" -> stateFlow.value = ReconnectState.Social("Facebook")
                        "Google" -> stateFlow.value = ReconnectState.Social("Google")
                        else -> stateFlow.value = ReconnectState.Idle
                    }
                    else -> stateFlow.value = ReconnectState.Idle
                }
            } catch (e: Exception){
                // Any failure in either lookup ends in Error, with an empty string when the
                // exception has no message.
                stateFlow.value = ReconnectState.Error(e.message ?: "")
            }
        }
    }

    /**
     * Stored for replay after login and forwarded by onContinue.
     */
    fun setListingIdWithClass(listingIdWithClass: ListingIdWithClass){
        this.listingIdWithClass = listingIdWithClass
    }

    /**
     * Stored for replay after login and forwarded by onContinue.
     */
    fun setSearchId(id: Long){
        this.searchId = id
    }

}
