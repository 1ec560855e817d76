/*
 * Holds a user's profile and roles. Access is granted only when at least one role is something
 * other than Visitor.
 */
package com.solsaria.model.repository.users

import com.solsaria.data.api.auth_network.AccountRole
import com.solsaria.model.interactor.env.Env

data class UserData(
  val id: Long,
  val fullName: String?,
  val avatarUrl: String?,
  val spokenLanguages: List<String>,
  val email: String?,
  val phone: String?,
  val mobile: String?,
  var allLanguages: Map<String, String> = emptyMap(),
  var authenticationState: String? = null,
  val accountsRoles: List<AccountRole>? = null
) {
  fun hasNonVisitorRole(): Boolean {
    // A null role list yields false, and the role name is matched ignoring case. For example,
    // roles visitor and Admin give true.
    return accountsRoles?.any { !it.role.equals("Visitor", ignoreCase = true) } ?: false
  }
    fun isAccessibleIn(env: Env) = hasNonVisitorRole()
}
