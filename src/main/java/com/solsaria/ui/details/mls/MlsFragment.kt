/*
 * Shows a listing's MLS id, name and number as key-value cells in a grid whose column count fits
 * the screen width. The presenter, taken from a Toothpick scope named in the fragment arguments,
 * calls showData. showData builds the items, computes each item's grid position for the section
 * decoration, then passes the items to the adapter. It relies on the adapter, decoration and
 * column count that onViewCreated sets up.
 */
package com.solsaria.ui.details.mls

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentMlsBinding
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.ui.details.tools.ListSectionGridDecoration
import com.solsaria.ui.details.tools.PosInfo
import com.solsaria.ui.details.tools.SeparatorItem
import com.solsaria.ui.details.tools.TitleItem
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class MlsFragment : MvpFragment(R.layout.details_component_mls), MlsView {
    @InjectPresenter
    lateinit var presenter: MlsPresenter

    @Inject
    lateinit var translator: TranslateManager
    private val binding by viewBinding(DetailsComponentMlsBinding::bind)
    /**
     * The key matches the one newInstance writes.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }
    private lateinit var myAdapter: MlsAdapter
    private lateinit var itemDecoration: ListSectionGridDecoration
    private var columnCount: Int = 0

    @ProvidePresenter
    fun providePresenter(): MlsPresenter =
        Toothpick.openScope(scopeName).getInstance(MlsPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myAdapter = MlsAdapter(translator)

        // Columns are 260 dp wide. For example, a 1080 px screen at density 2.0 is 540 dp, giving
        // 2 columns; at density 2.75 it is about 392.7 dp, giving 1.
        columnCount = calculateColumns(requireContext(), 260)
        itemDecoration = ListSectionGridDecoration(columnCount, 16.dpToPx(), 4.dpToPx())

        binding.mlsList.run {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, columnCount, RecyclerView.VERTICAL, false)
            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
        }
    }


    override fun showData(show: Boolean, data: MlsInfo?) {
        // When show is false or data is null, only visibility changes and the adapter keeps its
        // previous items.
        binding.rootLayout.setVisible(show)

        if (show && data != null) {
            // Null fields are skipped, so the list holds zero to three items, always in id, name,
            // number order.
            val items = mutableListOf<ListItem>()
            data.id?.let {
                items.add(KeyValueItem(getString(R.string.details_key_mls_id), it))
            }
            data.name?.let {
                items.add(KeyValueItem(getString(R.string.details_key_mls_name), it))
            }
            data.number?.let {
                items.add(KeyValueItem(getString(R.string.details_key_mls_number), it))
            }
            // Positions are handed to the decoration before the adapter update, so the new map is
            // in place when the new items are laid out.
            val info = buildPositions(items, columnCount)
            itemDecoration.updateGridInfo(info)
            myAdapter.updateItems(items)
        }
    }


    private fun calculateColumns(context: Context, dpColWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Screen width in dp divided by the column width, then truncated; a screen narrower than
        // 260 dp yields 0, which is raised to 1 below.
        val colCount = ( displayMetrics.widthPixels / displayMetrics.density / dpColWidth).toInt()
        return if (colCount == 0) 1 else colCount
    }

    // Column and row of each item inside its section; a title or separator and the item right after it start at 0.
    private fun buildPositions(items: List<ListItem>, columnCount: Int): Map<Int, PosInfo> {
        val resultMap = mutableMapOf<Int, PosInfo>()
        // Starting at -1 puts the first plain item at position 0.
        var posInBlock = -1
        var prevIsSeparator = false
        items.forEachIndexed { index, item ->
            val isSepOrTitle = item is TitleItem || item is SeparatorItem
            // Example with 2 columns: Title, A, B, C give posInBlock 0, 0, 1, 2, so C lands at
            // column 0, row 1.
            posInBlock = if( isSepOrTitle || prevIsSeparator ) 0 else posInBlock + 1

            // After onViewCreated, columnCount is at least 1, so the modulo and division never
            // divide by zero.
            val col = posInBlock % columnCount
            val row = posInBlock / columnCount

            resultMap.put(index, PosInfo(col, row))
            prevIsSeparator = isSepOrTitle
        }
        return resultMap
    }


    companion object {
        /**
         * Stores the scope name that the fragment later opens both for injection and for its
         * presenter.
         */
        fun newInstance(scopeName: String): MlsFragment =
            MlsFragment().withArguments("arg_scopeName" to scopeName)
    }
}
