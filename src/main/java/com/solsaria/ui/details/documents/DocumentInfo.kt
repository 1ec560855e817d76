package com.solsaria.ui.details.documents

import listing.attachments.AttachmentType

/**
 * type defaults to DOCUMENT when the caller does not pass one.
 */
data class DocumentInfo(
    val displayName: String,
    val fileName: String,
    val url: String,
    val type: AttachmentType = AttachmentType.DOCUMENT
)
