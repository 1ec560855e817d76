package units

import app.extensions.NotificationUtil
import kotlin.math.roundToInt

/**
 * An area kept in square metres, shown in square feet (rounded).
 */
fun Double.ftFromM(): Int = NotificationUtil.sqmToSqft(this).roundToInt()
