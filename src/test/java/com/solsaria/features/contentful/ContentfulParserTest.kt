/*
 * Checks that ContentfulParser reads a CMS JSON answer in the locale the answer lists and keeps
 * only entries whose content type is mobilePage. It also checks that module and search-reference
 * links are resolved through the answer's includes block. Each test builds a raw JSON string,
 * parses it and compares the resulting pages' ids and modules.
 */
package com.solsaria.features.contentful

import com.solsaria.features.contentful.data.ContentfulParser
import com.solsaria.features.contentful.data.PlacesListDto
import com.solsaria.features.contentful.data.SearchRefDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CMS answer's rules: the listed locale, pages only, and a place named twice kept once as its search. */
@RunWith(RobolectricTestRunner::class)
class ContentfulParserTest {
    /**
     * Wraps the given fields JSON in an Entry of content type mobilePage, with the fields under
     * the "fr" key, so it reads as a page only when the answer lists "fr" among its locales.
     */
    private fun page(fields: String) = """{"sys":{"type":"Entry","contentType":{"sys":{"id":"mobilePage"}}},"fields":{"fr":$fields}}"""

    @Test
    fun pagesKeepTheirModulesWithSearchReferencesInPlaceOfTheSamePlaces() {
        // Three items: a "buy" page linking modules m1 and gone, an Asset, and a page with neither
        // pageId nor modules. The includes hold m1, which names places pl-a and pl-b and links r1
        // and r-gone, and r1, which points at pl-b.
        val json = """{"defaultLocale":"en","locales":["fr"],
            "items":[${page("""{"pageId":"buy","modules":[{"sys":{"id":"m1"}},{"sys":{"id":"gone"}}]}""")},
                {"sys":{"type":"Asset"}}, ${page("""{"modules":[]}""")}],
            "includes":{"entry":[
                {"id":"m1","fields":{"fr":{"title":"Lieux","placeIds":["pl-a","pl-b"],
                    "searchReferences":[{"sys":{"id":"r1"}},{"sys":{"id":"r-gone"}}]}}},
                {"id":"r1","fields":{"fr":{"placeId":"pl-b","name":"B","transactionType":"rent","propertyType":"House"}}}]}}"""

        val pages = ContentfulParser().parse(json).entries
        // Only "buy" is expected: the Asset and the third item, the page without a pageId, are not
        // among the parsed entries.
        assertEquals(listOf("buy"), pages.map { it.pageId })
        // The "gone" link has no included entry, so m1 is the page's single module.
        val module = pages[0].modules.single() as PlacesListDto
        assertEquals("Lieux", module.title)
        // pl-a has no reference, so it stays a bare SearchRefDto. pl-b, named both in placeIds and
        // by r1, appears once as r1's full reference. r-gone resolves to nothing and adds no
        // entry.
        assertEquals(listOf(SearchRefDto("pl-a"), SearchRefDto("pl-b", "B", "rent", "House")), module.searchRefs)
    }

    @Test
    fun anAnswerNamingNoLocaleIsReadInEnglish() {
        // No defaultLocale or locales key is given, and the fields sit under "en".
        val json = """{"items":[{"sys":{"type":"Entry","contentType":{"sys":{"id":"mobilePage"}}},"fields":{"en":{"pageId":"buy","modules":[]}}}]}"""
        assertEquals(listOf("buy"), ContentfulParser().parse(json).entries.map { it.pageId })
    }
}
