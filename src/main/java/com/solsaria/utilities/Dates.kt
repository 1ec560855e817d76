package com.solsaria.utilities

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An API date ("2024-05-31" or "2024-05-31T10:00:00") in the locale's medium style
 * ("31 May 2024"); null when it can't be read.
 */
fun localizeDate(date: String?): String? {
    if (date.isNullOrBlank()) return null
    val parsed = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        try {
            SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            null
        }
    } ?: return null
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(parsed)
}

fun String.toDisplayDate(): String? = localizeDate(this)
