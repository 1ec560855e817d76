/*
 * Describes one user-facing message: its text as a resource or a string, an optional action, its
 * display type and its severity.
 */
package com.solsaria.utilities.notifier

data class SystemMessage(
  val textRes: Int? = null,
  val text: String? = null,
  val actionTextRes: Int? = null,
  val actionText: String? = null,
  val actionCallback: (() -> Unit)? = null,
  val type: MessageType,
  val level: Level = Level.NORMAL,
) {
  enum class MessageType {
    ALERT,
    BAR,
    ACTION,
  }

  enum class Level {
    NORMAL,
    ERROR,
  }
}
