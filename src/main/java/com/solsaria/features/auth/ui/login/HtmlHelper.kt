/*
 * Helper that renders an HTML string into a TextView with clickable links.
 */
package com.solsaria.features.auth.ui.login

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

class HtmlHelper {

    companion object {

        @Suppress("DEPRECATION")
        fun setHtmlText(htmlText: String, textView: TextView) {
            textView.movementMethod = LinkMovementMethod.getInstance()

            // Android N and later take an explicit legacy mode flag; older versions fall back to
            // the single-argument parser.
            val htmlAsSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlText)
            }
            // set text as html
            textView.text = htmlAsSpanned
        }
    }

}
