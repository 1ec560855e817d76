/*
 * Keeps debug switches, counts, delays, id overrides and recent-history lists for the app. Each
 * one is a var delegated to its own PrefDelegate, built on the injected Context with the shared
 * "DebugPrefs" name and a default value. Reading or assigning such a var goes through its
 * delegate. The list-valued ones also pass Gson lambdas, so a List is written as a JSON string and
 * parsed back through a TypeToken. The add methods read a stored list, put the new entry in front,
 * drop duplicates, trim the list and assign it back whole.
 */
package com.solsaria.ui.debug

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

/**
 * The Context goes to every PrefDelegate below, and the Gson instance is used only by the list
 * parser and serializer lambdas.
 */
class DebugSettingsHolder @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * Each setting pairs a private PrefDelegate holder, which carries the default (false here and
     * 0 for the counts that follow), with a public var delegated to it.
     */
    private val fakeDetailsDataPref = PrefDelegate(context, false, "DebugPrefs")
    var fakeDetailsData by fakeDetailsDataPref
    private val fakeAmenitiesCountPref = PrefDelegate(context, 0, "DebugPrefs")
    var fakeAmenitiesCount by fakeAmenitiesCountPref
    private val fakeProximitiesCountPref = PrefDelegate(context, 0, "DebugPrefs")
    var fakeProximitiesCount by fakeProximitiesCountPref
    private val fakeAreaSpacesCountPref = PrefDelegate(context, 0, "DebugPrefs")
    var fakeAreaSpacesCount by fakeAreaSpacesCountPref
    private val fakeAreaDetailedCountPref = PrefDelegate(context, 0, "DebugPrefs")
    var fakeAreaDetailedCount by fakeAreaDetailedCountPref
    private val fakeAreaSurfacesCountPref = PrefDelegate(context, 0, "DebugPrefs")
    var fakeAreaSurfacesCount by fakeAreaSurfacesCountPref

    /**
     * The delaysOn switch is kept apart from the per-request delay values below, all of which
     * default to 0.
     */
    private val delaysOnPref = PrefDelegate(context, false, "DebugPrefs")
    var delaysOn by delaysOnPref
    private val delayDetailsPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayDetails by delayDetailsPref
    private val delaySerpPref = PrefDelegate(context, 0, "DebugPrefs")
    var delaySerp by delaySerpPref
    private val delayFiltersPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayFilters by delayFiltersPref
    private val delayTypesPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayTypes by delayTypesPref
    private val delayPlacePref = PrefDelegate(context, 0, "DebugPrefs")
    var delayPlace by delayPlacePref
    private val delayLeadRequestSendPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayLeadRequestSend by delayLeadRequestSendPref
    private val delayLeadRequestInitFormDataPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayLeadRequestInitFormData by delayLeadRequestInitFormDataPref
    private val delayUserGettingPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayUserGetting by delayUserGettingPref
    private val delayUserPatchingPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayUserPatching by delayUserPatchingPref
    private val delayDetailsAccountsGetPref = PrefDelegate(context, 0, "DebugPrefs")
    var delayDetailsAccountsGet by delayDetailsAccountsGetPref

    /**
     * The delegate is typed explicitly as Long? so that null can serve as the default, meaning no
     * override value has been set.
     */
    private val overrideListingIdPref = PrefDelegate<Long?>(context, null, "DebugPrefs")
    var overrideListingId: Long? by overrideListingIdPref

    private val overrideProjectIdPref = PrefDelegate<Long?>(context, null, "DebugPrefs")
    var overrideProjectId: Long? by overrideProjectIdPref

    private val useDebugJsonListingPref = PrefDelegate(context, false, "DebugPrefs")
    var useDebugJsonListing: Boolean by useDebugJsonListingPref

    private val detailsViewStateDebugPref = PrefDelegate(context, false, "DebugPrefs")
    var detailsViewStateDebug: Boolean by detailsViewStateDebugPref

    private val mapDebugPref = PrefDelegate(context, false, "DebugPrefs")
    var mapDebug: Boolean by mapDebugPref

    private val mapViewStateDebugPref = PrefDelegate(context, false, "DebugPrefs")
    var mapViewStateDebug: Boolean by mapViewStateDebugPref

    private val mapShowPlacePolygonPref = PrefDelegate(context, false, "DebugPrefs")
    var mapShowPlacePolygon: Boolean by mapShowPlacePolygonPref

    private val mapShowCameraPolygonPref = PrefDelegate(context, false, "DebugPrefs")
    var mapShowCameraPolygon: Boolean by mapShowCameraPolygonPref

    /**
     * Unlike the other numeric settings, which start at 0, this one defaults to 200.
     */
    private val mapCameraBoundsChangeValuePref = PrefDelegate(context, 200, "DebugPrefs")
    var mapCameraBoundsChangeValue: Int by mapCameraBoundsChangeValuePref

    private val profileViewStateDebugPref = PrefDelegate(context, false, "DebugPrefs")
    var profileViewStateDebug: Boolean by profileViewStateDebugPref

    private val agentViewStateDebugPref = PrefDelegate(context, false, "DebugPrefs")
    var agentViewStateDebug: Boolean by agentViewStateDebugPref

    private val serpShowIdsPref = PrefDelegate(context, false, "DebugPrefs")
    var serpShowIds: Boolean by serpShowIdsPref

    /**
     * Held as a String? whose default is null rather than an empty string.
     */
    private val overrideDisplayWidthPref = PrefDelegate<String?>(context, null, "DebugPrefs")
    var overrideDisplayWidth: String? by overrideDisplayWidthPref

    private val leadRequestDisableValidationPref = PrefDelegate(context, false, "DebugPrefs")
    var leadRequestDisableValidation: Boolean by leadRequestDisableValidationPref

    /**
     * Defaults to a fixed theme name string instead of null or empty.
     */
    private val mainThemeNamePref = PrefDelegate(context, "Properstar", "DebugPrefs")
    var mainThemeName: String by mainThemeNamePref

    /**
     * The serializer turns the List into JSON text with Gson. The parser rebuilds it using
     * ListingIdsTypeToken's type, so Gson knows the elements are Long. The default is an empty
     * list.
     */
    private val lastListingIdsListPref = PrefDelegate<List<Long>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, ListingIdsTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastListingIdsList: List<Long> by lastListingIdsListPref

    private val lastSearchIdsListPref = PrefDelegate<List<Long>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, SearchIdsTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastSearchIdsList: List<Long> by lastSearchIdsListPref

    /**
     * Deep links use the String-typed DeepLinksTypeToken, while the other recent lists use
     * Long-typed tokens.
     */
    private val lastDeepLinksListPref = PrefDelegate<List<String>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, DeepLinksTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastDeepLinksList: List<String> by lastDeepLinksListPref

    private val lastUserIdsListPref = PrefDelegate<List<Long>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, UserIdsTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastUserIdsList: List<Long> by lastUserIdsListPref

    private val lastAgentIdsListPref = PrefDelegate<List<Long>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, AgentIdsTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastAgentIdsList: List<Long> by lastAgentIdsListPref

    private val lastPropertyIdsListPref = PrefDelegate<List<Long>>(
        context,
        emptyList(),
        "DebugPrefs",
        parser = { json -> gson.fromJson(json, PropertyIdsTypeToken().type) },
        serializer = { list -> gson.toJson(list) }
    )
    var lastPropertyIdsList: List<Long> by lastPropertyIdsListPref

    private val categoryDisableInDetailsPref = PrefDelegate(context, false, "DebugPrefs")
    var categoryDisableInDetails: Boolean by categoryDisableInDetailsPref

    private val categoryDisableInSERPPref = PrefDelegate(context, false, "DebugPrefs")
    var categoryDisableInSERP: Boolean by categoryDisableInSERPPref

    private val categoryNotUseCachPref = PrefDelegate(context, false, "DebugPrefs")
    var categoryNotUseCach: Boolean by categoryNotUseCachPref

    /**
     * Defaults to an empty string, unlike overrideDisplayWidth, whose default is null.
     */
    private val pushTokenStringPref = PrefDelegate(context, "", "DebugPrefs")
    var pushTokenString: String by pushTokenStringPref

    /**
     * A plain field with no PrefDelegate, so it is not stored: it starts false each time the
     * holder is constructed and lives only as long as this instance.
     */
    var enabled = false

    /**
     * Example: with [a,b,c,d,e] stored, adding c gives [c,a,b,c,d,e], distinct() makes it
     * [c,a,b,d,e], and take(5) keeps all five. Adding a new f instead gives [f,a,b,c,d,e], and
     * trimming drops e.
     */
    fun addDeepLink(link: String) {
        val currentList = lastDeepLinksList.toMutableList()
        // Inserting at index 0 before distinct() lets the new entry win, because distinct keeps
        // the first occurrence. A link already present moves to the front rather than staying in
        // its old slot.
        currentList.add(0, link)

        // Оновлюємо список (зберігаємо лише останні 5 унікальних посилань)
        lastDeepLinksList = currentList
            .distinct()
            .take(5)
    }

    /**
     * Example with RECENT_LIMIT: if 8 ids are stored, adding a new one makes 9, distinct() keeps
     * 9, and take(8) drops the oldest at the end. Adding an id already at position 5 only moves it
     * to the front, leaving 8.
     */
    fun addListingId(listingId: Long) {
        val currentList = lastListingIdsList.toMutableList()
        currentList.add(0, listingId)
        lastListingIdsList = currentList.distinct().take(RECENT_LIMIT)
    }

    /**
     * Uses the same prepend, dedupe and trim to RECENT_LIMIT as addListingId, applied to search
     * ids.
     */
    fun addSearchId(searchId: Long) {
        val currentList = lastSearchIdsList.toMutableList()
        currentList.add(0, searchId)
        lastSearchIdsList = currentList.distinct().take(RECENT_LIMIT)
    }

    /**
     * Uses the same prepend, dedupe and trim to RECENT_LIMIT, applied to user ids.
     */
    fun addUserId(userId: Long) {
        val currentList = lastUserIdsList.toMutableList()
        currentList.add(0, userId)
        lastUserIdsList = currentList.distinct().take(RECENT_LIMIT)
    }

    companion object {
        /**
         * Caps the listing, search and user histories at 8, while addDeepLink uses its own literal
         * cap of 5.
         */
        const val RECENT_LIMIT = 8
    }

    // Gson type tokens for the stored recent lists
    class PropertyIdsTypeToken : TypeToken<List<Long>>()
    /**
     * Each token is a TypeToken subclass so that the List element type survives erasure and Gson
     * can read it through .type when parsing the stored JSON.
     */
    class UserIdsTypeToken : TypeToken<List<Long>>()
    class SearchIdsTypeToken : TypeToken<List<Long>>()
    class ListingIdsTypeToken : TypeToken<List<Long>>()
    class DeepLinksTypeToken : TypeToken<List<String>>()
    class AgentIdsTypeToken : TypeToken<List<Long>>()
}
