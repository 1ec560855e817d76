package favorites

/**
 * Favourite-state notifications, by the "type" that their push carries.
 */
enum class FavoriteStateType(private val type: String) {
    UNCONTACTED_FAVORITES("uncontactedFavorites"),
    ARCHIVED_FAVORITES("archivedFavorites");

    fun value(): String = type
}
