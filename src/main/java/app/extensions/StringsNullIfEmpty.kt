package app.extensions

/**
 * Both null and "" give null; blank strings such as " " are kept.
 */
fun String?.nullIfEmpty(): String? {
    return this?.let {
        it.ifEmpty { null }
    }
}

/** The helper above called like an object: `StringsNullIfEmpty.nullIfEmpty(text)`. */
object StringsNullIfEmpty {
    fun nullIfEmpty(text: String?): String? = text.nullIfEmpty()
}
