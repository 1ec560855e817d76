/*
 * Trigger types and their argument strings; fromValue parses one back, giving SAVE_SEARCH for null
 * or unknown values.
 */
package com.solsaria.notifications.ui

enum class NotificationsRequestTriggerType(val value: String) {
    SAVE_SEARCH("saveSearch"),
    LEAD("lead");

    companion object {
        fun fromValue(value: String?): NotificationsRequestTriggerType {
            return entries.firstOrNull { it.value == value } ?: SAVE_SEARCH
        }
    }
}
