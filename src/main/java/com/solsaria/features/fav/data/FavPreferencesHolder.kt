/*
 * Keeps the set of user ids for which the save-first-search dialog has already been shown. The set
 * is held through PrefDelegate under the name "fav_prefs" and the key "shownForUserIds", starts
 * out empty, and is turned into JSON and back with Gson.
 */
package com.solsaria.features.fav.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsarex.system.sharedprefs.PrefDelegate
import java.lang.reflect.Type
import javax.inject.Inject
import favprefs.FavPreferences

class FavPreferencesHolder @Inject constructor(
    context: Context,
    gson: Gson,
) : FavPreferences {
    override var shownForUserIds: Set<String> by PrefDelegate(
        context,
        emptySet(),
        "fav_prefs",
        "shownForUserIds",
        deserializeOperator = { data -> gson.deserializeIds(data) },
        serializeOperator = { data -> gson.serializeIds(data) },
    )

    companion object {
        private fun Gson.deserializeIds(data: String): Set<String> {
            // The TypeToken keeps the full generic type, so Gson can build a Set<String> instead
            // of guessing the element type.
            val type: Type = object : TypeToken<Set<String>>() {}.type
            return fromJson(data, type)
        }

        private fun Gson.serializeIds(data: Set<String>): String {
            return toJson(data)
        }
    }
}
