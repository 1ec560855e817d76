/*
 * Web view that stops its parent from taking over a gesture from the first touch down until the
 * finger lifts or the gesture is cancelled. This keeps scrolling containers from stealing drags
 * meant for the page.
 */
package com.solsaria.utilities.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InteractableWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Keep the parent from intercepting the gesture while the user is touching the web view.
    when (event?.action) {
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
        parent?.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
    // The event still goes to WebView, so the page scrolls and handles clicks as usual.
    return super.onTouchEvent(event)
  }
}
