/*
 * Signs the user in from a save-favourite dialog (Facebook, Google or email) and then marks a
 * listing as a favourite, exposing a loading flag and a map preview item as read-only StateFlows.
 * Each login path sets loading to true before calling the auth or profile interactors. On success
 * with a non-zero listing id, it calls FavStore.setFavorite(..., true), and a finally block resets
 * loading. The email path holds an Rx consent subscription in the CompositeDisposable, which
 * onCleared disposes.
 */
package com.solsaria.features.fav.ui.dialogs

import myhome.MyHomeInteractor
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.AuthState
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.repository.listings.ListingsRepo
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.mappreview.adapter.MapPreviewListItem
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import app.errorlog.logDebug
import logging.logger
import app.config.AppConfig
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SaveFavDialogViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val eventDispatcher: EventDispatcher,
    private val userProfileInteractor: UserProfileInteractor,
    private val myHomeInteractor: MyHomeInteractor,
    private val config: AppConfig,
    private val resourceManager: ResourceManager,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val authInteractor: AuthInteractor,
    private val errorHandler: ErrorHandler,
    private val favIntercator: FavStore,
    private val listingsRepo: ListingsRepo
) : ViewModel() {

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Returns the terms link from AppConfig.
     */
    fun getConfigValue(): String = config.termsLink()

    /**
     * The flag is true while a login path runs. Both login paths reset it in a finally block, so
     * exceptions and early returns also clear it.
     */
    private val loading = MutableStateFlow(false)
    private val loadingState = loading.asStateFlow()
    fun getLoadingState(): StateFlow<Boolean> {
        return loadingState
    }

    /**
     * Logs in, then tracks success by method: Facebook and Google go to social tracking, and any
     * other method is tracked with its authenticationType as the label. After that it saves the
     * favourite. Errors end here rather than reaching the caller, except coroutine cancellation.
     */
    private suspend fun loginAndSaveFavorite(
        method: LoginMethod,
        listingIdWithClass: ListingIdWithClass?
    ) {
        loading.value = true
        val label = method.authenticationType
        try {
            authInteractor.login(method)

            when (method) {
                is LoginMethod.Facebook -> {
                    gtmTrackingRepo.trackSocialLoginSuccess("facebook", "SaveFavDialog")
                }

                is LoginMethod.Google -> {
                    gtmTrackingRepo.trackSocialLoginSuccess("google", "SaveFavDialog")
                }

                else -> {
                    gtmTrackingRepo.trackLoginSuccess("SaveFavDialog", label)
                }
            }

            logger().debug("Login success")
            // A null id or a listingId of 0 means there is nothing to save. For example,
            // ListingIdWithClass(0, c) still logs in but sets no favourite.
            if (listingIdWithClass != null && listingIdWithClass.listingId != 0L) {
                logDebug(this, "set favorite ${listingIdWithClass.listingId} - class ${listingIdWithClass.listingClass}")
                favIntercator.setFavorite(
                    ListingIdWithClass(listingIdWithClass.listingId, listingIdWithClass.listingClass),
                    true
                )
            }
        } catch (e: CancellationException) {
            logger().debug("Login cancelled by CancellationException")
            // Rethrowing lets the caller's coroutine cancellation propagate instead of becoming a
            // normal return. The finally block still clears loading.
            throw e

        } catch (l: LoginCancellationException) {
            // A user-cancelled login is swallowed without tracking a login error.
            logger().debug("Login cancelled by LoginCancellationException")

        } catch (e: Exception) {
            // Any other failure, including one thrown by setFavorite, is tracked as a login error
            // and not rethrown.
            gtmTrackingRepo.trackLoginError("SaveFavDialog", label)

        } finally {
            loading.value = false
        }
    }

    suspend fun saveFavoriteWithFacebook(listingIdWithClass: ListingIdWithClass?) {
        loginAndSaveFavorite(LoginMethod.Facebook(), listingIdWithClass)
    }

    suspend fun saveFavoriteWithGoogle(listingIdWithClass: ListingIdWithClass?) {
        loginAndSaveFavorite(LoginMethod.Google(), listingIdWithClass)
    }

    /**
     * Email login: sends consent, waits for the profile change, then acts according to the
     * resulting auth state.
     */
    suspend fun loginWithEmail(emailEntered: String, listingIdWithClass: ListingIdWithClass?) {
        loading.value = true
        try {
        // The consent call returns an Rx disposable that is kept for disposal in onCleared. This
        // method does not wait for it.
        disposables.add(userProfileInteractor.sendConsent(
            "SaveFavDialog", emailEntered
        ))
        // onProfileChanged completes this deferred, and await suspends until it does. The Result
        // value is not examined here.
        val profileChangedAsync: CompletableDeferred<Result<Unit>> = CompletableDeferred()
        userProfileInteractor.onProfileChanged( ProfileDetails(emailEntered), "SaveFavDialog", profileChangedAsync)
        profileChangedAsync.await()
        if (listingIdWithClass == null || listingIdWithClass.listingId == 0L) {
            loading.value = false
            return
        }

	// Authenticated states save the favourite directly. Email-identified or URL-token-identified
	// users get a login bottom sheet carrying their resolved email and the listing, so the save
	// can continue after that login. Any other state does nothing.
	when (userProfileInteractor.authState) {
	    AuthState.AUTHENTICATED,
	    AuthState.USER_AUTHENTICATED,
	    AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
		logDebug(this, "set favorite ${listingIdWithClass.listingId} - class ${listingIdWithClass.listingClass}")
		favIntercator.setFavorite(
			ListingIdWithClass(listingIdWithClass.listingId, listingIdWithClass.listingClass),
			true
		)
		loading.value = false
	    }
	    AuthState.USER_IDENTIFIED_BY_EMAIL, AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
		eventDispatcher.dispatch(Event.ShowLoginBottomSheet(userProfileInteractor.resolveUserEmail(), listingIdWithClass = listingIdWithClass))
		loading.value = false
	    }

	    else -> {
		loading.value = false
	    }
	}

        } finally {
            // This also covers the early return and any exception from await or setFavorite.
            loading.value = false
        }
    }

    private val mapPreviewItem = MutableStateFlow<MapPreviewListItem?>(null)
    private val mapPreviewItemState = mapPreviewItem.asStateFlow()
    fun getMapPreviewItemState(): StateFlow<MapPreviewListItem?> {
        return mapPreviewItemState
    }

    /**
     * Looks up the listing's pages synchronously and publishes the result, which may be null given
     * the flow type, to the map preview state.
     */
    fun showMapPreview(listingIdWithClass: ListingIdWithClass) {
        val mapPreviewListItem = listingsRepo.getPages(listingIdWithClass.listingId, listingIdWithClass.listingClass)
        mapPreviewItem.value = mapPreviewListItem
    }

}
