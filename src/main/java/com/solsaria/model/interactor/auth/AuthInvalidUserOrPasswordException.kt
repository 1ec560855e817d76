/*
 * Bare Exception subclass that holds no message, cause or extra data.
 */
package com.solsaria.model.interactor.auth

class AuthInvalidUserOrPasswordException : Exception()
