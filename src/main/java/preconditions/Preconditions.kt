/*
 * Helpers that throw standard exceptions with a message. Because failIllegalArgument and
 * failIllegalState return Nothing, the compiler treats code after their calls as unreachable.
 * Their throw counterparts return Unit, so the compiler does not.
 */
package preconditions

fun failIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun failIllegalState(message: String): Nothing = throw IllegalStateException(message)
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun failIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

/** The checks above called like an object: `Preconditions.throwIllegalStateException(message)`. */
object Preconditions {
    fun throwIllegalStateException(message: String) = throwIllegalState(message)
}
