// Stand-in for Arrow's Retrofit adapter (no registry serves it): why a call gave no body.
package arrow.retrofit.adapter.either.networkhandling

sealed class CallError

/** The server answered with a non-2xx status. */
data class HttpError(val code: Int, val message: String, val body: String) : CallError()

/** The call failed on the network. */
data class IOError(val cause: Throwable) : CallError()

/** Anything else, such as a body that could not be read. */
data class UnexpectedCallError(val cause: Throwable) : CallError()
