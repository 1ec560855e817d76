package auth

/** Whom the app acts for: a private user (B2C) or an agency account (B2B). Stored by name. */
enum class AuthMode {
    B2C,
    B2B,
}
