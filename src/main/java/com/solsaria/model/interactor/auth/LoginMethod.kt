/*
 * Models each way a user can sign in as a sealed hierarchy whose subclasses carry the credentials
 * that way needs, each tagged by a string id. The companion create turns a stored id back into a
 * subclass with empty default credentials, and authenticationType maps a subclass to a category
 * string.
 */
package com.solsaria.model.interactor.auth

sealed class LoginMethod {

    abstract val id: String

    class LoginError(val e: Throwable, override val id: String = "error") : LoginMethod()

    class URLToken(override val id: String = "urltoken", val tokenMail: String = "") : LoginMethod()

    class Native(
        val username: String = "",
        val password: String = "",
        override val id: String = "native"
    ) : LoginMethod()

    class OTPassword(
        val username: String = "",
        val password: String = "",
        override val id: String = "otp"
    ) : LoginMethod()

    class PKCE(
        val codeVerifier: String = "",
        val code: String = "",
        override val id: String = "pkce"
    ) : LoginMethod()

    class Google(val idToken: String = "", override val id: String = "google") : LoginMethod()

    class Facebook(
        val facebookToken: String = "",
        override val id: String = "facebook"
    ) : LoginMethod()

    class Browser(override val id: String = "browser") : LoginMethod()

    /**
     * URLToken, Browser and LoginError fall through to null, so callers must handle a missing
     * type.
     */
    val authenticationType
        get() = when {
            this is Native -> "password"
            this is Facebook || this is Google -> "social"
            this is OTPassword -> "code"
            this is PKCE -> "pkce"
            else -> null
        }

    companion object {
        /**
         * Unknown ids, the error id among them, fall back to Browser; for example create("error")
         * yields Browser, since LoginError needs a Throwable.
         */
        fun create(id: String): LoginMethod = when (id) {
            "native" -> Native()
            "facebook" -> Facebook()
            "google" -> Google()
            "urltoken" -> URLToken()
            "otp" -> OTPassword()
            "pkce" -> PKCE()
            "browser" -> Browser()
            else -> Browser()
        }
    }

}
