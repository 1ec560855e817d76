package app.error.messages

import com.solsaria.R
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.system.ResourceManager
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Get human-readable text for HTTP error code.
 */
internal fun getHttpErrorText(resourceManager: ResourceManager, code: Int): String {
    // Codes are matched exactly; any unlisted code, including other 4xx and 5xx, gets the
    // unlocalized "Http code: N" text.
    return when (code) {
        400 -> resourceManager.getString(R.string.error_bad_request)
        401 -> resourceManager.getString(R.string.error_unauthorized)
        403 -> resourceManager.getString(R.string.error_forbidden)
        404 -> resourceManager.getString(R.string.error_not_found)
        405 -> resourceManager.getString(R.string.error_none_acceptable)
        500 -> resourceManager.getString(R.string.error_internal_server)
        409 -> resourceManager.getString(R.string.error_conflict)
        422 -> resourceManager.getString(R.string.error_unprocessable_entity)
        304 -> resourceManager.getString(R.string.error_not_modified)
        else -> "Http code: $code"
    }
}

/**
 * Converts any given [Throwable] into a [UserErrorMessage] with human-readable error text.
 *
 * The conversion adapts the error content based on the underlying exception type:
 * - For [HttpException], it extracts the HTTP response code and maps it to a user-friendly error string.
 * - For [UnknownHostException], it returns a "no connection" style message.
 * - For general [IOException], it returns the same message.
 * - For all other exceptions, it returns a default unknown error message.
 *
 * The function uses the [ResourceManager] to resolve localized strings from resources.
 *
 * @receiver The exception to convert.
 * @param resourceManager The [ResourceManager] used to resolve human-readable error messages from string resources.
 * @return A [UserErrorMessage] object containing a user-facing description of the error.
 */
fun Throwable.toUserErrorMessage(resourceManager: ResourceManager): UserErrorMessage {
    // Every branch passes the raw exception message as the second argument, or "" when it is null.
    return when (this) {
        is HttpException -> {
            UserErrorMessage(
                getHttpErrorText(resourceManager, code()),
                message ?: ""
            )
        }

        is UnknownHostException -> {
            // Checked before IOException, its supertype; both branches give the same no-connection
            // text.
            UserErrorMessage(
                resourceManager.getString(R.string.error_no_connection),
                message ?: ""
            )
        }

        is IOException -> {
            UserErrorMessage(
                resourceManager.getString(R.string.error_no_connection),
                message ?: ""
            )
        }

        else -> {
            UserErrorMessage(
                resourceManager.getString(R.string.error_unknown),
                message ?: ""
            )
        }
    }
}
