/*
 * Declares the two commands that open and close a user session.
 */
package com.solsaria.model.interactor.auth

interface SessionController {
    fun openSession()
    fun closeSession()
}
