/*
 * Dialog variants and their argument strings; fromValue parses one back, giving INITIAL for null
 * or unknown values.
 */
package com.solsaria.notifications.ui

enum class NotificationsRequestDialogType(val value: String) {
    INITIAL("initial"),
    RECOVERY("recovery"),
    CHANNEL_RECOVERY("channelRecovery");

    companion object {
        fun fromValue(value: String?): NotificationsRequestDialogType {
            return entries.firstOrNull { it.value == value } ?: INITIAL
        }
    }
}
