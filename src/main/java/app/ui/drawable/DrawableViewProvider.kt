/*
 * Exposes a View and a Drawable on top of BaseProvider.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.base.BaseProvider

interface DrawableViewProvider : BaseProvider {

    val view: View

    fun getDrawable(): Drawable

}
