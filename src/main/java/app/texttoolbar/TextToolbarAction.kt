package app.texttoolbar

import android.os.Build
import androidx.compose.ui.n_2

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
        val labelResId = when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
            // At API level O and below, the label comes from n_2.a rather than
            // android.R.string.autofill.
            Autofill -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) { n_2.a } else { android.R.string.autofill }
        }
        return labelResId
    }
}
