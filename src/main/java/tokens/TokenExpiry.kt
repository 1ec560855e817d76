package tokens

import com.solsaria.authorization.AccessToken
import java.util.concurrent.TimeUnit

/**
 * An access token lives `expire` seconds from `createdAt` (milliseconds).
 */
object TokenExpiry {
    // The token monitor checks every five minutes, so a token that runs out before the next check
    // is refreshed now.
    private val REFRESH_MARGIN_MS = TimeUnit.MINUTES.toMillis(5)

    fun expiresAt(token: AccessToken): Long = token.getCreatedAt() + TimeUnit.SECONDS.toMillis(token.getExpire())

    fun needsRefresh(token: AccessToken, now: Long = System.currentTimeMillis()): Boolean =
        now >= expiresAt(token) - REFRESH_MARGIN_MS
}

/**
 * A missing token counts as expired, so that callers fetch one.
 */
fun AccessToken?.isExpired(now: Long = System.currentTimeMillis()): Boolean =
    this == null || now >= TokenExpiry.expiresAt(this)
