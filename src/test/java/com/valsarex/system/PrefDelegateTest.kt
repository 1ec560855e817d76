/*
 * Checks that PrefDelegate properties write through to SharedPreferences. A second Holder on the
 * same context reads what the first wrote, including a list stored as text by a custom serializer.
 * Setting a nullable property to null reads back as null afterwards.
 */
package com.valsarex.system

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.valsarex.system.sharedprefs.PrefDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefDelegateTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private inner class Holder {
        var isFirstStart: Boolean by PrefDelegate(context, true, "WelcomePrefs")
        var overrideId: Long? by PrefDelegate<Long?>(context, null, "DebugPrefs")
        // Stored as comma-joined text, so listOf(3, 5) becomes "3,5". The deserializer drops empty
        // parts, so an empty string reads back as an empty list rather than failing on toLong.
        var ids: List<Long> by PrefDelegate(
            context, emptyList(), "DebugPrefs", "ids",
            deserializer = { s -> s.split(",").filter { it.isNotEmpty() }.map { it.toLong() } },
            serializer = { list -> list.joinToString(",") },
        )
        // This one names only a key and no preferences file, unlike the others.
        var lastSelected: Long by PrefDelegate(context = context, defaultValue = 0L, key = "MenuSelectedStore")
    }

    @Test
    fun valuesPersistAcrossHoldersAndNullRemovesThem() {
        val first = Holder()
        // Robolectric starts each test with empty preferences, so the defaults given to the
        // delegates are read first.
        assertTrue(first.isFirstStart)
        assertNull(first.overrideId)
        assertEquals(0L, first.lastSelected)

        first.isFirstStart = false
        first.overrideId = 42L
        first.ids = listOf(3L, 5L)
        first.lastSelected = 7L

        // A second holder can only see the earlier writes through what was stored for its keys and
        // files.
        val second = Holder()
        assertFalse(second.isFirstStart)
        assertEquals(42L, second.overrideId)
        assertEquals(listOf(3L, 5L), second.ids)
        assertEquals(7L, second.lastSelected)
        assertEquals("3,5", context.getSharedPreferences("DebugPrefs", Context.MODE_PRIVATE).getString("ids", null))

        // Writing null is expected to leave nothing for a new holder, which then reads the null
        // default.
        second.overrideId = null
        assertNull(Holder().overrideId)
    }
}
