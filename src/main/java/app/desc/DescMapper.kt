/*
 * Builds the text blocks (full description, features, incentives, payment terms) shown for a
 * listing or a project, as a DescInfo of zero, one or two DescItemUi entries taken from the DTO's
 * per-language lists. Each function reads the current language from regionalSettingsHolder and
 * picks the entry in that language. It also picks an original-language entry in some other
 * two-letter language. The current-language entry goes first, and the original follows unless the
 * current entry is itself original. Listing variants take automaticTitle from
 * listing.automaticTitle, project variants prefer pickLocalizedText(project.automaticTitles), and
 * incentive variants look up a title per item's language.
 */
package app.desc

import app.locale.pickLocalizedText
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper
import com.solsaria.ui.details.desc.DescInfo
import com.solsaria.ui.details.desc.DescItemUi

/**
 * Maps listing.descriptionFull. A null or empty list gives a DescInfo with an empty item list.
 */
fun DtoMapper.listingLocalizedDesc(listing: ListingDto): DescInfo {
    // The language is read on every call, so a settings change takes effect at the next mapping.
    val currentLang = regionalSettingsHolder.settings.language
    val descriptionFull = listing.descriptionFull
    // find keeps only the first entry in the current language, so later duplicates in that
    // language are ignored.
    val descAtCurrLang = descriptionFull?.find { it.language == currentLang }
    // Only two-letter codes other than the current one qualify here, so an entry tagged "pt-BR"
    // can match the current language above but is never chosen as the fallback. distinctBy runs
    // before the isOriginal check and keeps the first entry per language, so an original entry
    // listed after a non-original one of the same language is dropped and cannot be picked.
    val descAtOriginalLanguage = descriptionFull
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            // The current-language item is added first, so it always comes before the
            // original-language item.
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = listing.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            // The check passes when there is no current-language entry or that entry is not
            // original. For example, with current "en" and entries [de original, en translated],
            // the result is [en, de]. If "en" were original, it would be just [en]. If there were
            // no "en" entry, it would be just [de]. The two items never share a language, because
            // the original search excludes the current one.
            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = listing.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Uses the same selection as listingLocalizedDesc, applied to project.descriptionFull. Both items
 * get the same title: pickLocalizedText(project.automaticTitles), or project.automaticTitle when
 * that returns null.
 */
fun DtoMapper.projectLocalizedDesc(project: ProjectDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descriptionFull = project.descriptionFull
    val descAtCurrLang = descriptionFull?.find { it.language == currentLang }
    val descAtOriginalLanguage = descriptionFull?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = pickLocalizedText(project.automaticTitles)
                        ?: project.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = pickLocalizedText(project.automaticTitles)
                            ?: project.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Uses the same selection, applied to listing.featuresFull. Both items carry
 * listing.automaticTitle.
 */
fun DtoMapper.listingFeaturesDesc(listing: ListingDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = listing.featuresFull?.find { it.language == currentLang }
    val descAtOriginalLanguage = listing.featuresFull
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = listing.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            // Adds the original-language features only when the current-language features are
            // missing or not marked original.
            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = listing.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Uses the same selection over project.featuresFull, with the project title fallback used by
 * projectLocalizedDesc.
 */
fun DtoMapper.projectFeaturesDesc(project: ProjectDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = project.featuresFull?.find { it.language == currentLang }
    val descAtOriginalLanguage = project.featuresFull
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = pickLocalizedText(project.automaticTitles)
                        ?: project.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = pickLocalizedText(project.automaticTitles)
                            ?: project.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Selects from listing.incentives.full, a list nested under incentives. A null incentives object,
 * or a null full list, yields an empty DescInfo.
 */
fun DtoMapper.listingIncentivesDesc(listing: ListingDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = listing.incentives?.full?.find { it.language == currentLang }
    // Finds the title independently of the text. A current-language text with no matching title
    // entry still produces an item, with a null automaticTitle.
    val titAtCurrLang = listing.incentives?.title?.find { it.language == currentLang }
    val descAtOriginalLanguage = listing.incentives?.full
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = titAtCurrLang?.text,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            // The original item's title is looked up in that item's own language, not the current
            // one, so each item's heading matches its text language.
            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = listing.incentives?.title?.find { it.language == nonNullLang.language }?.text,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * This is the same as listingIncentivesDesc for ProjectDto, and automaticTitles is not consulted.
 */
fun DtoMapper.projectIncentivesDesc(project: ProjectDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = project.incentives?.full?.find { it.language == currentLang }
    val titAtCurrLang = project.incentives?.title?.find { it.language == currentLang }
    // Uses the same two-letter, non-current, first-per-language filtering as the other mappers.
    val descAtOriginalLanguage = project.incentives?.full
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = titAtCurrLang?.text,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            // The original-language incentive item is dropped when the current-language incentive
            // text is already the original.
            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = project.incentives?.title?.find { it.language == nonNullLang.language }?.text,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Maps listing.paymentTerms, which is read directly as the per-language list, with no nested full
 * field. Both items carry listing.automaticTitle.
 */
fun DtoMapper.listingPaymentTermsDesc(listing: ListingDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = listing.paymentTerms?.find { it.language == currentLang }
    val descAtOriginalLanguage = listing.paymentTerms
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = listing.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = listing.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}

/**
 * Maps project.paymentTerms with the same selection. The title is
 * pickLocalizedText(project.automaticTitles), falling back to project.automaticTitle.
 */
fun DtoMapper.projectPaymentTermsDesc(project: ProjectDto): DescInfo {
    val currentLang = regionalSettingsHolder.settings.language
    val descAtCurrLang = project.paymentTerms?.find { it.language == currentLang }
    val descAtOriginalLanguage = project.paymentTerms
        ?.filter { it.language.length == 2 }
        ?.filter { it.language != currentLang }
        ?.distinctBy { it.language }
        ?.find { it.isOriginal }

    return DescInfo(
        buildList {
            descAtCurrLang?.let { nonNullLang ->
                DescItemUi(
                    language = nonNullLang.language,
                    automaticTitle = pickLocalizedText(project.automaticTitles)
                        ?: project.automaticTitle,
                    text = nonNullLang.text,
                )
            }?.let { add(it) }

            // At most one extra item is added here: the original-language payment terms, when the
            // current-language terms are absent or translated.
            descAtOriginalLanguage
                ?.takeIf { isOriginal -> descAtCurrLang?.isOriginal != true }
                ?.let { nonNullLang ->
                    DescItemUi(
                        language = nonNullLang.language,
                        automaticTitle = pickLocalizedText(project.automaticTitles)
                            ?: project.automaticTitle,
                        text = nonNullLang.text,
                    )
                }?.let { add(it) }
        }
    )
}
