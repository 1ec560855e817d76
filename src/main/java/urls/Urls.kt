package urls

import java.net.URI

/** The host of this URL ("example.com" of "https://example.com:8080/a"), or the text itself when it has none. */
fun String.extractHost(): String = runCatching { URI(this).host }.getOrNull() ?: this

@JvmName("extractHostOf")
fun extractHost(url: String): String = url.extractHost()
