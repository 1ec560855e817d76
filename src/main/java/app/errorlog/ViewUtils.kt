/*
 * Small view and window helpers for activities and fragments: hiding the soft keyboard, showing or
 * hiding views, setting the adjust-resize input mode, and fitting navigation-bar insets above a
 * bottom navigation bar. applyBottomNavInsets installs a listener that runs on each inset pass.
 * The listener shrinks the bottom navigation-bar inset by the bar height and hands the result to
 * every child itself. The ViewUtils object and the JvmName-tagged top-level function offer the
 * same helpers without an extension receiver.
 */
package app.errorlog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * When no view is given, the currently focused view is used instead; if both are null, nothing
 * happens.
 */
internal fun Activity.hideKeyboard(view: View?) {
    (view ?: currentFocus)?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

internal fun Fragment.hideFragmentKeyboard(view: View? = null) {
    activity?.hideKeyboard(view)
}

internal fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

internal fun ViewGroup.applyBottomNavInsets(bottomNavigationHeight: Int, isBottomNavVisible: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        applyBottomInset(
            isBottomNavVisible = isBottomNavVisible,
            bottomNavigationHeight = bottomNavigationHeight,
            view = view,
            insets = insets,
        )
    }
}

internal fun Fragment.setAdjustResize() {
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

internal fun Fragment.resetState() {
    // No-op.
}

private fun applyBottomInset(
    isBottomNavVisible: Boolean,
    bottomNavigationHeight: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val viewGroup = view as ViewGroup
    insets.getInsets(WindowInsetsCompat.Type.ime())

    val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    // Example: a 48px navigation-bar inset with a 56px bottom bar gives max(48 - 56, 0) = 0, so
    // children add no extra bottom padding under the visible bar.
    val adjustedBottom = if (isBottomNavVisible) {
        (navigationBarInsets.bottom - bottomNavigationHeight).coerceAtLeast(0)
    } else {
        navigationBarInsets.bottom
    }

    val adjustedInsets = WindowInsetsCompat.Builder(insets)
        .setInsets(
            WindowInsetsCompat.Type.navigationBars(),
            Insets.of(
                navigationBarInsets.left,
                navigationBarInsets.top,
                navigationBarInsets.right,
                adjustedBottom,
            ),
        )
        .build()

    var consumedInset = false

    for (index in 0 until viewGroup.childCount) {
        // Each child gets the adjusted insets, not the originals; if any one child consumes them,
        // the whole pass counts as consumed.
        val childInsets = ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(index), adjustedInsets)
        if (childInsets.isConsumed) {
            consumedInset = true
        }
    }

    // Otherwise the adjusted insets are returned and carry on to the caller.
    return if (consumedInset) insets.consumeSystemWindowInsets() else adjustedInsets
}

@JvmName("setVisibleOf")
internal fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** The helpers above called like an object: `ViewUtils.setVisible(view, true)`. */
object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    fun hideFragmentKeyboard(fragment: Fragment, view: View? = null) = fragment.hideFragmentKeyboard(view)
    fun hideKeyboard(fragment: Fragment, view: View?) = fragment.hideFragmentKeyboard(view)
    fun setAdjustResize(fragment: Fragment) = fragment.setAdjustResize()
    fun resetState(fragment: Fragment) = fragment.resetState()
    fun resetView(fragment: Fragment) = fragment.resetState()
    fun clearBinding(fragment: Fragment) = fragment.resetState()
}
