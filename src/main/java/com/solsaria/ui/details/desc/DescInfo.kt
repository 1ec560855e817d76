package com.solsaria.ui.details.desc

/**
 * A text block of the details (description, features, incentives, payment terms): one item per
 * language shown, the current language first.
 */
data class DescInfo(val items: List<DescItemUi>)
