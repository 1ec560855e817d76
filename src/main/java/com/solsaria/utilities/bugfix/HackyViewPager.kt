/*
 * Wraps the AndroidX ViewPager so that a failing touch-intercept check is swallowed instead of
 * crashing; both constructors only delegate to the superclass.
 */
package com.solsaria.utilities.bugfix

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {
    constructor(context: Context) : super(context)

    // ViewPager may throw IllegalArgumentException here; treat it as not intercepted.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // The event then goes on to the child views.
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
