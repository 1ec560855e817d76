/*
 * Exception with no message or fields, recognised only by its type.
 */
package com.solsaria.model.interactor.auth

class AuthExpiredCodeException : Exception()
