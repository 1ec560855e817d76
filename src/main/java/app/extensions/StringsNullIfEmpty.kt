package app.extensions

/**
 * Both null and "" give null; blank strings such as " " are kept.
 */
fun String?.nullIfEmpty(): String? {
    return this?.let {
        it.ifEmpty { null }
    }
}
