package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses this HTML text; flags are HtmlCompat.FROM_HTML_* bits (63 separates every block with a
 * single line break).
 */
fun String.formatHtml(flags: Int): Spanned = HtmlCompat.fromHtml(this, flags)
