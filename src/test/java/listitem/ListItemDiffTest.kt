/*
 * Checks that DiffCallbackForListItem answers for items implementing either pair of ListItem's
 * methods: Row uses areItemsTheSame and areContentsTheSame, Separator uses isSameKind and
 * isItemSame.
 */
package listitem

import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Items answer the diff under different names; the adapters' questions reach each of them. */
class ListItemDiffTest {

    private data class Row(val id: Int, val text: String) : ListItem {
        override fun areItemsTheSame(other: ListItem) = other is Row && other.id == id
        override fun areContentsTheSame(other: ListItem) = other == this
    }

    private data class Separator(val id: Int, val title: String) : ListItem {
        override fun isSameKind(other: ListItem) = other is Separator
        override fun isItemSame(other: ListItem) = other is Separator && other.id == id
    }

    @Test
    fun diffReachesEachNamingOfTheItems() {
        val old = listOf(Row(1, "a"), Separator(1, "x"))
        val new = listOf(Row(1, "b"), Separator(2, "y"))
        // The callback takes the new list first, then the old.
        val diff = DiffCallbackForListItem(new, old)
        assertTrue(diff.areItemsTheSame(0, 0))
        assertFalse(diff.areContentsTheSame(0, 0))
        // Separator 2 against Separator 1 counts as the same item through isSameKind, but not the
        // same contents, because isItemSame compares ids.
        assertTrue(diff.areItemsTheSame(1, 1))
        assertFalse(diff.areContentsTheSame(1, 1))
        // A Row against a Separator is a different item for both of them.
        assertFalse(diff.areItemsTheSame(0, 1))
    }

}
