/*
 * Thrown by BrowserLoginController when the login wait is cancelled.
 */
package com.solsaria.authorization.user_network.user

class LoginCancellationException : Exception() {
}
