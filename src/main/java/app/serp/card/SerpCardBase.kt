/*
 * Draws one search-result listing card, plus a debug overlay and a formatter for relative times.
 * SERPCardBaseComposable picks a layout. On "lg" and "xl" screens it builds a wide row with the
 * gallery beside the details. Every other case gets a vertical stack. Both layouts call the same
 * sections and pass the click callbacks down to them. The listing's isArchived flag is read
 * throughout the card: it sets the background tint, turns the card's tap off and swaps the contact
 * buttons for a small spacer. timeAgoToString turns a TimeAgo into a localized plural phrase.
 */
package app.serp.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.extensions.ThrowableUtils
import com.solsaria.R
import com.solsaria.features.category.domain.Category
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.TimeAgo
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.compose.components.serp.PriceSection
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpItem
import com.solsaria.ui.search.list.SerpListingItemUI
import ui.resources.colorResource
import ui.resources.dimensionResource
import ui.resources.pluralStringResource
import java.util.concurrent.TimeUnit

/**
 * Composable, изображающая слоты объявлений в SERP (поисковой выдаче).
 *
 * @param item определяет, каким содержанием будет наполнен блок
 * @param onFavClick добавить в избранное
 * @param onContactClick клик по кнопке связи
 * @param onListingClick клик на объявление
 * @param onToggleFiltersClick переключение фильтров
 * @param modifier [Modifier].
 */
@Composable
fun SERPCardBaseComposable(
    item: SerpListingItemUI,
    uiLocalizer: UiLocalizer,
    debugSettings: DebugSettingsHolder,
    onFavClick: (ListingIdWithClass, Boolean) -> Unit,
    onContactClick: (Long) -> Unit,
    onListingClick: (Long) -> Unit,
    onToggleFiltersClick: (
        categories: List<RepoValue>,
        repoFlatValues: List<RepoValue>,
        repoTree: List<RepoValue>
    ) -> Unit,
    tourContactFormClickListener: (Long) -> Unit,
    displaySize: String,
    isFavoriteFlag: Boolean,
    modifier: Modifier = Modifier,
) {
    // Фон карточки зависит от флага объявления
    val categoryString = "${item.category.name}:$displaySize"
    // Archived listings are tinted with the serp_list_item_vip_bg_color resource. All others stay
    // transparent, so the list behind the card shows through.
    val backgroundColor = if (item.source.isArchived) colorResource(
        id = R.color.serp_list_item_vip_bg_color
    ) else Color.Transparent
    // Для больших экранов: галерея слева, детали справа
    if (displaySize in listOf("lg", "xl") &&
        item.category !is Category.ElitCategory &&
        item.category !is Category.LuxuryCategory
    ) {
        // The wide row is used only when displaySize is exactly "lg" or "xl" and the category is
        // neither ElitCategory nor LuxuryCategory. For example, "md", or a LuxuryCategory item on
        // "xl", falls through to the stacked Box layout below.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(enabled = !item.source.isArchived) {
                    // The tap is disabled for archived listings, so onListingClick fires only for
                    // active ones and receives the listing id. Here padding comes before
                    // background in the chain, so the tint fills only the area inside the vertical
                    // padding, unlike the stacked layout.
                    onListingClick(item.listingId)
                }
                .wrapContentHeight()
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_small),
                )
                .background(
                    color = backgroundColor,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gallery column is capped at 300.dp wide and spaced from both sides, leaving the
            // rest of the row to the details column.
            Box(
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_small),
                        end = dimensionResource(id = R.dimen.spacing_small),
                    )
            ) {
                GallerySection(
                    item = item,
                    uiLocalizer = uiLocalizer,
                    displaySize = displaySize,
                    onFavClick = onFavClick,
                )
            }

            // weight(1f) gives this column whatever row width the gallery and any debug overlay
            // leave. SpaceBetween pushes the agent block to the top and the price group to the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_small),
                        end = dimensionResource(id = R.dimen.spacing_small),
                    ),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The agent block and its trailing spacer appear together, so a listing without an
                // agent leaves no empty gap.
                if (item.agentBlock != null) {

                    AgentSection(
                        agent = item.agentBlock,
                        displaySize = displaySize,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium)))
                }

                // BottomStart alignment keeps the price, description and contact group anchored to
                // the bottom of the details column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        PriceSection(
                            item = item,
                            uiLocalizer = uiLocalizer,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        DescriptionSection(
                            item = item,
                            uiLocalizer = uiLocalizer,
                            onToggleFiltersClick = onToggleFiltersClick,
                            displaySize = displaySize,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        // Archived listings show no contact buttons. A smaller spacer
                        // (spacing_small instead of spacing_medium_large) closes the card instead.
                        if (!item.source.isArchived) {
                            ContactButtonSection(
                                item = item,
                                onFavoriteClick = onFavClick,
                                onContactClick = onContactClick,
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium_large)))
                        } else {
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_small)))
                        }
                    }
                }
            }
            // The overlay needs both a debug build and the serpShowIds setting. Its cardType is
            // the category name joined to displaySize, such as "<name>:lg". As a third Row child
            // it sits to the right of the details column, which then shrinks because weighted
            // children get only the leftover width.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                DebugListingIdOverlay(item = item, cardType = categoryString)
            }
        }
    } else {
        // This is the stacked layout: agent, gallery, price, description and contacts, top to
        // bottom.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clickable(enabled = !item.source.isArchived) {
                    onListingClick(item.listingId)
                }
        ) {
            // One shared padding modifier is applied to every section except the gallery. That
            // lets the gallery run edge to edge while the text lines up on both sides.
            val horizontalPadding = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_small),
                    end = dimensionResource(id = R.dimen.spacing_small),
                )

            // Declared first so it draws beneath the column. matchParentSize takes the parent Box
            // size, which the column sets, so the tint covers the whole card, padding included.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = backgroundColor
                    )
            )

            // This column sets the outer Box's size, which the tint layer above then matches.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A top spacer separates this card from the previous item in the list.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_small)))

                if (item.agentBlock != null) {
                    AgentSection(
                        agent = item.agentBlock,
                        displaySize = displaySize,
                        modifier = horizontalPadding
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium)))
                }

                // The gallery gets no horizontal padding, so it spans the full card width.
                GallerySection(
                    item = item,
                    uiLocalizer = uiLocalizer,
                    displaySize = displaySize,
                    onFavClick = onFavClick,
                )

                // This spacer separates the gallery from the price block.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium)))

                PriceSection(
                    item = item,
                    uiLocalizer = uiLocalizer,
                    modifier = horizontalPadding
                )

                DescriptionSection(
                    item = item,
                    uiLocalizer = uiLocalizer,
                    onToggleFiltersClick = onToggleFiltersClick,
                    displaySize = displaySize,
                    modifier = horizontalPadding
                )

                // The archived branch mirrors the wide layout: no contact buttons, and a smaller
                // closing spacer.
                if (!item.source.isArchived) {
                    ContactButtonSection(
                        item = item,
                        onFavoriteClick = onFavClick,
                        onContactClick = onContactClick,
                        modifier = horizontalPadding,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium_large)))
                } else {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_small)))
                }
            }
            // As the Box's last child, the overlay is drawn on top of the card at its top-start
            // corner.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                DebugListingIdOverlay(item = item, cardType = categoryString)
            }

        }
    }

}

/**
 * Shows a debug label built from the item id, the category name and id, the card type string, and
 * extra info. Listing items add their publication date and duration on separate lines. Any other
 * SerpItem adds the word "project". The white background at 70% alpha, with black text, keeps the
 * label readable over images.
 */
@Composable
fun DebugListingIdOverlay(
    item: SerpItem,
    cardType: String,
) {
    // For a SerpListingItemUI the info takes two lines, "pub:" followed by the date and "pubDur:"
    // followed by the duration. Any other item gets the single word "project".
    val info = if (item is SerpListingItemUI) {
        "pub:${item.source.publicationDate}\npubDur:${item.source.publicationDuration}"
    } else {
        "project"
    }
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(top = 8.dp)
            .background(Color.White.copy(alpha = 0.70f), MaterialTheme.shapes.small),
        contentAlignment = Alignment.TopStart
    ) {
        // The label's lines are separated with "\n" and capped by maxLines.
        Text(
            text = "${item.id}\n${item.category.name} (${item.category.id})\n$cardType\n$info",
            modifier = Modifier.padding(4.dp),
            color = Color.Black,
            maxLines = 5,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Picks a plural resource by time unit and formats it with the count. For example, a count of 3
 * with TimeUnit.HOURS uses pattern_time_ago_hour, with 3 both choosing the plural form and filling
 * the pattern.
 */
@Composable
fun timeAgoToString(timeAgo: TimeAgo): String {

    // The count is converted to Int once and passed twice: as the quantity that selects the plural
    // form and as the format argument.
    val count = timeAgo.count.toInt()
    val timeUnit = timeAgo.timeUnit

    // Only MINUTES, HOURS and DAYS are mapped. Any other unit, such as SECONDS, returns an empty
    // string, so callers get no text rather than an error.
    return when (timeUnit) {
        TimeUnit.MINUTES -> pluralStringResource(
            id = R.plurals.pattern_time_ago_minute,
            count = count,
            count
        )

        TimeUnit.HOURS -> pluralStringResource(
            id = R.plurals.pattern_time_ago_hour,
            count = count,
            count
        )

        TimeUnit.DAYS -> pluralStringResource(
            id = R.plurals.pattern_time_ago_day,
            count = count,
            count
        )


        else -> ""
    }
}
