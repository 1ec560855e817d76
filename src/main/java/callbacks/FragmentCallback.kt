package callbacks

/**
 * A screen whose search bar a child can ask to expand.
 */
interface FragmentCallback {
    fun expandSearchBar()
}
