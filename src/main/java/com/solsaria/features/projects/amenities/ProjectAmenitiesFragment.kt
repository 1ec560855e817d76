/*
 * Shows a project's amenities in two grids: one for items marked aiGenerated and one for all other
 * items. The number of grid columns depends on screen width. The resource manager and the
 * presenter both come from a Toothpick scope whose name is read from the arguments, so the
 * fragment has to be built through newInstance. The presenter drives the screen only through
 * showData. Tapping any item toggles a balloon tooltip, and tapping the AI header opens a bottom
 * sheet or a dialog depending on screen width.
 */
package com.solsaria.features.projects.amenities

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentAmenitiesBinding
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.amenities.AmenitiesAdapter
import com.solsaria.ui.details.amenities.AmenitiesInfo
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataBsheet
import com.solsaria.ui.details.amenities.extractedpopup.ExtractedDataDialog
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

/**
 * A Fragment that implements the MvpView interface to display data about the amenities layout.
 */
class ProjectAmenitiesFragment : MvpFragment(R.layout.details_component_amenities), ProjectAmenitiesView {
    @Inject
    lateinit var resourceManager: ResourceManager

    @InjectPresenter
    lateinit var presenter: ProjectAmenitiesPresenter

    /**
     * Moxy calls this through the presenters binder, so the presenter comes from the same named
     * scope that injects this fragment.
     */
    @ProvidePresenter
    fun createPresenter(): ProjectAmenitiesPresenter =
        Toothpick.openScope(scopeName).getInstance(ProjectAmenitiesPresenter::class.java)

    /**
     * Keeps the last built balloon so that the next tap can check whether it is still showing and
     * dismiss it.
     */
    private var balloon: Balloon? = null

    private val binding by viewBinding(DetailsComponentAmenitiesBinding::bind)
    /**
     * Read once, on first use; requireArguments throws if the fragment was created without the
     * arguments set by newInstance.
     */
    private val scopeName: String? by lazy {
        requireArguments().getString(KEY_SCOPE_NAME)
    }

    /**
     * Defaults to true on a fresh start; it is written to the saved state and read back in
     * onViewCreated.
     */
    private var expanded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState.apply {
            putBoolean(FLAG_EXPANDED, expanded)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a recreated fragment has saved state, so a fresh one keeps the default of true.
        savedInstanceState?.let {
            expanded = it.getBoolean(FLAG_EXPANDED)
        }

        // New adapters are built on every view creation, and both route item taps to the same
        // balloon toggle.
        myAdapter = AmenitiesAdapter(::onAmenityClick)
        aiDataAdapter = AmenitiesAdapter(::onAiAmenityClick)
        // For example, a 411dp wide screen with 180dp columns gives 411 / 180 = 2.28, which
        // becomes 2 columns for both grids.
        columnCount = calculateColumnCount(requireContext(), COL_WIDTH)

        with (binding.listView) {
            adapter = myAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, columnCount, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        with (binding.recyclerViewAidata) {
            adapter = aiDataAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(activity, columnCount, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // The or keeps the header's existing paint flags and adds underlining.
        binding.headerView.paintFlags = binding.headerView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }


    /**
     * With show false, only the container is hidden and both adapters keep their earlier items;
     * with show true but null data, the container is made visible with no other change.
     */
    override fun showData(show: Boolean, data: AmenitiesInfo?) {
        with(binding) {
            constraintLayout.setVisible(show)

            if (show && data != null) {
                // For items [a(ai), b, c], the AI grid gets [a] and the other grid gets [b, c],
                // each keeping its original order.
                val ai = data.items.filter { it.aiGenerated }
                val own = data.items.filterNot { it.aiGenerated }

                myAdapter.submitItems(own)

                // With no AI items, the AI grid is cleared and hidden with its header.
                if (ai.isNotEmpty()) {
                    aiDataAdapter.submitItems(ai)
                    aiDataHeader.setVisible(true)
                    recyclerViewAidata.setVisible(true)
                    // The click listener is set again on every call that has AI items, and each
                    // call replaces the previous listener.
                    aiDataHeader.setOnClickListener(::onAiHeaderClick)
                    countView.text = getFormattedString(
                        resources, R.string.count_formatted, getString(R.string.ai_counted)
                    )
                } else {
                    aiDataAdapter.submitItems(ai)
                    aiDataHeader.setVisible(false)
                    recyclerViewAidata.setVisible(false)
                }

                // On every show, the title's top margin is set to 96dp and its other margins are
                // kept.
                title.apply {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(lp.leftMargin, 96.dpToPx(), lp.rightMargin, lp.bottomMargin)
                    layoutParams = lp
                }
            }
        }
    }

    /**
     * A showing balloon is dismissed; otherwise a new one, tied to the current view, is built.
     */
    private fun toggleBalloon(anchor: View) {
        // If the balloon is showing, it is dismissed and the run block is skipped, whichever
        // anchor was tapped. If the balloon is null or hidden, also and the elvis fall through to
        // run, and a new balloon is built at this anchor.
        balloon?.takeIf { it.isShowing }?.also { it.dismiss() } ?: run {
            val context = requireContext()
            balloon = Balloon.Builder(context).run {
                val padding = Int.MIN_VALUE
                setHeight(padding)
                setWidth(padding)
                setText(getString(R.string.ai_information))
                setTextColorResource(R.color.black_custom)
                setTextSize(14.0f)
                setIsVisibleArrow(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(5)
                setArrowPosition(0.5f)
                setPadding(BALLOON_DIMENS)
                setCornerRadius(4f)
                setBackgroundColorResource(R.color.bg_show_more)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                // Binds the balloon to the view's lifecycle rather than the fragment's, so it
                // follows the view when the view is torn down.
                setLifecycleOwner(viewLifecycleOwner)
                build()
                build()
            }
            // The new balloon opens below the tapped view.
            balloon!!.showAlignBottom(anchor)
        }
    }

    private fun onAmenityClick(anchor: View) {
        toggleBalloon(anchor)
    }

    private fun onAiAmenityClick(anchor: View) {
        toggleBalloon(anchor)
    }

    private fun showExtraDataPopup() {
        with (requireContext().resources.configuration) {
            // Narrow screens get a bottom sheet and wider ones a dialog: for example, 411dp opens
            // the sheet and 800dp opens the dialog.
            if (screenWidthDp < 585) ExtractedDataBsheet().show(parentFragmentManager, "aiDataBsheet")
            else ExtractedDataDialog().show(parentFragmentManager, "aiDataDialog")
        }
    }

    private fun onAiHeaderClick(anchor: View) {
        showExtraDataPopup()
    }

    private fun calculateColumnCount(context: Context, dpColWidth: Int): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val screenWidthDp: Float = displayMetrics.run { widthPixels / density }

        // The takeIf guards narrow screens: 150dp / 180 = 0.83 truncates to 0, which becomes 1
        // column.
        return (screenWidthDp / dpColWidth.toFloat()).toInt().takeIf { it != 0 } ?: 1
    }

    /**
     * Both adapters are set in onViewCreated, so showData must not run before the view exists.
     */
    private lateinit var myAdapter: AmenitiesAdapter
    private lateinit var aiDataAdapter: AmenitiesAdapter

    private var columnCount = 1

    companion object {
        private const val BALLOON_DIMENS = 8
        private const val COL_WIDTH = 180
        private const val FLAG_EXPANDED = "flag_expanded"
        private const val KEY_SCOPE_NAME = "arg_scopeName"

        /**
         * Only this factory puts the scope name into the arguments that scopeName and onCreate
         * depend on.
         */
        fun newInstance(scopeName: String) = ProjectAmenitiesFragment().withArguments(
            KEY_SCOPE_NAME to scopeName
        )
    }
}
