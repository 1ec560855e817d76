package com.solsaria.model.interactor.auth

interface UserAuthRepo {

  val loginMethod: LoginMethod?
  val token: String?
  val userId: String?
  fun isLoggedIn(): Boolean

  /**
   * The login method is passed separately because `UserAuthData` carries none.
   */
  fun setupLoginData(loginMethod: LoginMethod, newAuthData: UserAuthData)

  @Throws(RefreshTokenError::class)
  suspend fun refreshToken(): String

  fun clear()


}
