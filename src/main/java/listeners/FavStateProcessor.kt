package listeners

/** Handed to a [ResultListener] screen; released once the screen is really destroyed. */
interface FavStateProcessor {
    fun release()
}
