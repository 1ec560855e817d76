package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns HTML text (links, bold...) into styled text for a TextView. The second argument is the
 * Html.FROM_HTML_* flags (e.g. FROM_HTML_MODE_COMPACT); the screens call it under several names.
 */
object TextFormatter {
    fun fromHtml(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)
    fun formatHtml(html: String, flags: Int): Spanned = fromHtml(html, flags)
    fun formatText(html: String, flags: Int): Spanned = fromHtml(html, flags)
    fun format(html: String, flags: Int): Spanned = fromHtml(html, flags)
}
