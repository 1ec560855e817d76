/*
 * Column and row of an item within its section's grid.
 */
package com.solsaria.ui.details.tools

data class PosInfo(val col: Int, val row: Int)
