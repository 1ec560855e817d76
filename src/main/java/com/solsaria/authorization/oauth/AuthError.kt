/*
 * Exception type for authorization failures, with a message and an optional cause.
 */
package com.solsaria.authorization.oauth

class AuthError(message: String, cause: Throwable? = null) : Exception(message, cause)
