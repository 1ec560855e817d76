/*
 * Renders a search result's price: the main price on top and, when a price change exists, the
 * reconstructed previous price struck through beside a signed change amount. The main text comes
 * from the item's display price variant. Change data exists only for amount prices, and it both
 * fills the second row and picks its colours.
 */
package com.solsaria.ui.compose.components.serp

import androidx.compose.ui.res.colorResource
import com.solsaria.R

import app.args.formattedStringResource

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solsaria.features.category.domain.Category
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.DisplayPriceSerp.PriceAmount
import com.solsaria.model.entity.DisplayPriceSerp.PriceString
import com.solsaria.ui.search.list.SerpItem

import java.math.BigDecimal

/**
 * Composable function to display the price section of a search result item
 */
@Composable
fun PriceSection(
	item: SerpItem,
	uiLocalizer: UiLocalizer,
	modifier: Modifier = Modifier,
) {
	// Project items return before any composition, so they take up no space at all.
	if (item.category == Category.ProjectCategory) {
		return
	}
	
	val mainPriceTextStyle = TextStyle(
		color = colorResource(R.color.black),
		fontSize = 20.sp,
		fontWeight = FontWeight.SemiBold
	)
	val oldPriceTextStyle = TextStyle(
		color = colorResource(R.color.old_price),
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		lineHeight = 22.sp
	)
	
	val priceChangeStyle = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.SemiBold,
		lineHeight = 22.sp
	)
	
	val adDisplayPrice = item.displayPrice
	
	// A null display price still renders the main Text, just with empty content. Amounts are
	// converted through their string form into BigDecimal before currency formatting.
	val mainPricePart: String = when (adDisplayPrice) {
		is PriceAmount -> uiLocalizer.formatCurrency(
			BigDecimal(adDisplayPrice.mainPrice.amount.toString()),
			adDisplayPrice.mainPrice.currency
		)
		
		is PriceString -> adDisplayPrice.priceString
		is DisplayPriceSerp.Hidden -> formattedStringResource(R.string.ad_property_price_on_request)
		null -> ""
	}
	
	val fontColor = mainPriceTextStyle.color
	var pricePartColor = fontColor
	var priceDropChangePartColor = priceChangeStyle.color
	var showPriceDropChangeViews = false
	var priceDropChangePart: String? = null
	var priceChangePartOld: String? = null
	
	// The earlier price is derived from the current price and the change. Example: main 950 with a
	// dropped change of 50 gives an old price of 1000 and "-50". Main 1050 with a non-dropped
	// change of 50 gives 1000 and "+50".
	if (adDisplayPrice is PriceAmount) {
		if (adDisplayPrice.priceChange != null) {
			val priceChange = adDisplayPrice.priceChange
			// Only an explicit true counts as a drop; a null isDropped is handled as a rise.
			val isDrop = priceChange.isDropped == true
			val resultPrice = if (isDrop) {
				adDisplayPrice.mainPrice.amount + priceChange.amount
			} else {
				adDisplayPrice.mainPrice.amount - priceChange.amount
			}
			
			showPriceDropChangeViews = true
			
			priceChangePartOld = uiLocalizer.formatCurrency(
				BigDecimal(resultPrice.toString()),
				priceChange.currency
			)
			// The old price goes through formatCurrency, but the delta uses formatAmount, and both
			// use the change's currency rather than the main price's.
			val delta = uiLocalizer.formatAmount(
				BigDecimal(priceChange.amount.toString()), priceChange.currency
			)
			
			priceDropChangePart = if (priceChange.isDropped == true) {
				"-$delta"
			} else {
				"+$delta"
			}
			
			if (priceChange.isDropped == true) {
				pricePartColor = colorResource(R.color.black)
				// A drop and a rise differ only in the colour of the change text.
				priceDropChangePartColor = colorResource(R.color.price_drop)
			} else {
				pricePartColor = colorResource(R.color.black)
				priceDropChangePartColor = colorResource(R.color.new_price)
			}
		}
	}
	
	Row(
		modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
	) {
		// The weighted column takes the row's remaining width, so maxLines keeps each price on one
		// line within it.
		Column(modifier = Modifier.weight(1f)) {
			Text(
				text = mainPricePart,
				style = mainPriceTextStyle.copy(color = pricePartColor),
				textAlign = TextAlign.Center,
				maxLines = 1
			)
			// Both strings are set together with the flag, so this second row appears exactly when
			// a price change was present.
			if (showPriceDropChangeViews && priceDropChangePart != null && priceChangePartOld != null) {
				Row(
					verticalAlignment = Alignment.CenterVertically,
					modifier = Modifier
				) {
					Text(
						text = priceChangePartOld,
						style = oldPriceTextStyle.copy(
							color = colorResource(R.color.old_price),
							textDecoration = TextDecoration.LineThrough
						),
						textAlign = TextAlign.Center,
						maxLines = 1
					)
					Spacer(modifier = Modifier.width(6.dp))
					Text(
						text = priceDropChangePart,
						style = priceChangeStyle.copy(color = priceDropChangePartColor),
						textAlign = TextAlign.Center,
						maxLines = 1
					)
				}
			}
		}
	}
}
