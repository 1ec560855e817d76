/*
 * Prompt interaction events, each with a fixed eventName string.
 */
package app.analytics

enum class PromptEvent(val eventName: String) {
    DISMISSED("dismissed"),
    CTA_CLICK("clickedCTARequest"),
    CTA_SETTINGS_CLICK("clickedCTASettings"),
    CTA_CHANNEL_CLICK("clickedCTAChannel")
}
