/*
 * Message-less exception with no fields; callers tell it apart by its class alone.
 */
package com.solsaria.model.interactor.auth

class AuthCodeTooManyAttemptsException : Exception()
