package args

import android.content.Context
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Sets the fragment's arguments from key-value pairs and returns the fragment. */
fun <T : Fragment> T.withArguments(vararg args: Pair<String, Any?>): T =
    apply { arguments = bundleOf(*args) }

/** The string [resId] with [args] put into its format placeholders. */
fun Resources.getFormattedString(resId: Int, vararg args: Any?): String = getString(resId, *args)

fun Context.getFormattedString(resId: Int, vararg args: Any?): String = resources.getFormattedString(resId, *args)

@JvmName("getFormattedStringOf")
fun getFormattedString(resources: Resources, resId: Int, vararg args: Any?): String =
    resources.getFormattedString(resId, *args)

fun RecyclerView.ViewHolder.getFormattedString(resId: Int, vararg args: Any?): String =
    itemView.resources.getFormattedString(resId, *args)
