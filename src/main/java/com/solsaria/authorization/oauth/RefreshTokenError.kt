/*
 * Exception type for token refresh errors, with a message and an optional cause.
 */
package com.solsaria.authorization.oauth

class RefreshTokenError(message: String, cause: Throwable? = null) : Exception(message, cause)
