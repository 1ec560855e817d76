package tabs

/**
 * The bottom navigation's persisted state: the last selected tab key and whether the debug tab is
 * shown.
 */
interface TabScreenState {
    var lastTab: String
    var isDebugTabShown: Boolean
}
