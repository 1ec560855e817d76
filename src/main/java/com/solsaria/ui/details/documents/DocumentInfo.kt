package com.solsaria.ui.details.documents

import android.webkit.MimeTypeMap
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

/**
 * The MIME type of the first of names whose extension maps to one, e.g. "plan.pdf" gives
 * application/pdf; null when none does.
 */
fun mimeTypeOf(vararg names: String): String? = names.firstNotNullOfOrNull {
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(it))
}
