/*
 * Inflates every generated view-binding class of this package and checks a few resource ids and
 * strings that code refers to by number. The classes are found by listing the compiled class
 * directory of one known binding class, then each static inflate(LayoutInflater) is called by
 * reflection and its failures are gathered into one message.
 */
package com.solsaria.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.solsaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every view-binding class of com.solsaria.databinding inflates its own layout through its static
 * inflate(LayoutInflater) and finds each view it binds; numeric ids that the code names keep their values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    /**
     * Wrapped in the app theme so that theme attributes in the layouts resolve while inflating.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Properstar)

    private fun bindingClasses(): List<Class<*>> {
        // Finds the folder of compiled binding classes through one known class's resource URL;
        // this works only while the classes sit as files on disk.
        val dir = File(LayoutZeroBinding::class.java.getResource("LayoutZeroBinding.class")!!.toURI()).parentFile
        // Sorted so the failure list comes out in a stable order.
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.solsaria.databinding." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // Reflection wraps the thrown error in InvocationTargetException, so its cause is what
        // gets reported.
        val failures = classes.mapNotNull { cls ->
            runCatching { cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .exceptionOrNull()?.let { "${cls.simpleName}: ${(it.cause ?: it)}" }
        }
        // Over 200 classes are required, so a scan that finds nothing cannot pass by having no
        // failures.
        assertTrue("no binding classes found", classes.size > 200)
        // The joined failures are the message, so one run names every layout that did not inflate.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun pinnedIdsKeepTheirNumbers() {
        // The raw numbers are compared as they stand, so any change to those resources' numbering
        // fails here.
        val res = context.resources
        assertEquals("fragment_agent_base", res.getResourceEntryName(2131558505))
        assertEquals(2131362391, R.id.design_bottom_sheet)
        assertEquals(2132017585, R.style.BottomSheetDialogTheme)
        assertEquals("Share via", res.getString(2131952743))
        // Formatting with 2 must give the ordinal text "2nd".
        assertEquals("2nd", res.getString(2131952283, 2))
        // Only the length is compared, not the wording of the plural.
        assertEquals("3 days ago".length, res.getQuantityString(2131820564, 3, 3).length)
    }

    @Test
    fun theListsLastRowBindsItsLineAsTheSubtitle() {
        val footer = ItemSerpFootherEndOfListingsBinding.inflate(LayoutInflater.from(context))
        assertEquals(context.getString(R.string.serp_end_of_listings), footer.subtitle.text.toString())
        assertEquals(R.id.slots, footer.slots.id)
    }
}
