/*
 * Reads and removes parameters that may sit in a URI's query or in its fragment, parsing the
 * fragment as a query string through a placeholder URI.
 */
package app.extensions

import android.net.Uri

fun Uri.removeQueryParameter(key: String): String {
    val builder = buildUpon().clearQuery()
    // Re-appends only the first value of each remaining name, so repeated parameters collapse to
    // one.
    for (param in queryParameterNames.filter { it != key }) {
        getQueryParameter(param)?.let { builder.appendQueryParameter(param, it) }
    }

    val fragmentValue = fragment
    if (fragmentValue.isNullOrEmpty()) {
        builder.fragment(null)
    } else if ('=' in fragmentValue) {
        val fragmentUri = Uri.parse("http://dummy/?${fragmentValue.removePrefix("?")}")
        // If key was the only fragment parameter, the fragment becomes null and is dropped;
        // fragments without '=' stay as copied by buildUpon.
        val updatedFragment = fragmentUri.queryParameterNames
            .filter { it != key }
            .associateWith { fragmentUri.getQueryParameter(it).orEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.entries
            ?.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }

        builder.encodedFragment(updatedFragment)
    }

    return builder.build().toString()
}

fun Uri.getQueryOrFragmentParameter(key: String): String? {
    getQueryParameter(key)?.let { return it }

    val fragmentValue = fragment ?: return null
    // Only text after a '?' is searched: #a?x=1 finds x, while #x=1 returns null.
    val fragmentQuery = fragmentValue.substringAfter('?', missingDelimiterValue = "")
    if (fragmentQuery.isBlank()) return null

    return Uri.parse("http://dummy/?$fragmentQuery").getQueryParameter(key)
}
