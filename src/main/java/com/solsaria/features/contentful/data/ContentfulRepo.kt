/*
 * Turns CMS entries fetched through the cached content API into page models for the screens, and
 * adds place names and images from the GIS API to the search pages. Each public loader returns an
 * Rx Single made by a coroutine on the IO dispatcher. The coroutine awaits the entry request and,
 * for the search pages and the homepage, then awaits one batched places request built from the
 * place ids it collected. The landing pages look up each module reference among the page's
 * included entries. The sell landing page also cuts HTML and Markdown bodies apart with fixed
 * delimiters to build typed modules.
 */
package com.solsaria.features.contentful.data

import com.solsaria.data.api.auth_network.ContentfulApiWithCache
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.features.contentful.domain.AboutModule
import com.solsaria.features.contentful.domain.ButtonModule
import com.solsaria.features.contentful.domain.ContactModule
import com.solsaria.features.contentful.domain.ContentModule
import com.solsaria.features.contentful.domain.FaqModule
import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.contentful.domain.PageModule
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.contentful.domain.SellCardModule
import com.solsaria.features.contentful.domain.SellStepsModule
import com.solsaria.features.contentful.domain.SellTopModule
import com.solsaria.features.contentful.domain.ValuationLandingModule
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromSlug
import com.solsaria.model.entity.PropertyType
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Holds no state of its own beyond the injected APIs and settings, so each loader call issues its
 * own requests and builds fresh models.
 */
class ContentfulRepo @Inject constructor(
    private val contentfulApi: ContentfulApiWithCache,
    private val gisApi: GisApiWithCache,
    private val regionalSettings: RegionalSettingsHolder
) {

    /**
     * A getter, so it is read again on every request and each load uses the language current at
     * call time, not at construction.
     */
    private val acceptLanguage: String get() = regionalSettings.settings.language

    /**
     * Clears only the content API's cache; the GIS API's cache is not touched here.
     */
    fun clearCache() = contentfulApi.clearCache()

    // ── Sell landing page (hardcoded CMS structure) ───────────────────────────

    fun loadSellHomepage(): Single<ValuationLandingModule> = rxSingle(Dispatchers.IO) {
        // The await suspends inside rxSingle, so a failed request becomes the Single's error and
        // no modules are built.
        val page = contentfulApi.getContentfulEntry(acceptLanguage, entryId = SELL_HOMEPAGE_ID).await()

        // If the page has no includes, every lookup below finds nothing, mod is null, and each
        // module reference falls to the else branch as a ContentModule with empty strings.
        val entries = page.includes?.entry.orEmpty()
        val modules = mutableListOf<PageModule>()

        // Modules keep the order of the page's module list, and each reference is resolved by a
        // linear search of the included entries.
        page.fields?.modules?.forEach { moduleRef ->
            val mod = entries.firstOrNull { it.id == moduleRef.sys?.id }
            // The first tab is matched by its own id, while the references of the content entry
            // are matched both by sys id (refTabId) and by their own id (refId).
            val tabId = mod?.fields?.tabs?.firstOrNull()?.id
            val contentRefId = mod?.fields?.content?.sys?.id
            val refTabId = entries.firstOrNull { it.id == contentRefId }?.fields?.references?.firstOrNull()?.sys?.id
            val refId = entries.firstOrNull { it.id == contentRefId }?.fields?.references?.firstOrNull()?.id
            // The first non-null value wins, in the order written; an empty string is non-null and
            // stops the chain, so a blank module title hides the fallbacks.
            val title = mod?.fields?.title
                ?: entries.firstOrNull { it.id == tabId }?.fields?.title
                ?: entries.firstOrNull { it.id == refTabId }?.fields?.title
                ?: entries.firstOrNull { it.id == TEXT_FALLBACK_ENTRY_ID }?.fields?.title
            val subtitle = mod?.fields?.subtitle
                ?: entries.firstOrNull { it.id == tabId }?.fields?.subtitle
                ?: entries.firstOrNull { it.id == TEXT_FALLBACK_ENTRY_ID }?.fields?.subtitle
            val rawContent = mod?.fields?.content?.contentString
                ?: entries.firstOrNull { it.id == refTabId }?.fields?.content?.contentString
                ?: entries.firstOrNull { it.id == refId }?.fields?.content?.contentString

            // Drops everything up to and including the first "##", or keeps the whole text if
            // there is none, then rewrites protocol-relative src attributes to https without
            // regard to case.
            val preparedContent = rawContent
                ?.substringAfter(MD_TITLE_DELIMITER)
                ?.replace(MD_HTTPS_TO_REPLACE, MD_HTTPS_REPLACEMENT, ignoreCase = true)
            val fallbackTitle = entries.firstOrNull { it.id == HOMEPAGE_FALLBACK_TITLE_ID }?.fields?.title

            // Custom parsing is chosen by the resolved entry's id, so only these fixed entries get
            // it; every other module becomes a plain ContentModule.
            when (mod?.id) {
                // This entry adds no module
                MODULE_ID_TOP_CONTENT -> Unit

                MODULE_ID_STEPS -> {
                    // The heading is the text before the first "{" and the steps start after the
                    // first "}". Without a "{", substringBefore returns the whole text, so the
                    // heading becomes the entire content.
                    val titleImage = preparedContent?.substringBefore("{")?.trim().orEmpty()
                    val stepsContent = preparedContent?.substringAfter("}")
                    // dropLast(1) removes the piece after the last delimiter. For "A|B|tail" split
                    // on "|" the steps are A and B. If the delimiter is missing, the single piece
                    // is dropped, the list is empty, and the fallback delimiter is tried.
                    val steps = stepsContent?.split(MD_STEPS_DELIMITER)?.dropLast(1).orEmpty()
                        .ifEmpty {
                            preparedContent?.substringAfter("}")?.split(MD_STEPS_DELIMITER_FALLBACK)?.dropLast(1).orEmpty()
                        }
                    // Only the first step carries the section heading; the later steps get an
                    // empty one so the heading is shown once.
                    steps.forEachIndexed { stepIndex, stepHtmlText ->
                        val topTitle = if (stepIndex == 0) titleImage else ""
                        val image = "$MD_HTTPS${stepHtmlText.substringAfter(HTML_IMG_SRC_ATTR).substringBefore(HTML_ATTR_END)}".trim()
                        // The title and the description are each the single line that follows
                        // their opening tag, because both tag constants end with a newline.
                        val stepTitle = stepHtmlText.substringAfter(HTML_STEP_TITLE_TAG).substringBefore(HTML_NEWLINE).trim()
                        val desc = stepHtmlText.substringAfter(HTML_STEP_DESC_TAG).substringBefore(HTML_NEWLINE).trim()
                        modules.add(SellStepsModule(topTitle, image, stepTitle, desc))
                    }

                    // One button follows all steps. Its label is the title of the first
                    // call-to-action entry, or empty when there is none or it cannot be resolved.
                    val ctaId = mod?.fields?.callsToAction?.firstOrNull()?.sys?.id
                    val ctaTitle = entries.firstOrNull { it.id == ctaId }?.fields?.title.orEmpty()
                    modules.add(ButtonModule(ctaTitle))
                }

                MODULE_ID_ABOUT -> {
                    val imageUrls = "<img src=\"[^\"]*\""
                        .toRegex()
                        .findAll(preparedContent.orEmpty())
                        .map { "$MD_HTTPS${it.value.substringAfter("\"").substringBefore("\"").trim()}" }
                        .toList()
                    // The title is the text after the first `">` up to the next `</`, and the
                    // description is the text after the last `">` before the first closing
                    // paragraph tag.
                    val aboutTitle = preparedContent?.substringAfter("\">")?.substringBefore("</")?.trim().orEmpty()
                    val desc = preparedContent?.substringBefore("</p>")?.substringAfterLast("\">")?.trim().orEmpty()
                    modules.add(AboutModule(aboutTitle, desc, imageUrls))
                }

                MODULE_ID_SELL_CARDS -> {
                    val titleImage = preparedContent?.substringBefore("{")?.trim().orEmpty()
                    val cardsContent = preparedContent?.substringAfter("}")
                    // Same split-and-drop-tail scheme as the steps. The fallback reuses the steps'
                    // fallback delimiter.
                    val cards = cardsContent?.split(MD_CARDS_DELIMITER)?.dropLast(1).orEmpty()
                        .ifEmpty {
                            preparedContent?.substringAfter("}")?.split(MD_STEPS_DELIMITER_FALLBACK)?.dropLast(1).orEmpty()
                        }
                    cards.forEachIndexed { cardIndex, cardHtmlText ->
                        val topTitle = if (cardIndex == 0) titleImage else ""
                        // The image URL ends at `" alt=`, so it is only cut correctly when the alt
                        // attribute follows src directly.
                        val image = "$MD_HTTPS${cardHtmlText.substringAfter(HTML_IMG_SRC_ATTR).substringBefore(HTML_IMG_ALT_END)}".trim()
                        val cardTitle = cardHtmlText.substringAfterLast("\">").substringBefore("</").trim()
                        val desc = cardHtmlText.substringAfter("<span>").substringBefore("</span>").trim()
                        // Each colour is the text after the first occurrence of its marker
                        // anywhere in the card, up to the next semicolon, with no checks on the
                        // value.
                        val color = cardHtmlText.substringAfter("background:").substringBefore(";").trim()
                        val textColor = cardHtmlText.substringAfter("color:").substringBefore(";").trim()
                        modules.add(SellCardModule(topTitle, image, cardTitle, desc, color, textColor))
                    }

                    // As in the steps module, a single button closes the card list.
                    val ctaId = mod?.fields?.callsToAction?.firstOrNull()?.sys?.id
                    val ctaTitle = entries.firstOrNull { it.id == ctaId }?.fields?.title.orEmpty()
                    modules.add(ButtonModule(ctaTitle))
                }

                MODULE_ID_SELL_TOP_IMAGES_2 -> {
                    // A text-only SellTopModule comes first, then one image-only SellTopModule for
                    // each image in the first referenced entry.
                    modules.add(SellTopModule(preparedContent.orEmpty(), ""))
                    val imagesRefId = mod?.fields?.references?.firstOrNull()?.sys?.id
                    val imageIds = entries.firstOrNull { it.id == imagesRefId }?.fields?.content?.contentString.orEmpty()
                        .split("!\\[[^]]*]\\(".toRegex())
                        .filter { it.isNotBlank() }
                        .map { "https:" + it.substringBefore(")\n") }
                    imageIds.forEach { modules.add(SellTopModule("", it)) }
                }

                MODULE_ID_FAQ -> {
                    // The title is the text of the first tag, and the description is the last text
                    // of the first paragraph, cut before any "{".
                    val title = preparedContent?.substringAfter(">")?.substringBefore("<")?.trim().orEmpty()
                    val desc = preparedContent?.substringBefore("</p>")?.substringAfterLast(">")?.substringBefore("{")?.trim().orEmpty()
                    // Each piece before "</summary>" becomes a pair: the attribute value after the
                    // last `="`, and the text after the last ">". The last two pieces are
                    // discarded.
                    val questions = preparedContent?.substringAfter("</p>>")?.split("</summary>")
                        ?.map {
                            it.substringAfterLast("=\"").substringBefore("\">").trim() to
                                    it.substringAfterLast(">").trim()
                        }
                        ?.dropLast(2).orEmpty()
                    // The FAQ heading and description go only on the first question module, the
                    // same scheme as steps and cards.
                    questions.forEachIndexed { index, question ->
                        modules.add(FaqModule(if (index == 0) title else "", if (index == 0) desc else "", question))
                    }

                    // The contact block comes from the first referenced entry. Its title is the
                    // text after the second ">", its description is the last text of the first
                    // paragraph, and its button label is the text of the last link.
                    val contentId = mod?.fields?.references?.firstOrNull()?.sys?.id
                    val contentRaw = entries.firstOrNull { it.id == contentId }?.fields?.content?.contentString.orEmpty()
                    val contactTitle = contentRaw.substringAfter(">").substringAfter(">").substringBefore("<").trim()
                    val contactDesc = contentRaw.substringBefore("</p>").substringAfterLast(">").trim()
                    val contactButton = contentRaw.substringBeforeLast("</a>").substringAfterLast(">").trim()
                    modules.add(ContactModule(contactTitle, contactDesc, contactButton))
                }

                else ->
                    modules.add(ContentModule(title.orEmpty(), subtitle.orEmpty(), fallbackTitle.orEmpty(), preparedContent.orEmpty()))
            }
        }

        // A missing page id becomes an empty string rather than failing the load.
        ValuationLandingModule(id = page.id.orEmpty(), content = modules)
    }

    // ── Valuation landing page (hardcoded CMS structure) ─────────────────────

    fun loadValuationHomepage(): Single<ValuationLandingModule> = rxSingle(Dispatchers.IO) {
        // Same entry resolution as the sell page, but the raw content is passed through with no
        // "##" trimming and no https rewrite.
        val page = contentfulApi.getContentfulEntry(acceptLanguage, entryId = VALUATION_HOMEPAGE_ID).await()

        val entries = page.includes?.entry.orEmpty()
        val modules = mutableListOf<PageModule>()

        page.fields?.modules?.forEach { moduleRef ->
            val mod = entries.firstOrNull { it.id == moduleRef.sys?.id }

            val tabId = mod?.fields?.tabs?.firstOrNull()?.id
            val contentRefId = mod?.fields?.content?.sys?.id
            val refTabId = entries.firstOrNull { it.id == contentRefId }?.fields?.references?.firstOrNull()?.sys?.id
            val refId = entries.firstOrNull { it.id == contentRefId }?.fields?.references?.firstOrNull()?.id
            val title = mod?.fields?.title
                ?: entries.firstOrNull { it.id == tabId }?.fields?.title
                ?: entries.firstOrNull { it.id == refTabId }?.fields?.title
                ?: entries.firstOrNull { it.id == TEXT_FALLBACK_ENTRY_ID }?.fields?.title
            val subtitle = mod?.fields?.subtitle
                ?: entries.firstOrNull { it.id == tabId }?.fields?.subtitle
                ?: entries.firstOrNull { it.id == TEXT_FALLBACK_ENTRY_ID }?.fields?.subtitle
            val rawContent = mod?.fields?.content?.contentString
                ?: entries.firstOrNull { it.id == refTabId }?.fields?.content?.contentString
                ?: entries.firstOrNull { it.id == refId }?.fields?.content?.contentString
            val fallbackTitle = entries.firstOrNull { it.id == HOMEPAGE_FALLBACK_TITLE_ID }?.fields?.title

            // Every module reference yields exactly one ContentModule, even when nothing resolves
            // and all fields are empty.
            modules.add(ContentModule(title.orEmpty(), subtitle.orEmpty(), fallbackTitle.orEmpty(), rawContent.orEmpty()))
        }

        ValuationLandingModule(id = page.id.orEmpty(), content = modules)
    }

    // ── Search pages (dynamic content from Contentful) ────────────────────────

    fun loadRentPage(): Single<MobilePage> = loadSearchPage(RENT_PAGE_ENTRY_ID)

    /**
     * Like the rent and agents loaders, this only picks the entry id for the shared search page
     * loader.
     */
    fun loadSellPage(): Single<MobilePage> = loadSearchPage(SELL_PAGE_ENTRY_ID)

    fun loadAgentsPage(): Single<MobilePage> = loadSearchPage(AGENTS_PAGE_ENTRY_ID)

    /**
     * Shared search page loader. Builds `placesList` modules, either from their `searchReferences`
     * or from a plain `placeIds` list, and collects the search field placeholders and titles of the
     * tabs of `heroContainer`/`heroTab` entries.
     *
     * Resolves place details from the GIS backend and returns a ready-to-display [MobilePage].
     */
    private fun loadSearchPage(entryId: String): Single<MobilePage> = rxSingle(Dispatchers.IO) {
        val page = contentfulApi.getContentfulEntry(acceptLanguage, entryId = entryId).await()

        val placesLists = mutableListOf<PlacesListModule>()
        // A set so that a place shared by several lists is requested once; mutableSetOf keeps
        // insertion order for the request.
        val placesIds = mutableSetOf<String>()
        val textFilterPlaceholder = mutableListOf<String>()
        val tabTitles = mutableListOf<String>()
        val entries = page.includes?.entry.orEmpty()

        // With no modules, the result is an empty page, but the places request below is still sent
        // with an empty id list.
        page.fields?.modules.orEmpty().forEach { moduleRef ->
            val refs = mutableListOf<SearchReference>()
            val moduleId = moduleRef.sys?.id
            val mod = entries.firstOrNull { it.id == moduleId }
            val type = mod?.sys?.contentType?.sys?.id

            val id = mod?.id.orEmpty()
            val name = mod?.fields?.name
            val title = mod?.fields?.title.orEmpty()

            when {
                // Hero tabs are resolved by sys id. Blank placeholders and titles are skipped, and
                // the rest keep the order of the tabs. Hero entries add no module to the page.
                type == "heroContainer" || type == "heroTab" -> mod?.fields?.tabs?.mapNotNull { it.sys?.id }?.forEach { tabId ->
                    entries.firstOrNull { it.id == tabId }?.let { entry ->
                        entry.fields?.searchFieldPlaceholder?.let {
                            if (it.isNotBlank()) textFilterPlaceholder.add(it)
                        }
                        entry.fields?.title?.let {
                            if (it.isNotBlank()) tabTitles.add(it)
                        }
                    }
                }

                type == "placesList" -> {
                    val searchRefs = mod?.fields?.searchReferences
                    // searchReferences wins whenever it is non-null. An empty list gives an empty
                    // module and does not fall back to placeIds.
                    if (searchRefs != null) {
                        searchRefs.forEach { searchRef ->
                            val refId = searchRef.sys?.id
                            val entry = entries.firstOrNull { it.id == refId }
                            // An unresolved reference still adds a SearchReference with a blank
                            // place id. The id is not requested, and the reference is dropped
                            // later unless a returned place has a matching id.
                            val placeId = entry?.fields?.placeId.orEmpty()
                            val transactionType = entry?.fields?.transactionType
                            val propertyType = entry?.fields?.propertyType

                            refs.add(
                                SearchReference(
                                    placeId,
                                    transactionType = fromSlug(transactionType),
                                    propertyType = mapPropertyType(propertyType),
                                )
                            )

                            if (placeId.isNotBlank()) placesIds.add(placeId)
                        }
                    } else {
                        // Plain list of place ids, all searched as apartments.
                        mod?.fields?.placeIds?.let { ids ->
                            if (ids.isNotEmpty()) ids.forEach { placeId ->
                                refs.add(
                                    SearchReference(
                                        placeId = placeId,
                                        transactionType = TransactionType.Unknown,
                                        propertyType = listOf(PropertyType.ApartmentType),
                                    )
                                )
                                if (placeId.isNotBlank()) placesIds.add(placeId)
                            }
                        }
                    }
                }
            }

            // Added after the when so the references built above go into the module; only
            // placesList entries become modules.
            if (type == "placesList") placesLists.add(
                PlacesListModule(
                    id = id,
                    name = name,
                    title = title,
                    searchReferences = refs,
                )
            )
        }

        val placesRequest = PlacesRequestDto(placesIds.toList())
        // One batched GIS request for all lists; a failure here fails the whole page.
        val placesResponse = gisApi.getPlaces(placesRequest).await()
        val places = placesResponse.places

        // References whose place is missing from the response or has no name or image are removed.
        // The name comes from the first localization, and the remaining references keep their
        // order.
        val finalPlaceListModules = placesLists.map { placesListModule ->
            val finalRefs = mutableListOf<SearchReference>()
            placesListModule.searchReferences.forEach { ref ->
                val place = places.find { it.placeId == ref.placeId }
                val placeName = place?.localizations?.firstOrNull()?.name
                val imageUrl = place?.imageUrl

                if (placeName != null && imageUrl != null) {
                    finalRefs.add(
                        ref.copy(
                            name = placeName,
                            imageUrl = imageUrl,
                            searchTitle = placeName,
                        )
                    )
                }
            }

            placesListModule.copy(searchReferences = finalRefs)
        }

        // placesIds lists every requested id, including those whose references were just dropped.
        MobilePage(
            modules = finalPlaceListModules,
            placesIds = placesIds.toList(),
            searchBarHint = textFilterPlaceholder,
            title = tabTitles,
        )
    }

    // ── Homepage (places list, Contentful entry model) ────────────────────────

    fun loadHomepage(): Single<MobilePage> = rxSingle(Dispatchers.IO) {
        val pageId = "homepage"
        // Queries entries filtered by pageId and takes the first one that matches. If none
        // matches, the IOException becomes the Single's error.
        val response = contentfulApi.getContentfulEntries(acceptLanguage, fields = "pageId=$pageId").await()
        val page = response.entries.firstOrNull { it.pageId == pageId }
            ?: throw IOException("homepage not found")

        val placesIds = mutableSetOf<String>()
        // Only PlacesListDto modules contribute ids, and blank ids are not filtered out here,
        // unlike in the search page loader.
        page.modules.forEach { module ->
            when (module) {
                is PlacesListDto -> module.searchRefs.forEach { placesIds.add(it.placeId) }
            }
        }

        val request = PlacesRequestDto(placesIds.toList())
        val placesResponse = gisApi.getPlaces(request).await()
        val places = placesResponse.places

        // mapNotNull drops every module that is not a places list, so the homepage shows only
        // places lists.
        val module = page.modules.mapNotNull { module ->
            when (module) {
                is PlacesListDto -> PlacesListModule(
                    id = module.id,
                    title = module.title,
                    searchReferences = module.searchRefs.map {
                        val transactionType = mapTransactionType(it.transactionType)
                        val propertyType = mapPropertyType(it.propertyTypes)

                        val place = places.find { place -> place.placeId == it.placeId }
                        val placeName = place?.localizations?.firstOrNull()?.name
                        val imageUrl = place?.imageUrl

                        if (placeName != null && imageUrl != null) {
                            SearchReference(
                                placeId = it.placeId,
                                transactionType = transactionType,
                                propertyType = propertyType,
                                name = placeName,
                                imageUrl = imageUrl,
                                searchTitle = placeName,
                            )
                        } else {
                            // Places that are unresolved or incomplete yield null, and
                            // filterNotNull removes them below.
                            null
                        }
                    }.filterNotNull()
                )

                else -> null
            }
        }

        MobilePage(
            modules = module,
        )
    }

    /**
     * Only the exact string "rent" maps to Rent. Any other value, including null or "Rent",
     * becomes Sell.
     */
    private fun mapTransactionType(contentfulTransactionType: String?): TransactionType {
        return if (contentfulTransactionType == "rent") TransactionType.Rent else TransactionType.Sell
    }

    /**
     * Null and unknown values map to apartment plus house, the same as "apartment-house".
     */
    private fun mapPropertyType(contentfulPropertyType: String?): List<PropertyType> {
        return when (contentfulPropertyType) {
            "apartment-house" -> listOf(PropertyType.ApartmentType, PropertyType.HouseType)
            "house" -> listOf(PropertyType.HouseType)
            "commercial" -> listOf(PropertyType.CommercialGroundType)
            "apartment" -> listOf(PropertyType.ApartmentType)
            else -> listOf(PropertyType.ApartmentType, PropertyType.HouseType)
        }
    }

    /**
     * Fixed CMS entry ids. The sell landing page's custom parsing applies only while its module
     * entries keep these ids.
     */
    companion object {
        private const val VALUATION_HOMEPAGE_ID = "1uJtFQgi1gk17lh0r0ojNS"
        private const val SELL_HOMEPAGE_ID = "3kEpbAfJnu1oWF6IQKz0kQ"
        private const val SELL_PAGE_ENTRY_ID = "3TpngsqXjkfNcmuoPJi3Ml"
        private const val RENT_PAGE_ENTRY_ID = "1VJ7gYtWUssVv4sjqMUKwZ"
        private const val AGENTS_PAGE_ENTRY_ID = "3JsaiC2stU31DEwraXYyVG"

        private const val MODULE_ID_TOP_CONTENT = "4GnQz9Mh8IdArHB9ERbXAT"
        private const val MODULE_ID_SELL_TOP_IMAGES_2 = "CGq4XPbFrsyo2UI6LLmu7"
        private const val MODULE_ID_STEPS = "7C5mDtj7CSDGgD25gKxbld"
        private const val MODULE_ID_ABOUT = "4akokYFiOzXubIn0StWNoC"
        private const val MODULE_ID_SELL_CARDS = "7aNCjvpjv6OJ6IOVwNFUPL"
        private const val MODULE_ID_FAQ = "4zrzu8eQecYZBgZNvk8tEN"

        private const val HOMEPAGE_FALLBACK_TITLE_ID = "49zxW869hx5mwp7ERVvUJ8"
        private const val TEXT_FALLBACK_ENTRY_ID = "2ElNKaWAiPjNzargGogBtI"

        // Markdown / HTML parsing templates for hardcoded Contentful landing pages
        private const val MD_TITLE_DELIMITER = "##"
        private const val MD_HTTPS_TO_REPLACE = "src=\\\"//"
        private const val MD_HTTPS_REPLACEMENT = "src=\\\"https://"
        private const val MD_HTTPS = "https:"
        /**
         * The delimiters match exact whitespace and newlines, so reformatted CMS HTML yields no
         * split. The piece is then dropped and only the fallback can produce steps or cards.
         */
        private const val MD_STEPS_DELIMITER = "</div>\n  </div>\n</div>\n"
        private const val MD_CARDS_DELIMITER = "</div></div></div></div></div>"
        private const val MD_STEPS_DELIMITER_FALLBACK = "          </div>\n        </div>\n      </div>\n    </div>\n  </div>"
        private const val HTML_IMG_SRC_ATTR = "src=\""
        private const val HTML_ATTR_END = "\""
        /**
         * Marks the end of the card image URL, used in place of the plain closing quote that ends
         * step images.
         */
        private const val HTML_IMG_ALT_END = "\" alt="
        /**
         * Both step tags include the trailing newline, so the text taken is the next line up to
         * HTML_NEWLINE.
         */
        private const val HTML_STEP_TITLE_TAG = "<h2 class=\"display-6 mb-3\">\n"
        private const val HTML_STEP_DESC_TAG = "<div class=\"fs-3\">\n"
        private const val HTML_NEWLINE = "\n"
    }
}
