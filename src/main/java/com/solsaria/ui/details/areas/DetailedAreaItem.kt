/*
 * A list row for one detailed area, identified by id, with a list of comments. isSameItem matches
 * rows by id alone, while isContentSame compares every field except id. equals and hashCode cover
 * all six fields.
 */
package com.solsaria.ui.details.areas

import listitem.ListItem

class DetailedAreaItem(
    val id: String,
    val name: String,
    val allCount: String,
    val info: String,
    val flooring: String,
    val comment: List<CommentItem>
) : ListItem {

    /**
     * Two rows with the same id but different flooring give isSameItem true and isContentSame
     * false. Comment lists match only when they hold equal CommentItems in the same order.
     */
    override fun isContentSame(item: ListItem): Boolean {
        return if (item is DetailedAreaItem) {
            this.name == item.name
                    && this.allCount == item.allCount
                    && this.info == item.info
                    && this.flooring == item.flooring
                    && this.comment == item.comment
        } else {
            false
        }
    }

    override fun isSameItem(item: ListItem): Boolean {
        return (item is DetailedAreaItem) && id == item.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedAreaItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (allCount != other.allCount) return false
        if (info != other.info) return false
        if (flooring != other.flooring) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * Folds all six fields with 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + allCount.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + flooring.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailedAreaItem(id=$id, name=$name, allCount=$allCount, info=$info, " +
                "flooring=$flooring, comment=$comment)"
    }
}
