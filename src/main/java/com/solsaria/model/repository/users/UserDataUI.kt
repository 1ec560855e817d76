/*
 * The display form of a user profile. Its name, email and phone fields are non-null, and it keeps
 * no id or roles.
 */
package com.solsaria.model.repository.users

data class UserDataUI(
  val fullName: String,
  val iSpeak: String,
  val iSpeakValues: List<String>,
  val avatarUrl: String?,
  val email: String,
  val phone: String,
  val mobile: String,
  val allLangs: Map<String, String> = emptyMap(),
)
