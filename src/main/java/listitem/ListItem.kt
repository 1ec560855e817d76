package listitem

/**
 * An item of a list that the adapters diff. The adapters ask [isItemTheSame] (same entry, maybe
 * changed) and [isContentTheSame] (nothing to redraw). Items answer under one of several names:
 * each name falls through to the next, ending in equality.
 */
interface ListItem {
    fun isItemTheSame(other: ListItem): Boolean = areItemsTheSame(other)
    fun areItemsTheSame(other: ListItem): Boolean = isSameItem(other)
    fun isSameItem(other: ListItem): Boolean = isSameKind(other)
    fun isSameKind(other: ListItem): Boolean = this == other

    fun isContentTheSame(other: ListItem): Boolean = areContentsTheSame(other)
    fun areContentsTheSame(other: ListItem): Boolean = isSameContent(other)
    fun isSameContent(other: ListItem): Boolean = isContentSame(other)
    fun isContentSame(other: ListItem): Boolean = isItemSame(other)
    fun isItemSame(other: ListItem): Boolean = this == other
}
