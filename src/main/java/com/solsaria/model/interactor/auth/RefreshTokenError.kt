/*
 * Exception for token refresh failures, carrying an optional message.
 */
package com.solsaria.model.interactor.auth

class RefreshTokenError(msg: String? = null) : Exception(msg)
