/*
 * Declares a suspending login by LoginMethod that returns UserAuthData, and a logout.
 */
package com.solsaria.model.interactor.auth

interface UserLoginController {

  suspend fun login(params: LoginMethod): UserAuthData
  suspend fun logout()

}
