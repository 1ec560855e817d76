package screen

/**
 * A display width class the debug screen can force instead of the device's own (DEFAULT).
 */
enum class DisplayWidth {
    DEFAULT, MD, SM, XS
}
