/*
 * Turns a Contentful response JSON string into a ContentfulResponseDto of mobile pages. parse
 * picks a locale and stores it with the parsed root in two fields, then walks items. Each
 * mobilePage entry has its module links resolved through includes.entry, and each module becomes a
 * list of search references. The private helpers read those fields, so they work only after parse
 * has set them, and a later parse on the same instance replaces them. An item that throws while
 * parsed is dropped, but malformed JSON or a missing items array fails the whole call.
 */
package com.solsaria.features.contentful.data

import org.json.JSONException
import org.json.JSONObject

class ContentfulParser {
    private lateinit var curLocale: String
    private lateinit var json: JSONObject

    /**
     * Scans includes.entry and keeps the last entry whose id matches, so with duplicate ids the
     * later one wins; returns null if none matches and throws if includes or its entry array is
     * absent.
     */
    private fun findInIncludes(id: String): JSONObject? {
        var res: JSONObject? = null
        json.getJSONObject("includes").getJSONArray("entry").forEachJSONObject {
            if (it.getString("id") == id) res = it
        }
        return res
    }

    private fun parseMobilePageDto(jsonMobilePage: JSONObject): MobilePageDto {
        val jsonFieldsLocales = jsonMobilePage.getJSONObject("fields")
        val jsonFields = jsonFieldsLocales.getJSONObject(curLocale)
        val id = jsonFields.getString("pageId")
        val list = mutableListOf<EntryDto>()

        // Modules whose linked id is not in includes are left out, so the page keeps only
        // resolvable modules, in their listed order.
        jsonFields.getJSONArray("modules").forEachJSONObject {
            val entryId = it.getJSONObject("sys").getString("id")
            val jsonModuleEntry = findInIncludes(entryId)
            if (jsonModuleEntry != null) {
                list.add(parseModuleEntry(jsonModuleEntry))
            }
        }
        return MobilePageDto(pageId = id, modules = list)
    }

    private fun parseModuleEntry(jsonEntry: JSONObject): EntryDto {
        val id = jsonEntry.getString("id")
        val jsonFieldsLocales = jsonEntry.getJSONObject("fields")
        val jsonFields = jsonFieldsLocales.getJSONObject(curLocale)
        val title = jsonFields.getString("title")
        val placeIds =
            jsonFields.optJSONArray("placeIds")?.mapIndex { i -> getString(i) }?.map { SearchRefDto(placeId = it)} ?: emptyList()
        val searchReferences =
            jsonFields.optJSONArray("searchReferences")?.mapIndex { i ->
                val searchRefId = getJSONObject(i).getJSONObject("sys").getString("id")
                // A reference not found in includes becomes null and is dropped by filterNotNull;
                // a found one lacking any of the four read fields throws.
                val jsonRefFields = findInIncludes(searchRefId)
                    ?.getJSONObject("fields")
                    ?.getJSONObject(curLocale)
                jsonRefFields?.let {
                    SearchRefDto(
                        placeId = it.getString("placeId"),
                        name = it.getString("name"),
                        transactionType = it.getString("transactionType"),
                        propertyTypes = it.getString("propertyType")
                    )
                }
            }?.filterNotNull() ?: emptyList()
        // Plain place ids that also appear as search references are replaced by the references
        val list = (placeIds.filter { curRef ->
            searchReferences.none { it.placeId == curRef.placeId }
        } + searchReferences)

        return PlacesListDto(id = id, title = title, searchRefs = list)
    }

    fun parse(str: String): ContentfulResponseDto {
        val list = mutableListOf<MobilePageDto>()
        json = JSONObject(str)
        var locale = json.optString("defaultLocale", "en")
        // The first listed locale takes precedence over defaultLocale
        json.optJSONArray("locales")?.mapIndex { i -> getString(i) }?.firstOrNull()?.let { locale = it }
        curLocale = locale

        // getJSONObject runs before the try, so a non-object element in items aborts the whole
        // parse rather than being skipped.
        json.getJSONArray("items").forEachJSONObject {
            try {
                val contentType = parseContentType(it)
                when (contentType) {
                    "mobilePage" -> list.add(parseMobilePageDto(it))
                }
            } catch (e: Exception) {
                // items that fail to parse are skipped
            }
        }
        return ContentfulResponseDto(
            entries = list.toList()
        )
    }

    fun parseContentType(jsonItem: JSONObject): String {
        val sysObj = jsonItem.getJSONObject("sys")
        // A non-Entry item throws here, which parse catches, so the item is skipped.
        if (sysObj.getString("type") != "Entry") throw JSONException("page item type must be Entry")
        return sysObj.getJSONObject("contentType").getJSONObject("sys").getString("id")
    }
}
