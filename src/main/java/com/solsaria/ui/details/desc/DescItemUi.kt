package com.solsaria.ui.details.desc

/**
 * Only title may be null; language and text are always required.
 */
data class DescItemUi(
    val language: String,
    val title: String?,
    val text: String
)
