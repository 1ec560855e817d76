/*
 * Gathers lowercase text signals from Android views so they can be matched against keys or regex
 * rules. collectTexts walks a view subtree for TextView text, collectSiblingTexts applies it to
 * each sibling of a view, and collectViewTokens reads a view's own hint, tag, content description
 * and id entry name. anyIndicatorMatches and matchesRegex then test those strings. Every method
 * returns null or false when CrashShieldHandler marks the object as crashing, or after it handles
 * a caught Throwable.
 */
package app.metadata

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Locale
import com.facebook.appevents.codeless.internal.ViewHierarchy

/** Helper class for automatic event collection logic */
object ViewTextCollector {
    /**
     * Recursive: a TextView is a leaf, and any other view contributes the texts of all its
     * children. For a layout holding a TextView "Buy Now" and an EditText, the result is ["buy
     * now"].
     */
    private fun collectTexts(v: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val texts: MutableList<String> = ArrayList()
            // EditText is checked first because it is also a TextView, so typed input is never
            // collected.
            if (v is EditText) {
                return texts
            }
            if (v is TextView) {
                val text = v.text.toString()
                if (text.length <= 0) {
                    return texts
                }
                // Text of 100 or more characters falls through and yields an empty list, so long
                // text is dropped rather than cut.
                if (text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                    return texts
                }
            } else {
                val children = ViewHierarchy.getChildrenOfView(v)
                for (child in children) {
                    texts.addAll(collectTexts(child)!!)
                }
            }
            return texts
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
    }

    @JvmStatic
    fun collectSiblingTexts(v: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val siblingTexts: MutableList<String> = ArrayList()
            val parent = ViewHierarchy.getParentOfView(v)
            if (parent != null) {
                val siblings = ViewHierarchy.getChildrenOfView(parent)
                for (sibling in siblings) {
                    // The identity comparison excludes only the view itself, so nested texts
                    // inside siblings are still included.
                    if (v !== sibling) {
                        siblingTexts.addAll(collectTexts(sibling)!!)
                    }
                }
            }
            return siblingTexts
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ViewTextCollector::class.java)
            return null
        }
    }

    @JvmStatic
    fun collectViewTokens(v: View): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val textIndicators = ArrayList<String>()
            // Indicators are the view hint, tag, content description and the resource entry name.
            textIndicators.add(ViewHierarchy.getHintOfView(v))
            if (v.tag != null) {
                textIndicators.add(v.tag.toString())
            }
            if (v.contentDescription != null) {
                textIndicators.add(v.contentDescription.toString())
            }
            try {
                // A resource name looks like "pkg:id/buy_button"; splitting it on "/" gives two
                // parts, and the entry name "buy_button" is kept.
                if (v.id != View.NO_ID) {
                    val resourceName = v.resources.getResourceName(v.id)
                    val splits =
                        resourceName.split("/".toRegex()).toTypedArray()
                    if (splits.size == 2) {
                        textIndicators.add(splits[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // ignore lack of view id ref
            }
            val lowerCaseIndicators: MutableList<String> = ArrayList()
            for (indicator in textIndicators) {
                // Empty indicators are dropped. This limit allows exactly 100 characters, while
                // collectTexts keeps only text under 100.
                if (indicator.length > 0 && indicator.length <= 100) {
                    lowerCaseIndicators.add(indicator.lowercase(Locale.getDefault()))
                }
            }
            return lowerCaseIndicators
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ViewTextCollector::class.java)
            return null
        }
    }

    /**
     * Plain substring test: indicator "buy_button" matches key "buy", and an empty key list gives
     * false.
     */
    private fun containsAnyKey(indicator: String, keys: List<String>): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        try {
            for (key in keys) {
                if (indicator.contains(key)) {
                    return true
                }
            }
            return false
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return false
        }
    }

    /**
     * True when at least one indicator contains at least one key; an empty indicator list gives
     * false.
     */
    @JvmStatic
    fun anyIndicatorMatches(indicators: List<String>, keys: List<String>): Boolean {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) {
            return false
        }
        try {
            for (indicator in indicators) {
                if (containsAnyKey(indicator, keys)) {
                    return true
                }
            }
            return false
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ViewTextCollector::class.java)
            return false
        }
    }

    @JvmStatic
    fun matchesRegex(text: String, rule: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) {
            return false
        }
        return try {
            // Regex.matches needs the whole text to match: rule "buy.*" matches "buy now" but not
            // "now buy". An invalid pattern throws here and ends as false.
            val rx = Regex(rule)
            rx.matches(text)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ViewTextCollector::class.java)
            false
        }
    }
}
