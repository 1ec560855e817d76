/*
 * Builds the action row of a search result card from one SerpItem: a favorite button and, unless
 * showSecondaryButton is false, a contact button. Labels and icons are chosen from item.isFavorite
 * and item.category each time the function composes. Clicks only pass the item's data up through
 * the two callbacks, and the function holds no state of its own. So the heart icon and its label
 * change only when the caller passes in an updated item.
 */
package app.serp.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.buttonPadding
import com.solsaria.R
import com.solsaria.features.category.domain.Category
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.ui.search.list.SerpItem

/**
 * Sekcia s kontaktným tlačidlom a tlačidlom na oblúbené položky
 */
@Composable
fun ContactButtonSection(
    item: SerpItem,
    onFavoriteClick: (ListingIdWithClass, Boolean) -> Unit,
    onContactClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
    showSecondaryButton: Boolean = true
) {
    // Both buttons have a transparent container. The favorite button draws its icon and text in
    // the theme's primary color, while the contact button uses onPrimary.
    val primaryColor = MaterialTheme.colorScheme.primary

    val primaryTextColor = MaterialTheme.colorScheme.onPrimary

    // The label and the heart drawable both depend on isFavorite, so they always switch together.
    val favoriteText = if (item.isFavorite)
        stringResource(id = R.string.saved_in_favs)
    else
        stringResource(id = R.string.save_in_favs)

    val favoriteIcon = painterResource(
        id = if (item.isFavorite)
            R.drawable.ic_heart_c
        else
            R.drawable.ic_heart
    )

    // Only Category.ProjectCategory gets the check_project label, and every other category gets
    // the plain contact label. The icon is ic_contact in both cases.
    val contactText = if (item.category == Category.ProjectCategory)
        stringResource(id = R.string.check_project)
    else
        stringResource(id = R.string.contact)


    // The Row below measures its height as the smallest intrinsic height that fits its tallest
    // child, using IntrinsicSize.Min. Each button's fillMaxHeight then stretches to that height,
    // so both buttons stay the same height even if one label wraps.
    val contactIcon = painterResource(id = R.drawable.ic_contact)

    // Row container for buttons
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Save/Favorite Button
        TextButton(
            onClick = {
                onFavoriteClick(
                    ListingIdWithClass(item.id, item.listingClass),
                    item.isFavorite
                )
            },
            modifier = Modifier
                .wrapContentSize()
                .fillMaxHeight(),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = primaryColor
            ),
            contentPadding = buttonPadding()
        ) {
            // A click sends the item's id and listingClass together with the current isFavorite
            // value, which is the state before the toggle, so the caller decides whether to add or
            // remove. The 16.dp icon has no content description because the text beside it carries
            // the meaning.
            Icon(
                painter = favoriteIcon,
                contentDescription = null,
                modifier = Modifier
                    .height(16.dp)
                    .width(16.dp),
                tint = primaryColor
            )

            // Add small spacing between icon and text
            Spacer(modifier = Modifier.width(8.dp))

            // Button text
            Text(
                text = favoriteText,
                color = primaryColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // When showSecondaryButton is false, only the favorite button remains. spacedBy(20.dp)
        // then adds no gap, because spacing only goes between children.
        if(showSecondaryButton) {
            // The contact click passes only item.id, so the callback gets neither the listing
            // class nor the category that chose the label.
            TextButton(
                onClick = {
                    onContactClick(item.id)
                },
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxHeight(),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = primaryTextColor
                ),
                contentPadding = buttonPadding()
            ) {
                // Button icon
                Icon(
                    painter = contactIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp),
                    tint = primaryTextColor
                )

                // Add small spacing between icon and text
                Spacer(modifier = Modifier.width(8.dp))

                // Button text
                Text(
                    text = contactText,
                    color = primaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

}
