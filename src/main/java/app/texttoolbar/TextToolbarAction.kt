package app.texttoolbar

import android.os.Build
import com.solsaria.R

enum class TextToolbarAction(val code: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4),
    ;

    /**
     * index always equals code.
     */
    val index = code

    /**
     * Get the proper resource for the label of this action.
     */
    fun getLabelResId(): Int {
        return when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
            // At API level O and below, the label comes from the app's own string rather than
            // android.R.string.autofill.
            Autofill -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) { R.string.autofill } else { android.R.string.autofill }
        }
    }
}
