package geometry.utils

import androidx.compose.ui.geometry.Rect

// Both arguments are packed offsets: x in the high 32 bits, y in the low 32 bits.
fun Rect(topLeft: Long, bottomRight: Long): Rect =
    Rect(
        left = Float.fromBits((topLeft shr 32).toInt()),
        top = Float.fromBits((topLeft and 0xffffffffL).toInt()),
        right = Float.fromBits((bottomRight shr 32).toInt()),
        bottom = Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )


// The offset packs x/y and the size packs width/height, each in the high/low 32 bits.
fun rectFromOffsetAndSize(offset: Long, size: Long): Rect =
    Rect(
        left = Float.fromBits((offset shr 32).toInt()),
        top = Float.fromBits((offset and 0xffffffffL).toInt()),
        right = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
        bottom = Float.fromBits((offset and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt())
    )
