/*
 * Notification permission states, each paired with a fixed statusName string.
 */
package app.analytics

enum class NotificationPermissionState(val statusName: String) {
    ENABLED("enabled"),
    DENIED_SETTINGS_ONLY("deniedOnlySettings"),
    CHANNEL_DISABLED("channelDisabled"),
    DENIED_RATIONALE_REQUIRED("deniedRationaleRequired")
}
