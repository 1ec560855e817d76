/*
 * Renders the text block of a search result card: an optional one-line title, a one-line address,
 * a two-line short info for every category except the project category, and a hint when the item
 * lacks some requested filter values. The three nullable missing-value lists are turned into empty
 * lists when null, joined into one text run, and passed back through the callback when the
 * trailing toggle span is tapped. Vertical gaps between rows are fixed-height boxes.
 */
package app.serp.card

import ui.resources.colorResource
import ui.resources.dimensionResource
import app.args.formattedStringResource

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solsaria.R
import com.solsaria.features.category.domain.Category
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.search.list.SerpItem

/**
 * The only outward action is onToggleFiltersClick, which receives the missing amenities, views and
 * view types in that order.
 */
@Composable
fun DescriptionSection(
    item: SerpItem,
    uiLocalizer: UiLocalizer,
    onToggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
    displaySize: String,
    modifier: Modifier = Modifier
) {
    val titleStyle = TextStyle(
        color = colorResource(id = R.color.gray_main),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp
    )
    val bodyStyle = TextStyle(
        color = colorResource(id = R.color.gray_main),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = dimensionResource(id = R.dimen.micro_padding),
                end = 0.dp,
                bottom = 0.dp
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrBlank rules out null, empty and whitespace-only titles, so the non-null
        // assertion below cannot fail; with no title the column starts with the spacer.
        if (!item.title.isNullOrBlank()) {
            Text(
                text = item.title!!,
                textAlign = TextAlign.Start,
                style = bodyStyle,
                maxLines = 1
            )
        }
        Box(
            modifier = Modifier.height(dimensionResource(id = R.dimen.mini_padding))
        )
        Text(
            text = item.address,
            textAlign = TextAlign.Start,
            style = bodyStyle,
            maxLines = 1
        )
        // Project-category items skip both the spacer and the short info, so the address becomes
        // the last plain row.
        if (item.category != Category.ProjectCategory) {
            Box(
                modifier = Modifier.height(dimensionResource(id = R.dimen.mini_padding))
            )
            Text(
                text = item.shortInfo,
                textAlign = TextAlign.Start,
                style = bodyStyle,
                maxLines = 2
            )
        }

        // Filter values the item doesn't match
        val missingAmenities = item.missingAmenities ?: emptyList()
        val missingViews = item.missingViews ?: emptyList()
        val missingViewTypes = item.missingViewTypes ?: emptyList()

        // True if any list has an entry; when all three are empty, nothing below is composed, not
        // even the spacer.
        val hasMissingFilters = missingAmenities.isNotEmpty() || missingViews.isNotEmpty() || missingViewTypes.isNotEmpty()

        if (hasMissingFilters) {
            Box(
                modifier = Modifier.height(dimensionResource(id = R.dimen.mini_padding))
            )

            val prefixText = formattedStringResource(resId = R.string.missing_filters_hint) + ": "
            // The order here is amenities, then view types, then views, unlike the callback order.
            // Every missing view type adds the same generic string, so two missing view types show
            // that text twice. Example: amenities Pool and Gym plus one view Sea give "Pool, Gym,
            // " followed by the view string formatted with Sea.
            val missingItemsText = mutableListOf<String>().apply {
                addAll(missingAmenities.map { it.repoName })
                addAll(missingViewTypes.map { formattedStringResource(resId = R.string.view_type) })
                addAll(missingViews.map { formattedStringResource(resId = R.string.view, it.repoName) })
            }.joinToString(", ")
            val toggleText = formattedStringResource(resId = R.string.toggle_missing)

            val annotatedString = buildAnnotatedString {
                append(prefixText)
                // Each index is read from the builder's length before and after an append, so the
                // style covers exactly the appended run; the space added at 129 stays unstyled.
                val missingItemsStartIndex = length
                append(missingItemsText)
                val missingItemsEndIndex = length
                addStyle(
                    SpanStyle(
                        color = Color.Gray,
                        textDecoration = TextDecoration.Underline
                    ),
                    missingItemsStartIndex,
                    missingItemsEndIndex
                )

                append(" ")
                // The same start and end bound both the toggle styling and the click annotation,
                // so the styled text and the tappable area cover identical characters.
                val toggleStartIndex = length
                append(toggleText)
                val toggleEndIndex = length
                addStyle(
                    SpanStyle(
                        color = Color(0xFF00878E),
                        fontWeight = FontWeight.Medium
                    ),
                    toggleStartIndex,
                    toggleEndIndex
                )

                // Marks the toggle text as the clickable part
                addStringAnnotation(
                    tag = "TOGGLE_MISSING",
                    annotation = "toggle",
                    start = toggleStartIndex,
                    end = toggleEndIndex
                )
            }

            // onClick reports a character offset; querying annotations with start and end both
            // equal to it returns only those covering that character, so taps on the prefix or the
            // missing names do nothing.
            ClickableText(
                text = annotatedString,
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onTertiaryContainer),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(
                        tag = "TOGGLE_MISSING",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        onToggleFiltersClick(missingAmenities, missingViews, missingViewTypes)
                    }
                }
            )
        }
    }
}
