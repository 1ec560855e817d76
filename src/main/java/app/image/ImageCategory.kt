/*
 * Image categories as plain constants with no attached string or code.
 */
package app.image

enum class ImageCategory {
    LISTING,
    USER,
    AGENT_LIST,
    AGENCY,
    SLIDER,
    PROJECT_LOGO,
    UNIT,
    FSG,
    PLACE
}
