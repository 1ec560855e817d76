/*
 * Drives the empty-favorites layout. show() builds the message with an inline heart icon and makes
 * the root visible, and hide() hides it again. The layout's button forwards each click to the
 * supplied callback. The message is a string resource formatted with a placeholder tag, and
 * applyIconSpan then covers that tag with an ImageSpan of the drawable.
 */
package com.solsaria.features.fav.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import app.errorlog.setVisible
import com.solsaria.R
import com.solsaria.databinding.LayoutFavoritesEmptyBinding
import com.solsaria.utilities.dpToPx

class FavEmptyViewHolder(
    private val binding: LayoutFavoritesEmptyBinding,
    private val buttonClickListener: () -> Unit = { }
) {

    init {
        // With the default constructor argument, a click runs a no-op lambda.
        binding.button.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        buttonClickListener()
    }

    // Replaces the first occurrence of the tag in the text with the drawable as an image span
    private fun applyIconSpan(context: Context, stringValue: String, tag: String, @DrawableRes drawable: Int): Spannable {
        val spannable = SpannableString(stringValue)
        val icon = context.resources.getDrawable(drawable, null)
        if (icon != null) {
            // ImageSpan draws the drawable within its bounds, so they are set here to a fixed 24
            // dp square regardless of the drawable's intrinsic size.
            icon.setBounds(0, 0, 24.dpToPx(), 24.dpToPx())
            // The second argument 0 is ImageSpan's bottom alignment.
            val imagePlacements = ImageSpan(icon, 0)
            val startPosition = stringValue.indexOf(tag)
            // If the tag does not appear in the text, the plain text is returned with no icon.
            if (startPosition != -1) {
                spannable.setSpan(imagePlacements, startPosition, startPosition + tag.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun hide() {
        binding.root.setVisible(false)
    }

    @SuppressLint("SetTextI18n")
    fun show() {
        val tag = "{icon}"
        // The tag is passed as the format argument, so it lands where the resource puts its
        // placeholder and is then swapped for the heart icon.
        val message = binding.root.context.getString(R.string.layout_favorites_empty, tag)
        binding.messageView.text = applyIconSpan(binding.root.context, message, tag, R.drawable.ic_filled_heart)
        binding.root.setVisible(true)
    }
}
