package auth

/**
 * Who the app signs in as: a private user (B2C) or an agent or company user (B2B). Stored by name.
 */
enum class AuthMode {
    B2C,
    B2B
}
