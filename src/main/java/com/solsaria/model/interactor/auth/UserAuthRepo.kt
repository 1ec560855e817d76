/*
 * Declares how the logged-in user's login method, token and id are stored and refreshed.
 */
package com.solsaria.model.interactor.auth

interface UserAuthRepo {

  fun getLoginMethod(): LoginMethod?
  fun getToken(): String?
  fun getUserId(): String?
  fun isLoggedIn(): Boolean

  fun setupLoginData(loginMethod: LoginMethod, newAuthData: UserAuthData)

  /**
   * Kotlin callers are not forced to catch the declared RefreshTokenError.
   */
  @Throws(RefreshTokenError::class)
  suspend fun refreshToken(): String

  fun clear()


}
