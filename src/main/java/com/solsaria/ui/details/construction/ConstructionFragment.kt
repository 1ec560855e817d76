/*
 * Shows a listing's construction details as a grid of key-value rows that can be hidden as a
 * whole. The presenter and translator both come from a Toothpick scope whose name is passed as a
 * fragment argument. The presenter pushes showData calls, and the fragment turns the non-null
 * fields of ConstructionInfo into KeyValueItems that it hands to the adapter held by
 * ListSectionFragment.
 */
package com.solsaria.ui.details.construction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentConstructionBinding
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.entity.ConstructionInfo
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.ui.details.tools.ListSectionAdapter
import com.solsaria.ui.details.tools.ListSectionFragment
import app.errorlog.setVisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ConstructionFragment : ListSectionFragment(R.layout.details_component_construction), ConstructionView {

    @InjectPresenter lateinit var presenter: ConstructionPresenter

    @Inject lateinit var translator: TranslateManager

    companion object {

        /**
         * The scope name is stored in the arguments so it survives fragment recreation; scopeName
         * reads it back lazily.
         */
        fun newInstance(scopeName: String) = ConstructionFragment().withArguments(
            "arg_scopeName" to scopeName
        )

    }

    private val binding by viewBinding(DetailsComponentConstructionBinding::bind)

    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }

    @SuppressLint("StringFormatInvalid")
    override fun showData(show: Boolean, data: ConstructionInfo?) {
        binding.rootLayout.setVisible(show)

        // Visibility is applied first, so a hide takes effect even without data; the presenter's
        // showData(false) passes null and stops here.
        if (!show || data == null) return

        // Only non-null fields become rows, in this fixed order, each with its field name as the
        // key.
        val list = mutableListOf<KeyValueItem>()
        data.apply {
            type?.let { list.add(KeyValueItem("type", it)) }
            condition?.let { list.add(KeyValueItem("condition", it)) }
            standing?.let { list.add(KeyValueItem("standing", it)) }
            constructionYear?.let { list.add(KeyValueItem("constructionYear", it)) }
            renovationYear?.let { list.add(KeyValueItem("renovationYear", it)) }
            constructionType?.let { list.add(KeyValueItem("constructionType", it)) }
            constructionSchedule?.let { list.add(KeyValueItem("constructionSchedule", it)) }
            heating?.let { list.add(KeyValueItem("heating", it)) }
            hotWater?.let { list.add(KeyValueItem("hotWater", it)) }
            hotWaterWaste?.let { list.add(KeyValueItem("hotWaterWaste", it)) }
            environment?.let { list.add(KeyValueItem("environment", it)) }
        }
        setItems(list, 5)
    }

    override fun createAdapter(): ListSectionAdapter {
        return ListSectionAdapter(
            delegates = listOf(KeyValueDelegate(translator))
        )
    }

    /**
     * The request is ignored, so this section shows no see-more control.
     */
    override fun setSeeMoreButton(shown: Boolean, text: String?) {
        // ignore
    }

    /**
     * Takes the presenter from the same Toothpick scope as the injected fields rather than letting
     * Moxy construct it.
     */
    @ProvidePresenter
    fun createPresenter(): ConstructionPresenter =
        Toothpick.openScope(scopeName).getInstance(ConstructionPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so translator is set before the base class's
        // creation steps run.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        expanded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.apply {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            // spanCount, myAdapter and itemDecoration come from ListSectionFragment; with nested
            // scrolling disabled, the enclosing scroll container handles scrolling.
            layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
        }
    }
}
