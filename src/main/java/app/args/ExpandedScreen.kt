package app.args

import android.content.Context

/**
 * True on screens at least 840 dp wide (the expanded window size class: large tablets, desktop).
 */
fun isExpandedScreen(context: Context): Boolean = context.resources.configuration.screenWidthDp >= 840
