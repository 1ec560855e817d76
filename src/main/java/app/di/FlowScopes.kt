/*
 * Holds the names of the app's flow scopes as plain strings. The fields are var, so any code can
 * reassign them, and later reads return the new value.
 */
package app.di

object FlowScopes {
    var topFlowScope = "TOP_FLOW_SCOPE"
    var searchTabFlowScope = "SEARCH_TAB_FLOW_SCOPE"
    var favoritesFlowScope = "FAVORITES_FLOW_SCOPE"
    var profileFlowScope = "PROFILE_FLOW_SCOPE"
    var debugFlowScope = "DEBUG_FLOW_SCOPE"
    var myHomeFlowScope = "MYHOME_FLOW_SCOPE"
    var sellFlowScope = "SELL_FLOW_SCOPE"
    var authFlowScope = "AUTH_FLOW_SCOPE"
    var settingsFlowScope = "SETTINS_FLOW_SCOPE"
    var estimateFlowScope = "ESTIMATE_FLOW_SCOPE"
    var chatFlowScope = "CHAT_FLOW_SCOPE"
    var b2bFlowScope = "B2B_FLOW_SCOPE"

    /**
     * These return the field's value at call time, so they reflect any reassignment made before
     * the call.
     */
    fun topFlowScope() = topFlowScope
    fun authFlowScope() = authFlowScope
}
