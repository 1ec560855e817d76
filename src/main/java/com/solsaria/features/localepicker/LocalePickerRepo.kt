/*
 * Opens the bundled continents raw resource, reads it as JSON through a buffered reader that is
 * closed afterwards, and deserializes it with Gson into a ContinentDto list, using a TypeToken
 * subclass to keep the element type.
 */
package com.solsaria.features.localepicker

import com.google.gson.Gson
import com.solsaria.R
import com.solsaria.system.ResourceManager
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class LocalePickerRepo @Inject constructor(
    private val resourceManager: ResourceManager,
    private val gson: Gson
) {
    fun loadContinents(): List<ContinentDto> {
        val inStream = resourceManager.openRawResource(R.raw.continents)
        return inStream.bufferedReader().use { gson.fromJson<List<ContinentDto>>(it, ContinentListType().type) }!!
    }

    private class ContinentListType : TypeToken<List<ContinentDto>>()
}
