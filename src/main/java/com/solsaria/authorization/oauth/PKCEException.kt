/*
 * Exception type for PKCE failures, with a message and an optional cause.
 */
package com.solsaria.authorization.oauth

class PKCEException(message: String, cause: Throwable? = null) : Exception(message, cause)
