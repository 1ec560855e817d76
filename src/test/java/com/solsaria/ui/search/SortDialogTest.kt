/*
 * Opens the sort dialog with a result code registered on a ResultBus and binds that bus in a
 * Toothpick scope that the dialog gets by name. It then checks that the current sort starts
 * checked, and that a tap hands the tapped sort to the listener and dismisses the dialog.
 */
package com.solsaria.ui.search

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.search.sort.SortDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import toothpick.config.Module

/** Sorting a result list: the sort dialog sends the picked sort to whoever asked, then closes. */
@RunWith(RobolectricTestRunner::class)
class SortDialogTest {
    private val scopeName = "sortDialogTest"

    /**
     * Closing the scope by name after each test keeps the bus binding from reaching the next test.
     */
    @After
    fun closeScope() = Toothpick.closeScope(scopeName)

    @Test
    fun pickedSortReachesTheListAndTheDialogCloses() {
        val bus = ResultBus()
        var picked: Any? = null
        val resultCode = bus.register { picked = it }
        Toothpick.openScope(scopeName).installModules(object : Module() {
            init { bind(ResultBus::class.java).toInstance(bus) }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, because AppCompat needs an
        // AppCompat-derived theme at creation.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_Light)
        val activity = controller.setup().get()

        val dialog = SortDialogFragment.newInstance(resultCode, "Date", scopeName)
        dialog.show(activity.supportFragmentManager, "sort")
        // Idling the main looper runs the pending show, so the dialog and its list exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = (dialog.dialog as AlertDialog).listView
        // The "Date" sort that was passed in is expected to be checked at position 1.
        assertEquals(1, list.checkedItemPosition)

        list.performItemClick(list.getChildAt(2), 2, 2L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("PriceAsc", picked)
        assertFalse(dialog.isAdded)
    }
}
