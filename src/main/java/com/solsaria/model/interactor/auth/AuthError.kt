/*
 * General exception whose optional message defaults to null and is handed to Exception.
 */
package com.solsaria.model.interactor.auth

class AuthError(msg: String? = null) : Exception(msg)
