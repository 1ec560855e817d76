/*
 * Shows a listing's amenities in two grids: one for regular items and one for AI-generated items
 * under their own header. The presenter and ResourceManager come from the Toothpick scope named in
 * the arg_scopeName argument. The presenter drives the screen through showData, which splits the
 * items by aiGenerated. Tapping any item toggles one shared tooltip balloon, and tapping the AI
 * header opens the extracted data as a bottom sheet or a dialog depending on screen width. The
 * expanded flag is carried across recreation in the saved state.
 */
package com.solsaria.ui.details.amenities

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentAmenitiesBinding
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataBsheet
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataDialog
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.balloon.Balloon
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import toothpick.Toothpick
import args.getFormattedString
import args.withArguments
import app.errorlog.setVisible

class AmenitiesFragment : MvpFragment(R.layout.details_component_amenities), AmenitiesView {

    companion object {
        /**
         * The scope name must open the Toothpick scope that holds AmenitiesPresenter, because both
         * injection and createPresenter look it up.
         */
        fun newInstance(scopeName: String): AmenitiesFragment {
            return AmenitiesFragment().withArguments("arg_scopeName" to scopeName)
        }
    }

    private val binding: DetailsComponentAmenitiesBinding by viewBinding { fragment: AmenitiesFragment ->
        DetailsComponentAmenitiesBinding.bind(fragment.requireView())
    }

    /**
     * Read once, on first use; requireArguments throws if the fragment has no arguments.
     */
    private val scopeName: String? by lazy {
        this.requireArguments().getString("arg_scopeName")
    }

    private var columnCount: Int = 0
    /**
     * At most one balloon per view lifetime; it is null until the first item tap and again after
     * onDestroyView.
     */
    private var balloon: Balloon? = null
    private lateinit var aiDataAdapter: AmenitiesAdapter
    private lateinit var myAdapter: AmenitiesAdapter
    private var expanded: Boolean = true

    @InjectPresenter
    lateinit var presenter: AmenitiesPresenter

    @ProvidePresenter
    fun createPresenter(): AmenitiesPresenter =
        Toothpick.openScope(scopeName).getInstance(AmenitiesPresenter::class.java)

    @Inject
    lateinit var resourceManager: ResourceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so resourceManager is set before the base class's
        // creation steps run.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("flag_expanded", expanded)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // A missing key reads as false.
            expanded = savedInstanceState.getBoolean("flag_expanded")
        }

        // Both grids share the same click behaviour: any tapped item anchors the tooltip balloon.
        myAdapter = AmenitiesAdapter(itemClickListener = {
            showBalloon(it)
        })

        aiDataAdapter = AmenitiesAdapter(itemClickListener = {
            showBalloon(it)
        })

        // Example: a screen 1080 px wide at density 2.625 is about 411 dp, and 411 / 180 truncates
        // to 2 columns.
        columnCount = calculateColumns(requireContext(), minColWidthDp = 180)

        with(binding.listView) {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            // Both grids use the same column count so their items line up.
            layoutManager = GridLayoutManager(activity, columnCount, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        with(binding.recyclerViewAidata) {
            adapter = aiDataAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, columnCount, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // ORs in the underline flag so the header's existing paint flags are kept.
        binding.headerView.paintFlags = binding.headerView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onDestroyView() {
        // The balloon belongs to this view's lifecycle, so it is dismissed and dropped here, and
        // the next tap builds a new one against the new view.
        balloon?.dismiss()
        balloon = null
        super.onDestroyView()
    }

    private fun calculateColumns(context: Context, minColWidthDp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidthPx = displayMetrics.widthPixels
        val density = displayMetrics.density
        val screenWidthDp = screenWidthPx / density
        val columns = (screenWidthDp / minColWidthDp).toInt()

        // Screens narrower than 180 dp give 0, which is raised to 1 so the grid always has a
        // column.
        return if (columns == 0) 1 else columns
    }

    private fun showExtractedData() {
        val screenWidthDp = this.resources.configuration.screenWidthDp
        // Widths below 585 dp get a bottom sheet and wider ones a dialog; for example, 411 dp gets
        // the sheet and 600 dp the dialog.
        if (screenWidthDp < 585) {
            val bsheet = ExtractedDataBsheet()
            bsheet.show(parentFragmentManager, "aiDataBsheet")
        } else {
            val dialog = ExtractedDataDialog()
            dialog.show(parentFragmentManager, "aiDataDialog")
        }
    }

    private fun showBalloon(forView: View) {
        // An existing balloon works as a toggle: a tap dismisses it if it is showing and otherwise
        // shows it under the tapped view. Tapping a second item while the balloon is open
        // therefore only closes it.
        balloon?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.showAlignBottom(forView)
            }
            return
        }

        val builder = Balloon.Builder(requireContext())
        // Int.MIN_VALUE is the Balloon library's wrap-content size, so the balloon fits its text.
        builder.setHeight(Int.MIN_VALUE)
        builder.setWidth(Int.MIN_VALUE)
        builder.setText(getString(R.string.did_you_spot_a_missing_icon_tell_us_which_amenity_we_should_add))
        builder.setTextColorResource(R.color.statusGray)
        builder.setTextSize(14f)
        builder.setIsVisibleArrow(true)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowSize(5)
        builder.setArrowPosition(0.5f)
        builder.setPadding(8)
        builder.setCornerRadius(4f)
        builder.setBackgroundColorResource(R.color.white_or_sunless)
        builder.setBalloonAnimation(BalloonAnimation.CIRCULAR)
        // Tied to the view lifecycle so the balloon closes when the view is destroyed.
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.build()

        balloon = builder.build()

        balloon?.showAlignBottom(forView)
    }

    override fun showData(show: Boolean, data: AmenitiesInfo?) {

        // The visibility of the whole block is set first; when the block is hidden or there is no
        // data, both grids keep whatever they showed before.
        binding.constraintLayout.setVisible(show)

        if (!show || data == null) {
            return
        }

        with(binding) {

            data.items
            // Items not marked aiGenerated go to the main grid and the rest to the AI grid, each
            // keeping its original order.
            val magicAmenities = data.items.filter { !it.aiGenerated }
            val aiAmenities = data.items.filter { it.aiGenerated }

            myAdapter.submitItems(magicAmenities)

            // The AI section is filled and shown only when there are AI items. Otherwise it is
            // cleared and hidden.
            if (aiAmenities.isNotEmpty()) {
                aiDataAdapter.submitItems(aiAmenities)
                aiDataHeader.setVisible(true)
                recyclerViewAidata.setVisible(true)

                // Set on every call, replacing the previous listener.
                aiDataHeader.setOnClickListener {
                    showExtractedData()
                }

                val badge = getString(R.string.a_i)
                // The AI badge string is inserted into the ai_more text.
                countView.text = getFormattedString(resources, R.string.ai_more, badge)
            } else {
                aiDataAdapter.submitItems(aiAmenities)
                aiDataHeader.setVisible(false)
                recyclerViewAidata.setVisible(false)
            }
        }
    }
}
