/*
 * Provides list helpers that read elements by index instead of through iterators. joinToString
 * builds text through the private joinTo and appendElement, and filterNotNull copies the non-null
 * items into a new list.
 */
package collections

private fun <T, A : Appendable> List<T>.joinTo(
  buffer: A,
  separator: CharSequence,
  prefix: CharSequence,
  postfix: CharSequence,
  limit: Int,
  truncated: CharSequence,
  transform: ((T) -> CharSequence)?
): A {
  buffer.append(prefix)
  var count = 0
  for (index in 0 until size) {
    val element = get(index)
    // The separator goes before every element after the first, including the one that triggers the
    // break, so with limit 2 and [a, b, c] the output is a, b, ...
    if (++count > 1) buffer.append(separator)
    if (limit < 0 || count <= limit) {
      buffer.appendElement(element, transform)
    } else break
  }
  if (limit >= 0 && count > limit) buffer.append(truncated)
  buffer.append(postfix)
  return buffer
}

fun <T> List<T>.joinToString(
  separator: CharSequence = ", ",
  prefix: CharSequence = "",
  postfix: CharSequence = "",
  limit: Int = -1,
  truncated: CharSequence = "...",
  transform: ((T) -> CharSequence)? = null
): String =
  joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()

fun <T : Any> List<T?>.filterNotNull(): List<T> {
  val target = ArrayList<T>(size)
  for (index in 0 until size) {
    val element = get(index)
    if (element != null) target.add(element)
  }
  return target
}

private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
  when {
    transform != null -> append(transform(element))
    // The nullable check also matches null, which Appendable appends as the text null.
    element is CharSequence? -> append(element)
    element is Char -> append(element)
    else -> append(element.toString())
  }
}

@PublishedApi
internal fun throwUnsupported(message: String): Unit = throw UnsupportedOperationException(message)
