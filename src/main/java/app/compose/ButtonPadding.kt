package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Content padding of the card's text buttons: none on the sides, so icon and label line up with
 * the card text above, whose inset the buttons' row already has.
 */
@Composable
fun buttonPadding(): PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 4.dp)
