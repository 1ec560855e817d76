/*
 * Maps a key string to its SearchLocationType, falling back to EXACT.
 */
package search.filters

fun String.fromKey(): SearchLocationType {
    return SearchLocationType.entries.firstOrNull { type -> type.key == this } ?: SearchLocationType.EXACT
}
