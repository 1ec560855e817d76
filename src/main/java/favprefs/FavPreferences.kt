package favprefs

/**
 * Favourites settings kept on the device: the users who were already shown the favourites prompt.
 */
interface FavPreferences {
    var shownForUserIds: Set<String>
}
