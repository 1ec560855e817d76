/*
 * Lists the selectable environments; fromNameOrNull matches names exactly, so "prod" parses but
 * "Prod" gives null rather than throwing.
 */
package com.solsaria.model.interactor.env

enum class Env {
  test,
  prod;

  companion object {
    fun fromNameOrNull(name: String): Env? = try { valueOf(name) } catch (e: IllegalArgumentException) { null }
  }
}
