package com.solsaria.ui.details.desc

/**
 * Only the title may be null; language and text are always required.
 */
data class DescItemUi(
    val language: String,
    val automaticTitle: String?,
    val text: String
) {
    val title: String? get() = automaticTitle
}
