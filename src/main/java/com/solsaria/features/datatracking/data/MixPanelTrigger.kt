package com.solsaria.features.datatracking.data

import app.analytics.MixpanelManager
import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.gson.Gson
import org.json.JSONObject

/**
 * MixPanelTrigger is a tag provider class that integrates with Mixpanel analytics.
 * It handles tracking and sending events to Mixpanel based on the provided parameters.
 *
 *
 * Functionality:
 * - Sends event data to Mixpanel with the specified parameters.
 * - Tracks user identification and UTM parameters.
 *
 */
@Keep
class MixPanelTrigger : CustomTagProvider {

    /**
     * Drops the first and last characters of a string (e.g. surrounding brackets) and splits
     * the rest into a list of substrings using a comma as the delimiter.
     * Extra spaces around the split elements are trimmed.
     *
     * @param input The string to be split. If the string is null, blank, "null", or has fewer than 2 characters, an empty list is returned.
     * @return A list of trimmed substrings if the input is valid; otherwise, an empty list.
     */
    private fun splitStringToList(input: String?): List<String> {
        // The first and last characters are dropped unchecked, so "[pool, garden]" gives ["pool",
        // "garden"], while "[]" gives [""], one empty element, not an empty list.
        return if (!input.isNullOrBlank() && input.length >= 2 && input != "null") {
            input.substring(
                1,
                input.length - 1,
            ).split(
                ",",
            ).map { it.trim() }
        } else {
            emptyList()
        }
    }

    /**
     * Executes the event tracking and sends data to Mixpanel.
     * This method processes the provided parameters, filters out unnecessary fields,
     * and sends the data to Mixpanel.
     *
     * @param parameters A map of parameters, including event name, user ID, and other attributes.
     */
    override fun execute(parameters: Map<String, Any?>) {
        val mixpanelAPI = MixpanelManager.mixpanelHobby

        // Identify the user and establish the user ID for Mixpanel
        val userId = parameters["userId"] as? String
        // A userId of "42" becomes "user_42". A non-String value counts as absent.
        val userIdPair = if (userId != null) "user_$userId" else null
        // Skipped when no String userId was given, or when distinctId already returns the prefixed ID.
        if (mixpanelAPI.distinctId != userIdPair && userIdPair != null) {
            // Alias the new user ID to the current one
            mixpanelAPI.alias(userIdPair, mixpanelAPI.distinctId)
        }
        // This runs even without a userId, and then receives null.
        mixpanelAPI.identify(userIdPair, true)

        // Attempts to cast the parameter values as strings
        val source = parameters["utm_source"] as? String
        val medium = parameters["utm_medium"] as? String
        val referrer = parameters["referrer"] as? String
        val campaign = parameters["utm_campaign"] as? String
        val content = parameters["utm_content"] as? String
        val pushNotificationsState = parameters["pushNotificationsState"] as? String

        // Send UTM and extra data to Mixpanel
        if (source != null) {
            // These updates run before the eventName check, so they are sent even when no event is
            // tracked afterwards.
            mixpanelAPI.people.set("utm_source", source)
        }
        if (medium != null) {
            mixpanelAPI.people.set("utm_medium", medium)
        }
        if (referrer != null) {
            mixpanelAPI.people.set("referrer", referrer)
        }
        if (campaign != null) {
            mixpanelAPI.people.set("utm_campaign", campaign)
        }
        if (content != null) {
            mixpanelAPI.people.set("utm_content", content)
        }
        if (pushNotificationsState != null) {
            val userJson = JSONObject()
            userJson.put(
                "pushNotificationsState",
                pushNotificationsState,
            )
            mixpanelAPI.registerSuperProperties(userJson)
        }

        // Value of the eventName parameter; nothing more is sent without it
        val eventName = parameters["eventName"] as? String ?: return

        // Parameters that require splitting into a list
        val keywordsToSplit = listOf(
            "amenities",
            "proximities",
            "viewLandscapes",
            "orientations",
            "wishedAmenities",
            "wishedProximities",
            "wishedViewLandscapes",
            "viewTypes",
            "wishedViewTypes",
        )

        // Parsed parameters
        val parsedParameters = parameters.filterKeys {
            // Exclude the eventName parameter
            // and those that will be split into a list
            it !in keywordsToSplit && it != "eventName" && it != "locationMode"
        }.filterValues {
            // Exclude null, 'null' or empty parameters
            it != null && it != "null" && it != ""
        }.mapValues {
            // Converts the value to a string
            it.value.toString()
        }

        // Parsed parameters to split
        val parsedParametersToSplit =
            parameters.filterKeys { it in keywordsToSplit }
                .filterValues { it != null && it != "null" && it != "" }
                .mapValues { splitStringToList(it.value.toString()) }

        // Parsed location mode
        var locModeParsedForJson: JSONObject? = null
        val locationMode = parameters["locationMode"]
        // locationMode is kept out of parsedParameters. When present, it is read into LocationMode
        // and written back as JSON, so it is attached as a nested object below rather than as a
        // string.
        if (locationMode != null && locationMode != "null" && locationMode != "") {
            val locModeFromJsonString = Gson().fromJson(
                locationMode.toString(),
                LocationMode::class.java,
            )
            val locModeJsonString = Gson().toJson(locModeFromJsonString)
            locModeParsedForJson = JSONObject(locModeJsonString)
        }

        // Determines the application name based on the event's conditions
        val applicationName = if (eventName == "pushNotificationOpen") {
            val notificationContext =
                parameters["notificationContext"].toString()
                    .lowercase()

            // A missing notificationContext becomes "null" via toString, so it yields
            // "Brightlane". Only "b2b", in any letter case, yields "Dashboard".
            if (notificationContext == "b2b") "Dashboard" else "Brightlane"
        } else {
            "Brightlane"
        }

        // Converts the categorized parameters to JSON objects
        val applicationInformation = mapOf("properstarApplication" to applicationName)
        // With map addition, later maps win on duplicate keys, so "properstarApplication" replaces
        // any incoming parameter of that name. Split keys cannot clash with parsedParameters,
        // because it excludes them.
        val jsonObject =
            JSONObject(parsedParameters + parsedParametersToSplit + applicationInformation)

        if (locModeParsedForJson != null) {
            jsonObject.put("locationMode", locModeParsedForJson)
        }

        // Sends the event
        mixpanelAPI.track(eventName, jsonObject)
    }
}
