/*
 * Builds "add to calendar" web links for Google Calendar and Outlook from an event's title,
 * details, location and start and end times. It also cleans arbitrary text into a usable file name
 * and opens links through the flow router. The calendar config value and the last listing details
 * come straight from the injected config and details interactor. No method keeps state between
 * calls.
 */
package com.solsaria.ui.details.inspectionsauctions.addcalevent

import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import java.net.URLEncoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class AddCalEventViewModel @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val config: AppConfig
) : ViewModel() {
    fun getConfigValue(): String = config.calendarConfig()

    fun getListingDetails(): ListingDetails = detailsInteractor.getLastDetails()

    fun buildGoogleCalendarUrl(eventTitle: String, eventDetails: String, eventLocation: String, startTime: ZonedDateTime, endTime: ZonedDateTime): String {
        // Converting every time to UTC makes the literal 'Z' suffix correct; a 09:30 start at
        // offset +02:00 prints its time part as 073000Z.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
            .withZone(ZoneOffset.UTC)

        val formattedStartTime = formatter.format(startTime)
        val formattedEndTime = formatter.format(endTime)
        val baseUrl = "https://calendar.google.com/calendar/render?action=TEMPLATE"
        // URLEncoder uses form encoding, so spaces become '+', as in "Open home" → "Open+home".
        val encodedTitle = URLEncoder.encode(eventTitle, "UTF-8")
        val encodedDetails = URLEncoder.encode(eventDetails, "UTF-8")
        val encodedLocation = URLEncoder.encode(eventLocation, "UTF-8")

        // Start and end are joined by a slash in the single dates parameter, and the timestamps
        // are inserted without encoding.
        return "$baseUrl&text=$encodedTitle&dates=$formattedStartTime/$formattedEndTime" +
                "&details=$encodedDetails&location=$encodedLocation&sf=true&output=xml"
    }

    fun buildOutlookCalendarUrl(eventTitle: String, eventDetails: String, eventLocation: String, startTime: ZonedDateTime, endTime: ZonedDateTime): String {
        // With the zone fixed to UTC, the XXX offset pattern prints "Z", so 09:30+02:00 becomes
        // 07:30:00Z.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneOffset.UTC)
        val startDate = formatter.format(startTime)
        val endDate = formatter.format(endTime)
        val encodedTitle = URLEncoder.encode(eventTitle, "UTF-8")
        val encodedDetails = URLEncoder.encode(eventDetails, "UTF-8")
        val encodedLocation = URLEncoder.encode(eventLocation, "UTF-8")

        return "https://outlook.office.com/calendar/deeplink/compose?" +
                "path=/calendar/action/compose&rru=addevent&startdt=$startDate&enddt=$endDate&subject=$encodedTitle" +
                "&body=$encodedDetails&location=$encodedLocation"
    }

    // Replaces characters not allowed in file names, trims and limits the length.
    fun sanitizeFileName(input: String): String {
        // Each listed character is replaced on its own, so "a/b:c" becomes "a_b_c".
        val invalidCharacters = arrayOf("/", "\\", "?", "%", "*", ":", "|", "\"", "<", ">")
        var sanitized = input
        for (char in invalidCharacters) {
            sanitized = sanitized.replace(char, "_")
        }

        // Trimming runs after replacement, so underscores that replaced edge characters are kept.
        sanitized = sanitized.trim()

        // The limit counts UTF-16 chars, not bytes.
        val maxFilenameLength = 255
        if (sanitized.length > maxFilenameLength) {
            sanitized = sanitized.substring(0, maxFilenameLength)
        }

        // For example, "   " trims to empty and falls back to the default name.
        if (sanitized.isBlank() || sanitized == "." || sanitized == "..") {
            sanitized = "default_filename"
        }

        return sanitized
    }

    fun openLink(link: String) {
        // Links that fail this check are dropped without any navigation or error.
        if (URLUtil.isValidUrl(link)) {
            router.navigateTo(ScreenFactory.IntentScreens.viewUrlAction(link))
        }
    }

}
