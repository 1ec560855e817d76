/*
 * A comment text in one language, with value equality over all three fields.
 */
package com.solsaria.ui.details.areas

class CommentItem(
    val language: String,
    val text: String,
    val isOriginal: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentItem) return false

        if (language != other.language) return false
        if (text != other.text) return false
        if (isOriginal != other.isOriginal) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with the multiplier 31, so equal comments hash
     * alike and a list of them compares and hashes by content.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isOriginal.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentItem(language=$language, text=$text, isOriginal=$isOriginal)"
    }


}
