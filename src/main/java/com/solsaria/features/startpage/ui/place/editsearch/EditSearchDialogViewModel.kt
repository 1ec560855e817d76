/*
 * Supports a dialog for editing or deleting a saved search. It turns a saved search's filter into
 * a one-line summary, reports whether the current user is signed in, and runs the delete flow. The
 * summary reads the filter from the saved-search interactor's map, shortens large numbers with
 * formatCount, and takes the currency and area unit from the regional settings. Deletion awaits
 * the remote delete on the IO dispatcher and then updates the home list, the saved flag, listeners
 * and the user notice, in that order.
 */
package com.solsaria.features.startpage.ui.place.editsearch

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.extensions.NotificationUtil
import myhome.MyHomeInteractor
import com.solsaria.R
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await
import kotlin.math.roundToInt

class EditSearchDialogViewModel @Inject constructor(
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
    private val notifier: Notifier,
    private val searchDeleteInteractor: SearchDeleteInteractor,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val mutableState = MutableStateFlow(false)
    private val state: StateFlow<Boolean> = mutableState.asStateFlow()

    /**
     * Values of a million or more are divided by 1,000,000 and values of a thousand or more by
     * 1,000, then shown with up to two decimals and an "M" or "K" suffix; smaller values are shown
     * as whole numbers. For example, 1,250,000 becomes "1.25M", 1,500 becomes "1.5K" and 1,234,567
     * becomes "1.23M" in a locale that uses a dot for decimals. Any exception returns "-".
     */
    private fun formatCount(v: Int): String {
        return try {
            val format = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 0
            }
            val integerFormat = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }
            when {
                v >= 1_000_000 -> {
                    // Dividing by a power of ten always ends in a finite decimal, so
                    // BigDecimal.divide without a scale does not throw here.
                    val decimal = BigDecimal.valueOf(v.toLong()).divide(BigDecimal.valueOf(1_000_000L))
                    "${format.format(decimal)}M"
                }
                v >= 1_000 -> {
                    val decimal = BigDecimal.valueOf(v.toLong()).divide(BigDecimal.valueOf(1_000L))
                    "${format.format(decimal)}K"
                }
                else -> integerFormat.format(v)
            }
        } catch (_: Exception) {
            "-"
        }
    }

    /**
     * RxJava disposes any subscription added to a disposed CompositeDisposable at once, so nothing
     * added later outlives the view model.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Any user state other than UserAuth counts as a guest.
     */
    fun isGuestUser(): Boolean {
        return userProfileInteractor.userStateFlow.value !is UserStore.State.UserAuth
    }

    fun isGuestProfile(): Boolean {
        return userProfileInteractor.userStateFlow.value !is UserStore.State.UserAuth
    }

    /**
     * The symbol is looked up from the current settings on each access. Currency.getInstance
     * throws for a code it does not recognise.
     */
    private val currencySymbol: String
        get() = Currency.getInstance(regionalSettingsHolder.settings.currencyCode).symbol

    /**
     * Returns null when the map has no entry or no filter for the id. Otherwise it may return an
     * empty string when the filter has no displayable fields.
     */
    fun getSearchSummary(searchId: Long): String? {
        val data = savedSearchControlInteractor.searchInfoMap[searchId]?.filter ?: return null
        val parts = mutableListOf<String>()

        val min = data.priceMin
        val max = data.priceMax
        // A null bound counts as zero here. If both bounds are non-null, the range text is used
        // even when one of them is zero. With min 200000 and max null, the lower-bound text is
        // used.
        if ((min ?: 0) > 0 || (max ?: 0) > 0) {
            val priceStr = when {
                min != null && max != null ->
                    resourceManager.getString(R.string.text_price_part_range, currencySymbol, formatCount(min), formatCount(max))
                // min!! cannot fail here: max is null, so the outer check passed only because min
                // is positive.
                max == null ->
                    resourceManager.getString(R.string.text_price_part_lower, currencySymbol, formatCount(min!!))
                else ->
                    resourceManager.getString(R.string.text_price_part_upper, currencySymbol, formatCount(max))
            }
            parts += priceStr
        }

        val rooms = data.rooms
        // Each room count is added only when it is positive. The plural resource picks its wording
        // from the same count.
        if (rooms != null && rooms > 0) {
            parts += resourceManager.getQuantityString(R.plurals.text_plural_rooms, rooms, rooms)
        }

        val bedrooms = data.bedrooms
        if (bedrooms != null && bedrooms > 0) {
            parts += resourceManager.getQuantityString(R.plurals.text_plural_bedrooms, bedrooms, bedrooms)
        }

        val bathrooms = data.bathrooms
        val bathroomsText = if (bathrooms != null && bathrooms > 0) {
            resourceManager.getQuantityString(R.plurals.text_plural_bathrooms, bathrooms, bathrooms)
        } else null
        if (bathroomsText != null) parts += bathroomsText

        // In metric mode, the area comes from resolveArea applied to the ft² field and the plain
        // field. In imperial mode, the plain field is rounded to the nearest whole number.
        val useSqm = regionalSettingsHolder.settings.isMetric
        val areaUnit = if (useSqm) resourceManager.getString(R.string.text_sqm) else resourceManager.getString(R.string.text_sqft)

        val minAreaToDisplay: Int? = if (useSqm) {
            NotificationUtil.resolveArea(data.areaMinFt2, data.areaMin)
        } else {
            data.areaMin?.roundToInt()
        }
        val maxAreaToDisplay: Int? = if (useSqm) {
            NotificationUtil.resolveArea(data.areaMaxFt2, data.areaMax)
        } else {
            data.areaMax?.roundToInt()
        }

        // Uses the same null, zero and range rules as the price part above.
        if ((minAreaToDisplay ?: 0) > 0 || (maxAreaToDisplay ?: 0) > 0) {
            val areaStr = when {
                minAreaToDisplay != null && maxAreaToDisplay != null ->
                    resourceManager.getString(R.string.text_area_part_range, formatCount(minAreaToDisplay), formatCount(maxAreaToDisplay), areaUnit)
                maxAreaToDisplay == null ->
                    resourceManager.getString(R.string.text_area_part_lower, formatCount(minAreaToDisplay!!), areaUnit)
                else ->
                    resourceManager.getString(R.string.text_area_part_upper, formatCount(maxAreaToDisplay), areaUnit)
            }
            parts += areaStr
        }

        // Parts appear in a fixed order: price, rooms, bedrooms, bathrooms, area.
        return parts.joinToString(" • ")
    }

    suspend fun getUserDisplayName(): String {
        // The value returned here is the result of resolveUserEmail.
        return userProfileInteractor.resolveUserEmail()
    }

    fun addSearchToMyHome(searchId: Long) {
        myHomeInteractor.toggleNotification(searchId)
    }

    suspend fun deleteSearch(searchId: Long, searchName: String) {
        // The remote delete is awaited first. If it fails, the exception propagates and none of
        // the local updates, the event or the notice take place.
        withContext(Dispatchers.IO) {
            searchDeleteInteractor.deleteSearch(searchId).await()
            myHomeInteractor.removeSearch(searchId)
            // The origin string is passed through unchanged as a fixed tag for this flow.
            savedSearchControlInteractor.setSaved(
                id = searchId,
                newIsSaved = false,
                origin = "SelectedSearchInOmnisearch",
            )
            eventDispatcher.dispatch(Event.SearchDeleted(searchId))
            val text = resourceManager.getFormattedString(R.string.text_delete_search, searchName)
            notifier.postText(text)
            // The home refresh runs last, after the search has been removed and unsaved locally.
            myHomeInteractor.refresh()
        }
    }
}
