/*
 * Arrow sides for a balloon; in right-to-left layouts START and END swap, while TOP and BOTTOM
 * stay.
 */
package com.skydoves.balloon

enum class ArrowOrientation {
  BOTTOM,
  TOP,
  START,
  END;

  internal companion object {
    internal fun ArrowOrientation.getRTLSupportOrientation(isRtlLayout: Boolean): ArrowOrientation {
      return if (isRtlLayout) {
        when (this) {
          START -> END
          END -> START
          else -> this
        }
      } else {
        this
      }
    }
  }
}
