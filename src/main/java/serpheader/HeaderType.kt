package serpheader

/**
 * Which header the saved-search result list shows: the plain one, or the one for price drops or
 * price increases.
 */
enum class HeaderType {
    DEFAULT,
    DROP,
    INCREASE
}
