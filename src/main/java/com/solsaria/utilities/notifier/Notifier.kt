/*
 * Broadcasts bar-type system messages to whoever collects the shared flow. Posting uses tryEmit,
 * which never suspends. With no replay, a message posted while nobody collects is lost. With one
 * extra slot that drops the oldest entry, a collector that falls behind during a burst keeps only
 * the newest unread message.
 */
package com.solsaria.utilities.notifier

import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class Notifier @Inject constructor() {
  private val mutableMessages = MutableSharedFlow<SystemMessage>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  val messages: SharedFlow<SystemMessage> = mutableMessages

  fun postTextResource(stringRes: Int, level: SystemMessage.Level = SystemMessage.Level.NORMAL) {
    val message = SystemMessage(textRes = stringRes, type = SystemMessage.MessageType.BAR, level = level)
    mutableMessages.tryEmit(message)
  }

  fun postText(text: String, level: SystemMessage.Level = SystemMessage.Level.NORMAL) {
    val message = SystemMessage(text = text, type = SystemMessage.MessageType.BAR, level = level)
    mutableMessages.tryEmit(message)
  }
}
