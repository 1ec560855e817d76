/*
 * Draws one search-result card for a project, stacking an optional agent header, a gallery, a
 * fixed title, a description, a price, an optional list of unit rows with a "view all" link, and a
 * contact row. SERPCardProjectComposable lays these sections out top to bottom and hands its
 * callbacks down to them. UnitsSection draws one row per unit, showing a thumbnail, a formatted
 * price and a short info line. The item.source.incentives flag controls three things at once: the
 * background tint, whether the card body is clickable, and whether the contact row appears. A
 * debug overlay sits on top only in debug builds when serpShowIds is on.
 */
package app.serp.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import app.extensions.ThrowableUtils
import app.image.ImageCategory

import com.solsaria.R
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.compose.components.serp.PriceSection
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpProjectItemUI
import com.solsaria.utilities.coil.FilesApiUrl

import java.math.BigDecimal

/**
 * Taps on the card body report item.id to onProjectClick, except on incentive cards, where the
 * click is disabled; the nested "view all units" link handles its own taps.
 */
@Composable
fun SERPCardProjectComposable(
  item: SerpProjectItemUI,
  uiLocalizer: UiLocalizer,
  debugSettings: DebugSettingsHolder,
  onFavClick: (ListingIdWithClass, Boolean) -> Unit,
  onContactClick: (Long) -> Unit,
  onProjectClick: (Long) -> Unit,
  onToggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
  tourContactFormClickListener: (Long) -> Unit,
  displaySize: String,
  isFiltersChanged: Boolean,
  unitsViewListener: (Long) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Passed to the debug overlay as its card type, so a displaySize of "large" gives
  // "project:large".
  val debugKey = "project:$displaySize"
  // Non-incentive cards get Color.Transparent, so the backdrop box below draws nothing visible.
  val incentivesBackground =
    if (item.source.incentives) colorResource(id = R.color.incentives_background) else Color.Transparent

  // The outer Box stacks three layers in declaration order: the backdrop, the content column, then
  // the debug overlay on top.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .clickable(
        enabled = !item.source.incentives,
        onClick = { onProjectClick(item.id) },
      ),
  ) {
    // matchParentSize sizes this backdrop to the Box after the Column has been measured, without
    // changing that size; it is declared first so it draws beneath the content.
    Box(
      modifier = Modifier
        .matchParentSize()
        .background(incentivesBackground),
    )
    Column(
      modifier = Modifier.fillMaxWidth(),
    ) {
      Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_small)))

      // The agent header and the gap after it appear only when agentBlock is non-null.
      item.agentBlock?.let {
        AgentSection(
          agent = it,
          displaySize = displaySize,
          modifier = Modifier.padding(
            start = dimensionResource(R.dimen.space_small),
            end = dimensionResource(R.dimen.space_small),
          ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular)))
      }

      GallerySection(
        item = item,
        uiLocalizer = uiLocalizer,
        displaySize = displaySize,
        onFavClick = onFavClick,
      )
      Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular)))
      // The title comes from a fixed string resource rather than from item data, and is cut to one
      // line.
      Text(
        modifier = Modifier
          .padding(horizontal = dimensionResource(R.dimen.space_small)),
        text = stringResource(R.string.serp_unit_card_name),
        style = TextStyle(
          fontSize = 16.sp,
          lineHeight = 18.sp,
          color = colorResource(id = R.color.text_dark),
          fontWeight = FontWeight.Medium,
        ),
        textAlign = TextAlign.Center,
        maxLines = 1,
      )
      DescriptionSection(
        item = item,
        uiLocalizer = uiLocalizer,
        onToggleFiltersClick = onToggleFiltersClick,
        displaySize = displaySize,
        modifier = Modifier
          .padding(horizontal = dimensionResource(R.dimen.space_small)),
      )
      PriceSection(
        item = item,
        uiLocalizer = uiLocalizer,
        modifier = Modifier
          .padding(horizontal = dimensionResource(R.dimen.space_small)),
      )

      // A null units list adds nothing, not even the spacer. An empty list adds only the spacer. A
      // non-empty list adds the rows, the link and their spacers.
      item.source.units?.let { units ->
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular)))
        if (units.isNotEmpty()) {
          UnitsSection(
            units = units,
            uiLocalizer = uiLocalizer,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.space_small)),
          )
          Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular)))
          // The "view all units" link reports the project's item.id, not a unit's id, to
          // unitsViewListener.
          Text(
            text = stringResource(R.string.serp_view_all_units),
            style = TextStyle(
              fontSize = 14.sp,
              lineHeight = 21.sp,
              fontWeight = FontWeight.SemiBold,
              color = colorResource(id = R.color.price_main),
            ),
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
              .padding(horizontal = dimensionResource(R.dimen.space_small))
              .fillMaxWidth()
              .clickable { unitsViewListener(item.id) },
          )
          Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular)))
        }
      }

      // Incentive cards show a small spacer instead of the contact section, which matches their
      // disabled card click.
      if (item.source.incentives) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_small)))
      } else {
        ContactButtonSection(
          item = item,
          onFavoriteClick = onFavClick,
          onContactClick = onContactClick,
          modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.space_small)),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_regular_large)))
      }
    }

    // The overlay is drawn only when both the debug-build check and the serpShowIds setting pass.
    // Because it comes last in the Box, it draws over the card content.
    if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
      DebugListingIdOverlay(
        item = item,
        cardType = debugKey,
      )
    }
  }
}

/**
 * Composes every unit in list order, with no cap on how many. The Column is not lazy, so a long
 * list composes all its rows at once.
 */
@Composable
fun UnitsSection(
  units: List<ListingDetails>,
  uiLocalizer: UiLocalizer,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentSize(),
  ) {
    // The price text comes from an exhaustive match on displayPrice. PriceAmount turns the amount
    // into a BigDecimal through its string form (an amount of 250000 becomes BigDecimal("250000"))
    // and formats it with formatCurrency and the price's currency. PriceString shows its text as
    // given, and Hidden shows the na_units_price resource.
    units.forEach { details ->
      val priceText = when (val price = details.displayPrice) {
        is DisplayPriceDetails.PriceAmount -> uiLocalizer.formatCurrency(
          BigDecimal(price.mainPrice.amount.toString()), price.mainPrice.currency
        )

        is DisplayPriceDetails.PriceString -> price.priceString
        is DisplayPriceDetails.Hidden -> stringResource(R.string.na_units_price)
      }
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = dimensionResource(R.dimen.space_micro))
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.fillMaxWidth()
        ) {
          // The thumbnail uses the first image URL; a null or empty image list gives an empty
          // string. The same placeholder painter is used while loading and on error, and Crop
          // fills the fixed 58 by 40 dp box.
          AsyncImage(
            model = FilesApiUrl(
              url = details.imageUrlList?.firstOrNull().orEmpty(),
              category = ImageCategory.UNIT
            ),
            contentDescription = details.title ?: "Unit image",
            modifier = Modifier
              .size(width = 58.dp, height = 40.dp)
              .clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(R.drawable.im_details_placeholder),
            error = painterResource(R.drawable.im_details_placeholder),
            contentScale = ContentScale.Crop
          )
          Spacer(modifier = Modifier.width(8.dp))
          // weight(1f) gives the text column the width left after the thumbnail and the 8 dp gap,
          // so long prices and info lines are cut with an ellipsis instead of pushing the row
          // wider.
          Column(
            modifier = Modifier.weight(1f)
          ) {
            Text(
              text = priceText,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
              style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.green_main)
              ),
              textAlign = TextAlign.Center,
            )
            // The secondary line is skipped when shortInfo or its string is null, empty or only
            // whitespace, so such units show only their price.
            val shortInfo = details.shortInfo?.unitSerpInfoString
            if (!shortInfo.isNullOrBlank()) {
              Text(
                text = shortInfo,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                  fontSize = 13.sp,
                  lineHeight = 18.sp,
                  fontWeight = FontWeight.Normal,
                  color = colorResource(R.color.text_secondary)
                ),
                textAlign = TextAlign.Center,
              )
            }
          }
        }
      }
    }
  }
}
