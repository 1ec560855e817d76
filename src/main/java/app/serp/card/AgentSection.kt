/*
 * Renders one row of a listing card for an AgentBlock: an optional circular agent photo, the agent
 * name in the width left over, and an optional agency logo on the right. The displaySize string
 * sets the photo size and the row height. Each of the three parts is drawn only when its value in
 * the block is non-null and non-blank. A block with all three values empty still produces an empty
 * row of fixed height.
 */
package app.serp.card

import app.image.ImageCategory
import app.image.ImageCropMode
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.solsaria.R
import com.solsaria.ui.search.list.AgentBlock
import com.solsaria.utilities.coil.FilesApiUrl

@Composable
fun AgentSection(
    agent: AgentBlock,
    displaySize: String,
    modifier: Modifier = Modifier
) {
    val agentNameStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter)),
        fontSize = 14.sp,
        lineHeight = 18.sp,
        color = colorResource(id = R.color.card_text)
    )
    val agentPhoneStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.inter)),
        fontSize = 16.sp,
        lineHeight = 22.sp,
        color = colorResource(id = R.color.card_contact_number)
    )

    // Only "xs" and "sm" get the compact 32.dp photo in a 40.dp row. Any other value, including an
    // unknown string, falls through to a 36.dp photo in a 50.dp row.
    val (logoHeight, nameStyle, sectionHeight) = when (displaySize) {
        "xs", "sm" -> Triple(32.dp, agentNameStyle, 40.dp)
        else -> Triple(36.dp, agentNameStyle, 50.dp)
    }

    // The values are copied into local vals so that, after the isNullOrBlank checks below, the
    // compiler treats them as non-null String where they are used.
    val agentName = agent.agentName
    val agentPictureUrl = agent.agentPictureUrl
    val agencyLogoUrl = agent.agencyLogoUrl

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(sectionHeight)
            .padding(horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The photo is requested through FilesApiUrl with face crop mode and the USER category,
        // then clipped to a circle of logoHeight. The spacer is emitted only together with the
        // photo, so with no photo the name starts at the left edge of the row.
        if (!agentPictureUrl.isNullOrBlank()) {
            val imageRequest =
                FilesApiUrl(agentPictureUrl, mode = ImageCropMode.Face, category = ImageCategory.USER)
            AsyncImage(
                model = imageRequest,
                contentDescription = "Agent Avatar",
                modifier = Modifier
                    .size(logoHeight)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.search_elements_margin)))
        }

        // The column is always emitted, even when the name is blank. Its weight(1f) takes the
        // width that the photo and the logo leave, which keeps the logo pushed to the right edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // With maxLines = 1, a long name is cut to a single line instead of growing past the
            // fixed row height.
            if (!agentName.isNullOrBlank()) {
                Text(
                    text = agentName,
                    maxLines = 1,
                    style = nameStyle
                )
            }
        }
        // The logo box is a fixed 88.dp wide and as tall as the row. Fit scaling shows the whole
        // logo without cropping, unlike the Crop used for the agent photo.
        if (!agencyLogoUrl.isNullOrBlank()) {
            AsyncImage(
                model = FilesApiUrl(agencyLogoUrl, category = ImageCategory.AGENCY),
                contentDescription = "Agency Logo",
                modifier = Modifier.size(88.dp, sectionHeight),
                contentScale = ContentScale.Fit
            )
        }
    }
}
