/*
 * Resolves strings, plurals and raw resources through whatever context ContextHolder gives at call
 * time, not one captured at construction. The vararg getString sends each call to the plain or the
 * formatted lookup. getOrdinalString picks one of four ordinal templates from the number's last
 * two digits.
 */
package com.solsaria.system

import com.solsaria.R
import java.io.InputStream
import javax.inject.Inject

class ResourceManager @Inject constructor(
    private val contextHolder: ContextHolder
) {

    fun getString(id: Int): String =
        contextHolder.getContext().getString(id)

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String =
        contextHolder.getContext().getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        contextHolder.getContext().getResources().getQuantityString(id, quantity, *formatArgs);

    fun openRawResource(resourceId: Int): InputStream =
        contextHolder.getContext().getResources().openRawResource(resourceId)

    /**
     * With no arguments the plain getString(id) overload is chosen, so the template is returned
     * without being run through formatting.
     */
    fun getString(id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) getString(id) else getFormattedString(id, *formatArgs)

    // Picks the ordinal format string by the last digit; numbers ending in 11..13 use the default one
    fun getOrdinalString(number: Int): String {
        // Checked before the last digit, so 112 gives 12 here and uses ordinal_other rather than
        // ordinal_second; -11 gives -11 and falls through.
        if (number % 100 in 11..13) {
            return getFormattedString(R.string.ordinal_other, number)
        }
        // Kotlin's % keeps the sign, so negatives use the default form; 21 gives 1 and 122 gives
        // 2.
        val number10 = number % 10
        return when (number10) {
            1 -> {
                getFormattedString(R.string.ordinal_first, number)
            }
            2 -> {
                getFormattedString(R.string.ordinal_second, number)
            }
            3 -> {
                getFormattedString(R.string.ordinal_third, number)
            }
            else -> {
                getFormattedString(R.string.ordinal_other, number)
            }
        }
    }
}
