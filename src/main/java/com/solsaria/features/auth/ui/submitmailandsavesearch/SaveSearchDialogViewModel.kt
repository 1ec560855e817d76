/*
 * Drives a dialog that saves the current search and steers the user toward logging in, and also
 * builds a one-line summary of a saved search's filters. All three save paths store the search
 * through myHomeInteractor.saveSearch: social login in performLogin, saveSearchAndShowLogin, and
 * submitEmailAndSave, which first records email consent and awaits a profile update. Each path
 * sets `submitting`, and nothing here resets it, so showLoginSheetIfNeeded does nothing
 * afterwards. Each path also sets `loading` to true while it runs. buildFilterSummary reads cached
 * search info and abbreviates large numbers through formatCount.
 */
package com.solsaria.features.auth.ui.submitmailandsavesearch

import myhome.MyHomeInteractor
import logging.Logger
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.extensions.NotificationUtil
import com.solsaria.R
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Constructor-injected collaborators; the ViewModel keeps only the submitting flag, the loading
 * flow and the disposables.
 */
class SaveSearchDialogViewModel @Inject constructor(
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
    private val errorHandler: ErrorHandler
) :
    ViewModel() {

    /**
     * Holds the consent subscription started in submitEmailAndSave so that onCleared can dispose
     * it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set to true by every save or login path and never cleared here, so a failed or cancelled
     * login still blocks later automatic login prompts.
     */
    private var submitting = false

    /**
     * True while a save or login path is running; exposed read-only as `loading`.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Runs in viewModelScope, so the auth check and email lookup may suspend; the sheet opens only
     * before any submit and only for an unauthenticated user, prefilled with the resolved email.
     */
    fun showLoginSheetIfNeeded() {
        viewModelScope.launch {
            if (submitting) return@launch
            if (userProfileInteractor.isAuthenticated()) return@launch
            val email = userProfileInteractor.resolveUserEmail()
            eventDispatcher.dispatch(Event.ShowLoginBottomSheet(email))
        }
    }

    /**
     * Returns the web base URL straight from the app config.
     */
    fun getConfigValue(): String = config.webBaseUrl()

    /**
     * Builds filter summary text for the saved search with the given searchId.
     * Returns null if filters are unavailable.
     */
    fun buildFilterSummary(searchId: Long): String? {
        val info = savedSearchControlInteractor.searchInfoMap[searchId] ?: return null
        val filter = info.filter ?: return null

        val texts: MutableList<String> = mutableListOf()

        // Price
        val priceMin = filter.priceMin
        val priceMax = filter.priceMax
        // A null bound counts as 0, so the price part appears when either bound is positive;
        // priceMin 0 with priceMax 500 still gives the range text, with "0" as the lower bound.
        if ((priceMin ?: 0) > 0 || (priceMax ?: 0) > 0) {
            val priceText =
                    if (priceMin != null && priceMax != null) {
                        resourceManager.getString(
                                R.string.filter_text_search_price_range,
                                regionalSettingsHolder.settings.currencyCode,
                                formatCount(priceMin),
                                formatCount(priceMax)
                        )
                    } else if (priceMin != null) {
                        resourceManager.getString(
                                R.string.filter_text_search_price_min,
                                regionalSettingsHolder.settings.currencyCode,
                                formatCount(priceMin)
                        )
                    } else {
                        // Reached only when priceMin is null, and the outer check then requires
                        // priceMax > 0, so the !! cannot throw.
                        resourceManager.getString(
                                R.string.filter_text_search_price_max,
                                regionalSettingsHolder.settings.currencyCode,
                                formatCount(priceMax!!)
                        )
                    }
            texts.add(priceText)
        }

        // Rooms (short variant)
        filter.rooms?.let { rooms ->
            if (rooms > 0) {
                val roomsText =
                        resourceManager.getQuantityString(
                                R.plurals.complete_number_of_rooms,
                                rooms,
                                rooms
                        )
                roomsText // not appended to the summary
            }
        }

        // Bathrooms (short)
        filter.bathrooms?.let { bathrooms ->
            if (bathrooms > 0) {
                resourceManager.getQuantityString(
                        R.plurals.save_search_bathrooms,
                        bathrooms,
                        bathrooms
                )
            }
        }

        // Bedrooms (short)
        val bedroomsText =
                filter.bedrooms?.let { bedrooms ->
                    if (bedrooms > 0) {
                        resourceManager.getQuantityString(
                                R.plurals.save_search_bedrooms,
                                bedrooms,
                                bedrooms
                        )
                    } else null
                }
        // Only a positive bedroom count adds a part; null or 0 leaves the summary unchanged.
        bedroomsText?.let { texts.add(it) }

        // Area
        val isMetric = regionalSettingsHolder.settings.isMetric

        // The unit label follows the regional metric setting, the same flag that picks the area
        // source below.
        val areaUnit =
                if (isMetric) {
                    resourceManager.getString(R.string.area_unit_m_squared)
                } else {
                    resourceManager.getString(R.string.area_unit_sq_ft)
                }

        // In metric mode the stored area is rounded to the nearest whole number, so 72.6 becomes
        // 73; otherwise the Int comes from NotificationUtil.resolveArea given the square-foot and
        // plain area fields.
        val areaMin =
                if (!isMetric)
                        NotificationUtil.resolveArea(filter.areaMinFt2, filter.areaMin)
                else filter.areaMin?.roundToInt()
        val areaMax =
                if (!isMetric)
                        NotificationUtil.resolveArea(filter.areaMaxFt2, filter.areaMax)
                else filter.areaMax?.roundToInt()

        // Same rule as price: a null bound counts as 0, and the area part needs at least one
        // positive bound.
        if ((areaMin ?: 0) > 0 || (areaMax ?: 0) > 0) {
            val areaText =
                    if (areaMin != null && areaMax != null) {
                        resourceManager.getString(
                                R.string.filter_text_search_area_range,
                                formatCount(areaMin),
                                formatCount(areaMax),
                                areaUnit
                        )
                    } else if (areaMin != null) {
                        resourceManager.getString(
                                R.string.filter_text_search_area_min,
                                formatCount(areaMin),
                                areaUnit
                        )
                    } else {
                        // As with price, areaMin is null here and areaMax is positive, so the !!
                        // holds.
                        resourceManager.getString(
                                R.string.filter_text_search_area_max,
                                formatCount(areaMax!!),
                                areaUnit
                        )
                    }
            texts.add(areaText)
        }

        // Parts keep the order price, bedrooms, area; if none qualified the result is an empty
        // string, not null.
        return texts.joinToString(" • ")
    }

    /**
     * Abbreviates a count by moving the decimal point. 2_340_000 becomes BigDecimal 2.340000,
     * formatted as "2.34M"; 1_500 gives "1.5K"; 999 and any negative value fall through unscaled.
     * Separators follow the default locale, and any formatting exception yields "-".
     */
    private fun formatCount(count: Int): String {
        return try {
            val mainNumberFormat =
                    NumberFormat.getNumberInstance().apply {
                        // Up to two decimals are kept for the K and M forms, and trailing zeros
                        // are dropped because the minimum is 0.
                        maximumFractionDigits = 2
                        minimumFractionDigits = 0
                    }
            val minifiedNumberFormat =
                    NumberFormat.getNumberInstance().apply {
                        // Plain counts below 1000 are shown without decimals.
                        maximumFractionDigits = 0
                        minimumFractionDigits = 0
                    }
            when {
                // scale 6 / scale 3 keep the fraction of millions / thousands
                count >= 1_000_000 ->
                        "${mainNumberFormat.format(BigDecimal.valueOf(count.toLong(), 6))}M"
                count >= 1_000 ->
                        "${mainNumberFormat.format(BigDecimal.valueOf(count.toLong(), 3))}K"
                else -> minifiedNumberFormat.format(count)
            }
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Shared by the Facebook and Google entry points. Loading is cleared in finally whatever
     * happens. The search is saved only if login returns without throwing.
     */
    private suspend fun performLogin(
            loginMethod: LoginMethod,
            searchId: Long?
    ) {
        mutableLoading.value = true
        val loginType = loginMethod.authenticationType
        try {
            // Set before the login call, so the flag is on even when login later throws.
            submitting = true
            authInteractor.login(loginMethod)

            // Track successful login based on method type
            when (loginMethod) {
                is LoginMethod.Facebook ->
                    gtmTrackingRepo.trackSocialLoginSuccess("facebook", "SaveSearchDialog")
                is LoginMethod.Google ->
                    gtmTrackingRepo.trackSocialLoginSuccess("google", "SaveSearchDialog")
                else -> gtmTrackingRepo.trackLoginSuccess("SaveSearchDialog", loginType)
            }

            Logger.logger(this).d("Login success")
            searchId?.let { myHomeInteractor.saveSearch(it, true, "CurrentSearchOnSERP") }
        } catch (e: CancellationException) {
            Logger.logger(this).d("Login cancelled by CancellationException")
        } catch (e: LoginCancellationException) {
            Logger.logger(this).d("Login cancelled by LoginCancellationException")
        } catch (e: Exception) {
            gtmTrackingRepo.trackLoginError("SaveSearchDialog", loginType)
        } finally {
            mutableLoading.value = false
        }
    }

    /**
     * Suspends until the Facebook login path, including any save, has finished.
     */
    suspend fun loginWithFacebook(searchId: Long?) {
        performLogin(LoginMethod.Facebook(), searchId)
    }

    /**
     * Suspends until the Google login path, including any save, has finished.
     */
    suspend fun loginWithGoogle(searchId: Long?) {
        performLogin(LoginMethod.Google(), searchId)
    }

    /**
     * Saves first, without checking login, and then offers the login sheet only to unauthenticated
     * users. Loading is cleared on both branches.
     */
    fun saveSearchAndShowLogin(searchId: Long?) {
        viewModelScope.launch {
            mutableLoading.value = true
            searchId?.let { myHomeInteractor.saveSearch(it, true, "CurrentSearchOnSERP") }
            submitting = true
            if (userProfileInteractor.isAuthenticated()) {
                mutableLoading.value = false
                return@launch
            }
            val email = userProfileInteractor.resolveUserEmail()
            eventDispatcher.dispatch(Event.ShowLoginBottomSheet(email))
            mutableLoading.value = false
        }
    }

    /**
     * The email-only path: consent, then profile update, then save, then the login sheet if still
     * unauthenticated. Loading is cleared only on the last line.
     */
    suspend fun submitEmailAndSave(email: String, searchId: Long?) {
        mutableLoading.value = true
        // Dispatch consent subscription for email-only path
        disposables.add(userProfileInteractor.sendConsent("SaveSearchDialog", email))

        // Save profile and await suspend completion
        val deferredResult = CompletableDeferred<Result<Unit>>()
        // The interactor completes deferredResult; the await below suspends until it does.
        userProfileInteractor.onProfileChanged(
            ProfileDetails(email = email),
            "SaveSearchDialog",
            deferredResult
        )

        // The Result is not inspected, so the save below runs whether the profile update succeeded
        // or failed.
        deferredResult.await()

        // Save search and show login sheet
        searchId?.let { myHomeInteractor.saveSearch(it, true, "CurrentSearchOnSERP") }
        submitting = true
        // The sheet is prefilled with the email the user typed rather than a resolved one.
        if (!userProfileInteractor.isAuthenticated()) {
            eventDispatcher.dispatch(Event.ShowLoginBottomSheet(email))
        }
        mutableLoading.value = false
    }
}
