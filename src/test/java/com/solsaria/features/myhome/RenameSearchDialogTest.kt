/*
 * Opens the rename dialog in a bare AppCompatActivity and checks which renames reach
 * MyHomeInteractor. The interactor is a dynamic proxy bound in the Toothpick scope RENAME_TEST,
 * and that scope name is passed to the dialog, which looks the interactor up there. Every
 * interaction is followed by idling the main looper, so fragment transactions and clicks are done
 * before the asserts run.
 */
package com.solsaria.features.myhome

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solsaria.R
import com.solsaria.databinding.DialogProfileEditBinding
import com.solsaria.features.myhome.ui.rename.RenameSearchDialogFragment
import myhome.MyHomeInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import toothpick.config.Module
import java.lang.reflect.Proxy

/** Renaming a saved search from its dialog, as the start page and the search editor open it. */
@RunWith(RobolectricTestRunner::class)
class RenameSearchDialogTest {
    /**
     * Each renameSearch call as (search id, new title), in call order.
     */
    private val renames = mutableListOf<Pair<Long, String>>()
    /**
     * Every interface method returns null; only renameSearch records anything, taking its first
     * two arguments as the id and the title.
     */
    private val home = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyHomeInteractor::class.java)) { _, method, args ->
        if (method.name == "renameSearch") renames += (args[0] as Long) to (args[1] as String)
        null
    } as MyHomeInteractor

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        // The theme is applied before setup(), so the activity is created with it.
        it.get().setTheme(R.style.AppTheme_Properstar)
        // The scope and its binding exist before the activity is set up and before any dialog
        // resolves MyHomeInteractor from it.
        Toothpick.openScope("RENAME_TEST").installModules(object : Module() {
            init { bind(MyHomeInteractor::class.java).toInstance(home) }
        })
    }.setup().get()

    /**
     * Closing the scope lets the next test open RENAME_TEST again with its own proxy.
     */
    @After
    fun closeScope() = Toothpick.closeScope("RENAME_TEST")

    private fun openDialog(): DialogProfileEditBinding {
        // The third string is the text the field starts with. The scope name must match the one
        // opened above, and 42 is the id the rename is expected to carry.
        RenameSearchDialogFragment.newInstance("searchTitle", "Rename", "Flats", "RENAME_TEST", 42L)
            .show(activity.supportFragmentManager, "rename")
        // show() only posts the transaction, so the looper must run before the fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("rename") as RenameSearchDialogFragment
        return DialogProfileEditBinding.bind(dialog.requireView())
    }

    @Test
    fun theNewTitleIsSentForTheSearchAndTheDialogCloses() {
        val binding = openDialog()
        assertEquals("Flats", binding.textEdit.text.toString())
        binding.textEdit.setText("Flats in Geneva")
        // secondButton confirms the rename; firstButton, used in the cancel case, closes without
        // one.
        binding.secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(42L to "Flats in Geneva"), renames)
        // The dialog is gone once the rename is sent.
        assertNull(activity.supportFragmentManager.findFragmentByTag("rename"))
    }

    @Test
    fun cancelClosesWithoutRenaming() {
        openDialog().firstButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Pair<Long, String>>(), renames)
        assertNull(activity.supportFragmentManager.findFragmentByTag("rename"))
    }
}
