/*
 * Enumerates the two attachment kinds: a virtual tour or a document.
 */
package listing.attachments

enum class AttachmentType {
    VIRTUAL_TOUR,
    DOCUMENT
}
