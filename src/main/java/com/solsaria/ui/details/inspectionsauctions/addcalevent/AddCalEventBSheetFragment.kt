/*
 * Lets the user add a listing's inspection or auction time to a calendar from a bottom sheet. Each
 * calendar option is routed through a companion handler into openCalendarEvent. That method parses
 * the start and end times from the fragment arguments and builds a title, description and location
 * from the scoped view model's listing. It then opens a web calendar link, fires a calendar insert
 * intent, or writes an .ics file. The .ics path falls back from a view intent to a share chooser
 * when no app handles it. The view model must be fetched in onCreate before any click handler
 * runs, and the sheet dismisses itself once the event is handed off.
 */
package com.solsaria.ui.details.inspectionsauctions.addcalevent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import args.getFormattedString
import args.withArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentAddEventBsheetBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.io.File
import java.util.UUID
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaZoneId
import viewmodels.getScopedViewModel

class AddCalEventBSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppTheme_Bottomsheet

    /**
     * Read lazily from the arguments, so it is resolved on first use in onCreate, and it fails
     * there if newInstance was not used.
     */
    private val scopeName: String by lazy { readScopeName(this) }
    private lateinit var binding: FragmentAddEventBsheetBinding
    private lateinit var viewModel: AddCalEventViewModel

    /**
     * Accepts only a Boolean; any other stored type throws ClassCastException before the cast is
     * attempted.
     */
    private val isAuction: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ISAUCTION)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_ISAUCTION has different class type")
        }
        value as Boolean
    }
    private val timeStart: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TIMESTART)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_TIMESTART has different class type")
        }
        value as String
    }
    /**
     * Nullable, so a missing value stays null; newInstance stores an empty string by default,
     * which openCalendarEvent treats like null.
     */
    private val timeEnd: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TIMEEND)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_TIMEEND has different class type")
        }
        value as String?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared through scopeName, so it holds the listing that the parent
        // screen loaded; every click path reads from it.
        viewModel = getScopedViewModel(this, scopeName, AddCalEventViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_add_event_bsheet, container, false)


    /**
     * The expanded state is set here because the dialog and its bottom sheet view exist only once
     * the dialog has started; without it the sheet could open half collapsed.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddEventBsheetBinding.bind(view)

        // The layouts map to targets by position: the first is the .ics share, the second Google,
        // the third the system chooser and the fourth Outlook.
        binding.confirmButton.setOnClickListener { onCloseClicked(this, it) }
        binding.secondOptionLayout.setOnClickListener { onGoogleClicked(this, it) }
        binding.firstOptionLayout.setOnClickListener { onAppleClicked(this, it) }
        binding.fourthOptionLayout.setOnClickListener { onOutlookClicked(this, it) }
        binding.thirdOptionLayout.setOnClickListener { onChooserClicked(this, it) }
    }

    /**
     * Both dates must be ISO zoned strings that ZonedDateTime.parse accepts; a malformed value
     * throws here before anything is opened.
     */
    private fun openCalendarEvent(
        startDate: String,
        endDate: String?,
        calendarTarget: CalendarTarget,
        isAuction: Boolean
    ) {
        val systemTimeZone = TimeZone.currentSystemDefault().toJavaZoneId()

        val dateStart = ZonedDateTime.parse(startDate)
        val dateEnd =
            if (!endDate.isNullOrBlank()) {
                ZonedDateTime.parse(endDate)
            } else {
                // With no end time the event lasts one hour, so a start at 10:00 gives an end at
                // 11:00.
                dateStart.plusHours(1)
            }

        // The instant is kept but shown in the device zone, so 10:00+00:00 on a device at UTC+2
        // becomes 12:00+02:00.
        val beginTime: ZonedDateTime = dateStart.withZoneSameInstant(systemTimeZone)
        val endTime: ZonedDateTime = dateEnd.withZoneSameInstant(systemTimeZone)

        val listing = viewModel.getListingDetails()
        val shortInfo = listing.shortInfo
        val addressFirstLine = shortInfo?.addressFirstLine
        // Prefers the first address line; if it is blank or missing, the location string is used,
        // and an empty string if there is no short info at all.
        val location =
            if (shortInfo == null || addressFirstLine.isNullOrBlank()) {
                shortInfo?.locationString.orEmpty()
            } else {
                addressFirstLine
            }
        val titleTemplate = if (isAuction) R.string.format_calendar_auction else R.string.format_calendar_event
        val title = getFormattedString(resources, titleTemplate, location)

        // For example, listing id 42 yields the configured base value followed by "/listing/42".
        val urlListing = viewModel.getConfigValue() + "/listing/" + listing.id
        val detailsTemplate =
            getFormattedString(
                resources,
                if (isAuction) R.string.format_calendar_detailsauction else R.string.format_calendar_details,
                getString(R.string.text_vdpshare),
                urlListing
            )


        // The web targets hand a URL to the view model, the APPLE target goes straight to an .ics
        // share, and the remaining targets use the system calendar insert intent.
        when (calendarTarget) {
            CalendarTarget.WEBGOOGLE -> {
                val googleCalUrl =
                    viewModel.buildGoogleCalendarUrl(
                        title,
                        detailsTemplate,
                        location,
                        beginTime,
                        endTime,
                    )
                viewModel.openLink(googleCalUrl)
            }
            CalendarTarget.WEBOUTLOOK -> {
                val outlookCalUrl =
                    viewModel.buildOutlookCalendarUrl(
                        title,
                        detailsTemplate,
                        location,
                        beginTime,
                        endTime,
                    )
                viewModel.openLink(outlookCalUrl)
            }
            CalendarTarget.APPLE -> {
                shareIcsEvent(
                    beginTime,
                    endTime,
                    title,
                    detailsTemplate,
                    location,
                    calendarTarget,
                )
            }
            else -> {
                // The insert intent carries begin and end as epoch milliseconds, so the zone
                // conversion above does not change what the calendar stores.
                val intent =
                    Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                        setDataAndType(CalendarContract.Events.CONTENT_URI, "vnd.android.cursor.dir/event")
                        putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                        putExtra(CalendarContract.Events.TITLE, title)
                        putExtra(
                            CalendarContract.Events.DESCRIPTION,
                            detailsTemplate,
                        )
                        putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            beginTime.toInstant().toEpochMilli(),
                        )
                        putExtra(
                            CalendarContract.EXTRA_EVENT_END_TIME,
                            endTime.toInstant().toEpochMilli(),
                        )
                    }

                // If the chosen or pinned app is missing, the same event is written as an .ics
                // file with the same target, so openIcsFile tries that app again before falling
                // back to a share.
                try {
                    when (calendarTarget) {
                        CalendarTarget.CHOOSER -> {
                            startActivity(
                                Intent.createChooser(
                                    intent,
                                    getString(R.string.showas),
                                ),
                            )
                        }
                        CalendarTarget.GOOGLE -> {
                            intent.`package` = "com.google.android.calendar"
                            startActivity(intent)
                        }
                        CalendarTarget.OUTLOOK -> {
                            intent.`package` = "com.microsoft.office.outlook"
                            startActivity(intent)
                        }
                        else -> {}
                    }
                } catch (e: ActivityNotFoundException) {
                    shareIcsEvent(
                        beginTime,
                        endTime,
                        title,
                        detailsTemplate,
                        location,
                        calendarTarget,
                    )
                }
            }
        }
        // Runs after every branch, including the .ics fallback, so the sheet closes once the event
        // leaves this screen.
        dismiss()
    }

    /**
     * Escapes special iCalendar text to format a correct text
     *
     */
    private fun escapeIcsText(text: String): String {
        // For example, "Open home, Sat; 10am" becomes "Open home\, Sat\; 10am", and line breaks
        // turn into the two characters backslash and n, keeping each property on one line.
        return text.replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n")
    }

    private fun shareIcsEvent(
        start: ZonedDateTime,
        end: ZonedDateTime,
        title: String,
        description: String,
        location: String,
        target: CalendarTarget
    ) {
        // The 'Z' is a literal, so it is correct only because every value is converted to UTC
        // before formatting.
        val pattern = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

        // For example, 12:00+02:00 is formatted with time part 100000Z.
        val startUtc = start.withZoneSameInstant(ZoneOffset.UTC).format(pattern)
        val endUtc = end.withZoneSameInstant(ZoneOffset.UTC).format(pattern)

        // A fresh UID on each call makes every export a separate event instead of an update to an
        // earlier one.
        val uid = UUID.randomUUID().toString()

        // DTSTAMP records when the file was generated, in the same UTC pattern as the start and
        // end.
        val dtstamp = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC).format(pattern)

        val escapedTitle = escapeIcsText(title)
        val escapedDescription = escapeIcsText(description)
        val escapedLocation = escapeIcsText(location)

        // trimIndent strips the common leading indentation and the blank first and last lines, so
        // each property starts at column zero.
        val icsContent =
            """
        BEGIN:VCALENDAR
        VERSION:2.0
        PRODID:-
        BEGIN:VEVENT
        UID:$uid
        DTSTAMP:$dtstamp
        DTSTART:$startUtc
        DTEND:$endUtc
        SUMMARY:$escapedTitle
        DESCRIPTION:$escapedDescription
        LOCATION:$escapedLocation
        END:VEVENT
        END:VCALENDAR
    """.trimIndent()
        // The file is named after the sanitised title, so exporting the same title again
        // overwrites the earlier file.
        val icsFile =
            writeIcsFile(requireContext(), viewModel.sanitizeFileName(title) + ".ics", icsContent)

        // Only APPLE goes straight to the share sheet; every other target first tries to open the
        // file in a viewer.
        when (target) {
            CalendarTarget.APPLE -> {
                shareIcsFile(requireContext(), icsFile)
            }

            else -> {
                openIcsFile(requireContext(), icsFile, target)
            }
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which is turned
     * into false.
     */
    private fun isGoogleCalendarInstalled(packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.calendar", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun isOutlookInstalled(packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo("com.microsoft.office.outlook", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The authority must match the FileProvider declared under the app's package name plus
     * ".provider", or getUriForFile throws.
     */
    private fun openIcsFile(
        context: Context,
        file: File,
        target: CalendarTarget,
    ) {
        val uri: Uri =
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file,
            )
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/calendar")
                // The read grant lets the receiving app open the content URI, and NEW_TASK allows
                // the start from a plain Context.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }

        // Outlook and Google pin the viewer to that package; CHOOSER leaves it open to any app
        // that handles text/calendar.
        if (target == CalendarTarget.OUTLOOK) {
            intent.`package` = "com.microsoft.office.outlook"
        }
        if (target == CalendarTarget.GOOGLE) {
            intent.`package` = "com.google.android.calendar"
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            shareIcsFile(context, file)
        }
    }

    private fun writeIcsFile(
        context: Context,
        fileName: String,
        icsContent: String,
    ): File {
        // The app-specific external files directory is used, so no storage permission is needed;
        // the code expects it to be non-null.
        val dir = context.getExternalFilesDir(null)
        if (!dir?.exists()!!) {
            dir!!.mkdirs()
        }
        val file = File(dir, fileName)
        // writeText replaces any existing content in the file.
        file.writeText(icsContent)
        return file
    }

    private fun shareIcsFile(
        context: Context,
        file: File,
    ) {
        val fileUri: Uri =
            try {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file,
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return
            }

        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/calendar"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

        // A null chooser title lets the system use its default heading.
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val ARG_ISAUCTION = "arg_isauction"
        private const val ARG_TIMESTART = "arg_timestart"
        private const val ARG_TIMEEND = "arg_timeend"

        /**
         * timeEnd defaults to an empty string, which gives a one-hour event when openCalendarEvent
         * runs.
         */
        fun newInstance(scopeName: String, isAuction: Boolean, timeStart: String, timeEnd: String = "") =
        AddCalEventBSheetFragment()
            .withArguments(
                ARG_SCOPE_NAME to scopeName,
                ARG_ISAUCTION to isAuction,
                ARG_TIMESTART to timeStart,
                ARG_TIMEEND to timeEnd
            )

        /**
         * requireArguments throws when no arguments exist, and a missing scope name fails with
         * "Need parent scope".
         */
        private fun readScopeName(fragment: AddCalEventBSheetFragment) =
            checkNotNull(fragment.requireArguments().getString(ARG_SCOPE_NAME)) {
                "Need parent scope"
            }

        private fun onCloseClicked(
            fragment: AddCalEventBSheetFragment,
            view: View
        ) = fragment.dismiss()

        /**
         * Uses the installed app when the package is found, otherwise the web URL; the call does
         * nothing if the fragment is detached.
         */
        private fun onGoogleClicked(
            fragment: AddCalEventBSheetFragment,
            view: View
        ) {
            fragment.context?.let {
                val pm: PackageManager = it.packageManager
                if (fragment.isGoogleCalendarInstalled(pm)) {
                    fragment.openCalendarEvent(
                        fragment.timeStart,
                        fragment.timeEnd,
                        CalendarTarget.GOOGLE,
                        fragment.isAuction,
                    )
                } else {
                    fragment.openCalendarEvent(
                        fragment.timeStart,
                        fragment.timeEnd,
                        CalendarTarget.WEBGOOGLE,
                        fragment.isAuction,
                    )
                    // openCalendarEvent has already dismissed the sheet, so this call repeats it.
                    fragment.dismiss()
                }
            }
        }

        /**
         * Goes straight to an .ics share with no installed-app check.
         */
        private fun onAppleClicked(
            fragment: AddCalEventBSheetFragment,
            view: View
        ) {
            fragment.openCalendarEvent(
                fragment.timeStart,
                fragment.timeEnd,
                CalendarTarget.APPLE,
                fragment.isAuction,
            )
        }

        /**
         * Mirrors onGoogleClicked, but for the Outlook package and the Outlook web URL.
         */
        private fun onOutlookClicked(
            fragment: AddCalEventBSheetFragment,
            view: View
        ) {
            fragment.context?.let {
                val pm: PackageManager = it.packageManager
                if (fragment.isOutlookInstalled(pm)) {
                    fragment.openCalendarEvent(
                        fragment.timeStart,
                        fragment.timeEnd,
                        CalendarTarget.OUTLOOK,
                        fragment.isAuction,
                    )
                } else {
                    fragment.openCalendarEvent(
                        fragment.timeStart,
                        fragment.timeEnd,
                        CalendarTarget.WEBOUTLOOK,
                        fragment.isAuction,
                    )
                    fragment.dismiss()
                }
            }
        }

        /**
         * The chooser path falls back to opening an .ics file in any viewer if no activity handles
         * the insert intent.
         */
        private fun onChooserClicked(
            fragment: AddCalEventBSheetFragment,
            view: View
        ) {
            fragment.openCalendarEvent(
                fragment.timeStart,
                fragment.timeEnd,
                CalendarTarget.CHOOSER,
                fragment.isAuction,
            )
        }

        /**
         * GOOGLE, OUTLOOK and CHOOSER go through the insert intent, WEBGOOGLE and WEBOUTLOOK go
         * through a URL, and APPLE goes through an .ics share.
         */
        enum class CalendarTarget {
            GOOGLE,
            OUTLOOK,
            APPLE,
            CHOOSER,
            WEBGOOGLE,
            WEBOUTLOOK
        }
    }
}
