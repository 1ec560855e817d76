/*
 * Lays two small arrow buttons over a JavaScript-enabled web view, one at each side and both
 * centered vertically. The web view fills the frame and is added first, so the buttons draw on top
 * and take taps in their area. The load calls pass straight through to the inner view. Callers set
 * each arrow's visibility and click handler separately.
 */
package com.solsaria.utilities.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import com.solsaria.R
import com.solsaria.utilities.dpToPx
import app.errorlog.setVisible

@SuppressLint("SetJavaScriptEnabled")
class InteractableScrollableWebView(context: Context) : FrameLayout(context) {
  val webView: InteractableWebView = InteractableWebView(context)
  private val leftButton: ImageButton = ImageButton(context)
  private val rightButton: ImageButton = ImageButton(context)

  init {
    webView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    webView.settings.javaScriptEnabled = true

    // Each arrow is sized from 31 and inset from its side by 16, both run through dpToPx.
    val leftButtonLayoutParams = LayoutParams(31.dpToPx(), 31.dpToPx())
    leftButtonLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    leftButtonLayoutParams.marginStart = 16.dpToPx()
    leftButton.layoutParams = leftButtonLayoutParams
    leftButton.setBackgroundResource(R.drawable.ripple_circular)
    leftButton.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)

    val rightButtonLayoutParams = LayoutParams(31.dpToPx(), 31.dpToPx())
    rightButtonLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    rightButtonLayoutParams.marginEnd = 16.dpToPx()
    rightButton.layoutParams = rightButtonLayoutParams
    rightButton.setBackgroundResource(R.drawable.ripple_circular)
    rightButton.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp)

    // The order of these calls matters. Children added later draw above earlier ones, so the
    // buttons stay visible over the page.
    addView(webView)
    addView(leftButton)
    addView(rightButton)
  }

  fun loadData(url: String, mimetype: String, encoding: String) {
    // WebView.loadData treats its first argument as the page content itself, not as an address to
    // fetch.
    webView.loadData(url, mimetype, encoding)
  }

  fun loadUrl(url: String) {
    webView.loadUrl(url)
  }

  fun setLeftButtonVisible(isVisible: Boolean) {
    leftButton.setVisible(isVisible)
  }

  fun setRightButtonVisible(isVisible: Boolean) {
    rightButton.setVisible(isVisible)
  }

  fun setOnLeftButtonClick(listener: () -> Unit) {
    // Each call replaces the earlier listener on this button.
    leftButton.setOnClickListener { listener() }
  }

  fun setOnRightButtonClick(listener: () -> Unit) {
    rightButton.setOnClickListener { listener() }
  }
}
