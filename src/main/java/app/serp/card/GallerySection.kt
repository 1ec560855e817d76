/*
 * Draws the image area of a search-result card and picks its layout from three inputs: how many
 * image URLs the item has, the displaySize string, and the listing's category. With no images it
 * shows a placeholder icon, and with one it shows a single cropped image. With several images,
 * "lg" and "xl" get a looping pager with position dots, while other sizes get a horizontally
 * scrolling row of images. On wide sizes, Elit, Project and Luxury listings get a larger pager
 * plus two preview tiles that follow the pager's current page. Every branch draws GalleryOverlays
 * last, inside a Box, so the badges sit above the images.
 */
package app.serp.card

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.args.formattedStringResource
import app.image.ImageCategory
import app.pager.calculateCurrentOffsetForPage
import ui.resources.colorResource
import ui.resources.dimensionResource
import coil3.compose.AsyncImage
import com.solsaria.R
import com.solsaria.features.category.domain.Category.BasicCategory
import com.solsaria.features.category.domain.Category.BasicPlusCategory
import com.solsaria.features.category.domain.Category.ElitCategory
import com.solsaria.features.category.domain.Category.LuxuryCategory
import com.solsaria.features.category.domain.Category.PremiumCategory
import com.solsaria.features.category.domain.Category.PremiumGaCategory
import com.solsaria.features.category.domain.Category.PremiumPlusCategory
import com.solsaria.features.category.domain.Category.ProjectCategory
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.ui.search.list.SerpItem
import com.solsaria.utilities.coil.FilesApiUrl
import kotlin.math.absoluteValue

/**
 * displaySize is compared only against the literals "xs", "sm", "lg" and "xl". Any other value
 * takes the non-"lg"/"xl" paths, and in the multi-image scrolling row it falls through to the 4:3
 * ratio.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun GallerySection(
    item: SerpItem,
    uiLocalizer: UiLocalizer,
    displaySize: String,
    onFavClick: (ListingIdWithClass, Boolean) -> Unit
) {
    // Holds the same entries as imageUrls, except that an empty list becomes one fallback URL. The
    // pager count and the scrolling row read this list, while most branches index imageUrls
    // directly.
    val images = item.imageUrls.ifEmpty { listOf("http://res.media.example/no-image") }
    // Shared by the placeholder, single-image and scrolling-row tiles. The pager branches
    // hard-code the same 12.dp in their own shapes.
    val cornerRadius = 12.dp

    // Three cases follow: no URLs, exactly one URL, and two or more URLs.
    if (item.imageUrls.isEmpty()) {
        // A fixed-size box is used only on "lg"/"xl" and only for categories other than Elit,
        // Project and Luxury. Every other case gets a full-width box with side padding.
        if (listOf("lg", "xl").contains(displaySize) && item.category !is ElitCategory &&
            item.category !is ProjectCategory && item.category !is LuxuryCategory) {
            // 300.dp times 3/4 gives 225.dp, a 4:3 landscape box that matches the aspectRatio(4f /
            // 3f) used by the full-width variant.
            val (imageAreaWidth, imageAreaHeight) = run {
                val width = 300.dp
                width to (width * (3f / 4f))
            }
            // clip comes before background so the border colour is painted inside the rounded
            // shape rather than as a square behind it.
            Box(
                modifier = Modifier
                    .width(imageAreaWidth)
                    .height(imageAreaHeight)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(colorResource(id = R.color.border))
                    .graphicsLayer { clip = true },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.image_svgrepo_com),
                    contentDescription = "No Image",
                    modifier = Modifier.size(48.dp),
                    tint = Color.Gray
                )
                // GalleryOverlays aligns its own row to TopStart, so it ignores this box's Center
                // alignment and sits in the corner.
                GalleryOverlays(
                    item = item,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.screen_padding_start))
                )
            }
        } else {
            // padding is applied before fillMaxWidth, so the width is what remains after the side
            // padding. aspectRatio then derives the height from that width; for example, a 328 dp
            // wide box becomes 246 dp tall.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.screen_padding),
                        end = dimensionResource(id = R.dimen.screen_padding)
                    )
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(colorResource(id = R.color.border)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.image_svgrepo_com),
                    contentDescription = "No Image",
                    modifier = Modifier.size(48.dp),
                    tint = Color.Gray
                )
                GalleryOverlays(
                    item = item,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.screen_padding_start))
                )
            }
        }
    } else if (item.imageUrls.size == 1) {
        // Uses the same layout rule as the empty case, so a single image occupies exactly the box
        // the placeholder would.
        if (listOf("lg", "xl").contains(displaySize) && item.category !is ElitCategory &&
            item.category !is ProjectCategory && item.category !is LuxuryCategory
        ) {
            val (imageAreaWidth, imageAreaHeight) = run {
                val width = 300.dp
                width to (width * (3f / 4f))
            }
            // The surfaceContainerHigh background shows behind the image area until AsyncImage has
            // something drawn.
            Box(
                modifier = Modifier
                    .width(imageAreaWidth)
                    .height(imageAreaHeight)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .graphicsLayer { clip = true },
                contentAlignment = Alignment.TopStart
            ) {
                // FilesApiUrl wraps the raw URL together with the LISTING category and serves as
                // the Coil model. Crop fills the whole box and trims whatever overflows.
                AsyncImage(
                    model = FilesApiUrl(url = item.imageUrls.first(), category = ImageCategory.LISTING),
                    contentDescription = "Listing Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                GalleryOverlays(
                    item = item,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.screen_padding_start))
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.screen_padding),
                        end = dimensionResource(id = R.dimen.screen_padding)
                    )
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = FilesApiUrl(url = item.imageUrls.first(), category = ImageCategory.LISTING),
                    contentDescription = "Listing Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                GalleryOverlays(
                    item = item,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.screen_padding_start))
                )
            }
        }
    } else {
        // This branch handles two or more images. On "lg"/"xl" it uses a pager; on every other
        // size it uses the scrolling row further below.
        if (listOf("lg", "xl").contains(displaySize)) {
            val category = item.category
            // Non-special categories get 300 by 225 dp on both "lg" and "xl". Special categories
            // grow to 406 by 305 dp on "lg" and 437 by 328 dp on any other size reaching this
            // point, which means "xl".
            val (imageAreaWidth, imageAreaHeight) =
                if (category !is ElitCategory && category !is ProjectCategory && category !is LuxuryCategory) {
                    300.dp to 225.dp
                } else if (displaySize == "lg") {
                    406.dp to 305.dp
                } else {
                    437.dp to 328.dp
                }

            // These are the width and height of each preview tile. The size is computed for all
            // categories here, but only the special-category layout reads it.
            val (width2, height2) = if (displaySize == "lg") 204.dp to 153.dp else 219.dp to 164.dp

            val isSpecialCategory = item.category is ElitCategory || item.category is LuxuryCategory || item.category is ProjectCategory

            // This gap must equal the Spacer width between the pager and the preview column, so
            // that the weights below reproduce the intended widths.
            val gap = 2.dp
            val totalGalleryWidth = (imageAreaWidth + width2) + gap
            // Dividing Dp by Dp yields a plain Float for use as a weight. On "lg" the total is 406
            // + 204 + 2 = 612, giving about 0.663 for the pager and 0.333 for the previews. The
            // Row shares out whatever width remains after the fixed Spacer in that ratio.
            val mainImageaContainerWeight = imageAreaWidth / totalGalleryWidth
            val scrollerContainerWeight = width2 / totalGalleryWidth

            // Side padding applies only to special categories, whose Row fills the width. The
            // non-special pager keeps its fixed 300 dp width with no inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = if (isSpecialCategory) dimensionResource(id = R.dimen.screen_padding) else 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // itemCount * 1000 is always a multiple of itemCount, so page % size starts at
                // index 0. For example, 4 images start on page 4000, which shows the first image.
                val itemCount = images.size
                // Starts far into a practically endless pager so it can be swiped both ways
                val pagerState = rememberPagerState(
                    initialPage = itemCount * 1000,
                    pageCount = { Int.MAX_VALUE }
                )
                // Special categories place the pager on the left and two stacked preview tiles on
                // the right, in one Row.
                if (isSpecialCategory) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Only the start corners are rounded here. The preview tiles round the
                        // top-end and bottom-end corners, so together the group reads as one
                        // rounded rectangle.
                        Box(
                            modifier = Modifier
                                .weight(mainImageaContainerWeight)
                                .height(imageAreaHeight)
                                .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
                        ) {
                            // Every virtual page maps back to a real image through the modulo, so
                            // swiping past the last image wraps to the first.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                pageContent = { page ->
                                    val actualImageIndex = page % item.imageUrls.size
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .graphicsLayer {
                                                // translationX is the offset multiplied by the page
                                                // width, and alpha falls off linearly with the
                                                // offset. An offset of 0.5 shifts the page by half
                                                // its width and draws it at half opacity.
                                                val offset = pagerState.calculateCurrentOffsetForPage(page)
                                                val pageOffset = offset * this.size.width
                                                translationX = pageOffset
                                                alpha = 1 - offset.absoluteValue
                                            }
                                    ) {
                                        AsyncImage(
                                            model = FilesApiUrl(
                                                item.imageUrls[actualImageIndex],
                                                category = ImageCategory.LISTING
                                            ),
                                            contentDescription = "Listing Image",
                                            modifier = Modifier.fillMaxSize(),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                            )
                            // Direction dots at the bottom
                            val currentPage = pagerState.currentPage % item.imageUrls.size
                            // The number of dots equals the number of real images, not the pager's
                            // virtual page count.
                            val totalDots = item.imageUrls.size
                            // Adds the in-progress swipe fraction to the settled index. For
                            // example, index 2 with a fraction of 0.3 gives 2.3, which lets the
                            // dot sizes change smoothly during a drag.
                            val animatedPage = currentPage + pagerState.currentPageOffsetFraction

                            // How many dots to show (max 5)
                            val dotsToShow = 5
                            // Integer division, so a five-dot window keeps two dots on each side
                            // of the current one.
                            val halfDots = dotsToShow / 2

                            // Calculate the range of dot positions to display
                            val minDotPos = when {
                                // With five or fewer images, every dot is shown, starting at index
                                // 0.
                                totalDots <= dotsToShow -> 0
                                // Near the start, the window stays pinned at 0 rather than
                                // shifting to negative positions.
                                currentPage <= halfDots -> 0
                                // Near the end, the window is pinned to the last five dots. With 8
                                // images, any currentPage of 5 or more shows dots 3 to 7. A middle
                                // page such as 4 instead shows dots 2 to 6.
                                currentPage >= totalDots - halfDots - 1 -> totalDots - dotsToShow
                                else -> currentPage - halfDots
                            }
                            // Caps the window at totalDots so that fewer than five images never
                            // produce dots past the end.
                            val maxDotPos = (minDotPos + dotsToShow).coerceAtMost(totalDots) // exclusive

                            Row(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Dots are drawn only for the window; dots outside it are not
                                // drawn at all.
                                for (i in minDotPos until maxDotPos) {
                                    // This is the signed distance between a dot and the animated
                                    // position. For example, at 2.3, dot 3 is 0.7 away.
                                    val dotPos = i - animatedPage
                                    val absDotPos = kotlin.math.abs(dotPos)
                                    // Distances of 2 or more all clamp to weight 1, so only the
                                    // nearest neighbours change size.
                                    val dotWeight = absDotPos.coerceIn(0f, 2f) / 2f // 0 for active, 1 for far
                                    // Linear interpolation from 6 dp down to 2 dp. A distance of 0
                                    // gives 6 dp, 1 gives 4 dp, and 2 or more gives 2 dp. At 2.3,
                                    // dot 2 is 5.4 dp and dot 3 is 4.6 dp.
                                    val dotWidth = androidx.compose.ui.unit.lerp(6.dp, 2.dp, dotWeight)
                                    // Exactly one dot is white at any moment, namely the dot
                                    // within half a position of the animated page.
                                    val dotColor = if (absDotPos < 0.5f) Color.White else Color.Gray
                                    Box(
                                        modifier = Modifier
                                            .size(dotWidth)
                                            .clip(CircleShape)
                                            .background(dotColor)
                                    )
                                }
                            }
                        }
                        // The 2 dp spacer matches the gap value that was included in
                        // totalGalleryWidth.
                        Spacer(modifier = Modifier.width(2.dp))
                        // This Column has the same height as the pager box, and it stacks two
                        // preview tiles 2 dp apart.
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .weight(scrollerContainerWeight)
                                .height(imageAreaHeight),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The top tile rounds only its top-end corner, which is the outer
                            // corner of the combined gallery.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(height2)
                                    .clip(RoundedCornerShape(topEnd = 12.dp))
                            ) {
                                // Shows the image after the current one, wrapping by modulo. With
                                // 2 images and the current index 0, this tile shows index 1 and
                                // the lower tile wraps back to index 0.
                                AsyncImage(
                                    model = FilesApiUrl(
                                        url = item.imageUrls[(pagerState.currentPage + 1) % item.imageUrls.size],
                                        category = ImageCategory.LISTING
                                    ),
                                    contentDescription = "2nd image preview",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            // The bottom tile rounds only its bottom-end corner.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(height2)
                                    .clip(RoundedCornerShape(bottomEnd = 12.dp))
                            ) {
                                // Shows the image two steps ahead, using the same wrap-around.
                                // Both previews read currentPage, so they change only when the
                                // pager's current page changes.
                                AsyncImage(
                                    model = FilesApiUrl(
                                        url = item.imageUrls[(pagerState.currentPage + 2) % item.imageUrls.size],
                                        category = ImageCategory.LISTING
                                    ),
                                    contentDescription = "3rd image preview",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                    // Called with no padding, so the badges sit at the top-start of the outer Box,
                    // inside the side padding that special categories receive.
                    GalleryOverlays(item = item)
                } else {
                    // Non-special categories get a single fixed 300 by 225 dp pager with all four
                    // corners rounded.
                    Box(
                        modifier = Modifier
                            .width(imageAreaWidth)
                            .height(imageAreaHeight)
                            .clip(
                                RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Same looping pager and fade-and-slide transform as the special layout.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            pageContent = { page ->
                                val actualImageIndex = page % item.imageUrls.size
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .graphicsLayer {
                                            val offset = pagerState.calculateCurrentOffsetForPage(page)
                                            val pageOffset = offset * this.size.width
                                            translationX = pageOffset
                                            alpha = 1 - offset.absoluteValue
                                        }
                                ) {
                                    AsyncImage(
                                        model = FilesApiUrl(
                                            item.imageUrls[actualImageIndex],
                                            category = ImageCategory.LISTING
                                        ),
                                        contentDescription = "Listing Image",
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        )
                    }
                    // Direction dots at the bottom
                    val currentPage = pagerState.currentPage % item.imageUrls.size
                    // One dot per real image, as in the special layout.
                    val totalDots = item.imageUrls.size

                    // Calculate the range of dot positions to display (max 5)
                    val minDotPos = when {
                        // Literal equivalents of dotsToShow = 5 and halfDots = 2. Because
                        // totalDots - 3 equals totalDots - halfDots - 1, the window matches the
                        // special layout case by case.
                        totalDots <= 5 || currentPage <= 2 -> 0
                        currentPage >= totalDots - 3 -> totalDots - 5
                        else -> currentPage - 2
                    }
                    // The exclusive upper bound never goes past the last image.
                    val maxDotPos = (minDotPos + 5).coerceAtMost(totalDots) // exclusive

                    // The row is given the fixed pager width and centres its dots, so the dots sit
                    // under the 300 dp image rather than under the full-width outer Box.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .width(imageAreaWidth)
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Unlike the special layout, sizes here use the whole-number distance from
                        // the settled page, so dots jump between sizes instead of easing during a
                        // swipe.
                        for (i in minDotPos until maxDotPos) {
                            val distance = kotlin.math.abs(i - currentPage)
                            // With the current page at 3, dot 3 is 6 dp, dots 2 and 4 are 4 dp,
                            // and every other dot is 2 dp.
                            val dotSize = when (distance) {
                                0 -> 6.dp
                                1 -> 4.dp
                                else -> 2.dp
                            }
                            // Only the dot at the settled current index is white.
                            val dotColor = if (i == currentPage) Color.White else Color.Gray
                            Box(
                                modifier = Modifier
                                    .size(dotSize)
                                    .clip(CircleShape)
                                    .background(dotColor)
                            )
                        }
                    }
                    // Placed at the top-start of the full-width outer Box, which has no padding
                    // for non-special categories.
                    GalleryOverlays(item = item)
                }
            }
        } else {
            // Classifies the category into three groups. Anything outside these groups uses the
            // same values as the premium group.
            val categorySpecialListing = item.category is ElitCategory || item.category is LuxuryCategory || item.category is ProjectCategory
            val categoryBasic = item.category is BasicCategory || item.category is BasicPlusCategory
            val categoryPremium = item.category is PremiumCategory || item.category is PremiumPlusCategory || item.category is PremiumGaCategory

            // Image container height and aspect ratio
            val (imageContainerDimensionHeight, imageContainerAspectRatio) = when {
                categorySpecialListing -> {
                    360.dp to if (displaySize == "xs" || displaySize == "sm") 1f else 4f / 3f
                }
                categoryBasic -> {
                    235.dp to if (displaySize == "xs" || displaySize == "sm") 1.5f else 4f / 3f
                }
                categoryPremium -> {
                    264.dp to 4f / 3f
                }
                else -> 264.dp to 4f / 3f
            }
            // BoxWithConstraints provides maxWidth for the per-tile width cap, and it is also the
            // BoxScope in which GalleryOverlays is drawn.
            BoxWithConstraints(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // A 400 dp wide container gives tiles at most 342 dp wide.
                val itemMaxWidth = maxWidth - 58.dp
                // heightIn caps the row at the category's maximum height, and contentPadding
                // insets the first and last tiles by the screen padding.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = imageContainerDimensionHeight),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.screen_padding)
                    )
                ) {
                    // Keys are the list indices, so each tile's identity follows its position in
                    // images.
                    items(images.size, key = { it }) { index ->
                        Box(
                            modifier = Modifier
                                .widthIn(max = itemMaxWidth)
                                .aspectRatio(imageContainerAspectRatio, matchHeightConstraintsFirst = false)
                                .heightIn(max = imageContainerDimensionHeight)
                                .clip(RoundedCornerShape(cornerRadius))
                        ) {
                            // Crop together with the capped height keeps every tile the same
                            // height regardless of each image's own proportions.
                            AsyncImage(
                                model = FilesApiUrl(images[index], category = ImageCategory.LISTING),
                                contentDescription = "Listing Image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = imageContainerDimensionHeight),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
                // Drawn after the LazyRow, so the badges sit over the first visible tile at
                // top-start, offset by the overlay padding.
                GalleryOverlays(
                    item = item,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.screen_padding_overlay)
                    )
                )
            }
        }
    }
}

/**
 * Needs the BoxScope receiver because it calls align on its row. It shows up to two badges side by
 * side: a price-change or new-listing label, followed by the time-ago label.
 */
@Composable
private fun BoxScope.GalleryOverlays(
    item: SerpItem,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and the two paddings add up. The result is 16 dp at
    // the top and 8 dp on the other sides.
    Row(
        modifier = modifier
            .align(Alignment.TopStart)
            .padding(top = 8.dp)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Price reduce/increase/new item badge
        val price = (item.displayPrice as? DisplayPriceSerp.PriceAmount)?.priceChange
        // The price change takes precedence over the new flag. A drop shows "price dropped" and a
        // rise shows "price increased". A missing priceChange, a price that is not a PriceAmount,
        // or a null isDropped falls through to the isNew check.
        val priceLabel = when {
            price?.isDropped == true -> formattedStringResource(R.string.price_dropped)
            price?.isDropped == false -> formattedStringResource(R.string.price_increased)
            item.isNew -> formattedStringResource(R.string.new_added)
            else -> null
        }
        // When no label applies, no badge is drawn and the time-ago label moves to the first
        // position.
        priceLabel?.let {
            Text(
                text = it,
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.panel),
                        MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.labelSmall
            )
        }
        // Time ago
        item.timeAgo?.let { timeAgo ->
            val formatted = timeAgoToString(timeAgo)
            // Skips the badge entirely when the formatted time-ago text is empty, so no empty
            // coloured pill is drawn.
            if (formatted.isNotEmpty()) {
                Text(
                    text = formatted,
                    modifier = Modifier
                        .background(
                            colorResource(id = R.color.success_bg),
                            MaterialTheme.shapes.small
                        )
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    color = colorResource(id = R.color.success_text),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
