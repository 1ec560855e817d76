/*
 * Formats dates, times, numbers, percentages and money for display using the first locale of
 * LocaleSettingsHolder's current list. The locale is read on every call, so output follows locale
 * changes without rebuilding this object. Formatters are built per call, not cached. The currency
 * methods catch lookup or formatting failures, log them, and fall back to a plain number with the
 * raw currency code.
 */
package com.solsaria.features.localization

import app.extensions.ThrowableUtils
import app.errorlog.Logger
import logging.Logger as Logger2
import java.math.BigDecimal
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId

class UiLocalizer @Inject constructor(private val localeSettingsHolder: LocaleSettingsHolder) {

    private val locale get() = localeSettingsHolder.currentLocale

    /**
     * Expects an ISO yyyy-MM-dd string, and parse throws on anything else; the pattern gives day,
     * short month name and year.
     */
    fun formatShortDate(dateS: String): String {
        val date = LocalDate.parse(dateS) // kotlinx.datetime LocalDate
        val formatter = DateTimeFormatter.ofPattern("d MMM uuuu", locale)
        return date.toJavaLocalDate().format(formatter)
    }

    fun getShortDayOfWeek(date: LocalDate): String {
        return date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
    }

    fun formatLongDate(date: LocalDate): String {
        val pattern = "EEEE, MMMM d"
        val formatter = DateTimeFormatter.ofPattern(pattern, locale)
        return java.time.LocalDate.of(date.year, date.monthNumber, date.dayOfMonth).format(formatter)
    }

    fun formatWeekdayAndDate(date: LocalDate): String {
        val pattern = "EEEE d MMMM"
        val formatter = DateTimeFormatter.ofPattern(pattern, locale)
        return date.toJavaLocalDate().format(formatter)
    }

    fun getShortMonth(date: LocalDate): String {
        return date.month.getDisplayName(TextStyle.SHORT, locale)
    }

    /**
     * Needs a full ISO date-time with a time part, so a bare date string throws here, unlike in
     * formatShortDate.
     */
    fun formatMonthYear(dateS: String): String {
        return LocalDateTime.parse(dateS).format(DateTimeFormatter.ofPattern("MMM uuuu", locale))
    }

    fun formatMonthYearComma(dateS: String): String {
        return LocalDateTime.parse(dateS).format(DateTimeFormatter.ofPattern("MMM,uuuu", locale))
    }

    fun formatNumber(number: Number): String {
        return NumberFormat.getNumberInstance(locale).format(number)
    }

    /**
     * %% emits a literal percent sign, so 42 gives 42%.
     */
    fun formatPercent(percent: Int): String {
        return String.format(locale, "%d%%", percent)
    }

    fun formatPercentText(percent: String): String {
        return String.format(locale, "%s%%", percent)
    }

    /**
     * Zero fraction digits round to whole units, so 1234.56 with USD gives $1,235 in en-US under
     * NumberFormat's default HALF_EVEN rounding. An unknown code makes Currency.getInstance throw,
     * and the fallback then prints the code before the number, for example XYZ 1,235.
     */
    fun formatCurrency(amount: BigDecimal, currencyCode: String): String {
        try {
            val currency = Currency.getInstance(currencyCode)
            val format = NumberFormat.getCurrencyInstance(locale)
            format.maximumFractionDigits = 0
            format.minimumFractionDigits = 0
            format.currency = currency
            return format.format(amount)
        } catch (e: Exception) {
            Logger.logError(this, ThrowableUtils.describeThrowable(e))
            return NumberFormat.getNumberInstance(locale).also {
                it.maximumFractionDigits = 0
                it.minimumFractionDigits = 0
            }.format(amount).let { "$currencyCode $it" }
        }
    }

    fun formatAmount(amount: BigDecimal, currencyCode: String?): String {
        val format = NumberFormat.getNumberInstance(locale)
        format.maximumFractionDigits = 0
        format.minimumFractionDigits = 0
        return format.format(amount)
    }

    /**
     * Always places the symbol after the range, as in 10 - 20 € for EUR. currency.symbol is looked
     * up with the default locale rather than this class's locale.
     */
    fun formatAmountRange(amountMin: BigDecimal, amountMax: BigDecimal, currencyCode: String): String {
        try {
            val currency = Currency.getInstance(currencyCode)
            val format = NumberFormat.getNumberInstance(locale)
            format.maximumFractionDigits = 0
            format.minimumFractionDigits = 0
            val amountMinS = format.format(amountMin)
            val amountMaxS = format.format(amountMax)
            return "$amountMinS - $amountMaxS ${currency.symbol}"
        } catch (e: Exception) {
            Logger.logError(this, ThrowableUtils.describeThrowable(e))
            val format = NumberFormat.getNumberInstance(locale)
            format.maximumFractionDigits = 0
            format.minimumFractionDigits = 0
            val amountMinS = format.format(amountMin)
            val amountMaxS = format.format(amountMax)
            return "$amountMinS - $amountMaxS $currencyCode"
        }
    }

    /**
     * Falls back to UTC, after logging, if the system zone cannot be read; FormatStyle.SHORT gives
     * forms such as 3:05 PM in en-US.
     */
    fun formatTime(time: LocalTime): String {
        val tzId = try {
            TimeZone.currentSystemDefault()
        } catch (e: Exception) {
            Logger2.getLogger(this).error(e.message)
            TimeZone.of("UTC")
        }
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(tzId.toJavaZoneId()).withLocale(locale)
        return formatter.format(time)
    }
}
