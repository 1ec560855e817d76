package app.extensions

/**
 * Always false, whatever the build type.
 */
fun isDebugBuild(): Boolean {
    return false
}

/**
 * Example: "IllegalStateException boom"; a null message prints as "null".
 */
fun Throwable.describe(): String {
    return "${javaClass.simpleName} $message"
}
