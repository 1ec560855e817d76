/*
 * Shows a listing's energy-efficiency and CO2 grade scales, plus a short list of energy-cost
 * facts, as one section of the listing details screen. In onCreate the fragment opens the
 * Toothpick scope named in its arguments, injects itself and gets an EnergyRatingViewModel bound
 * to that scope. onViewCreated sets up the recycler and observes two LiveData values from the view
 * model. Each listing update rebinds both the rating scales and the cost rows. Each expanded
 * update swaps the preview layout for the full layout. The action button only asks the view model
 * to toggle, and the screen changes when the expanded observer fires.
 */
package com.solsaria.ui.details.energyrating

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentListingdetailsEnergyRatingBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.entity.Costs
import com.solsaria.model.entity.EnergyCosts
import com.solsaria.model.entity.EnergyRating
import com.solsaria.model.entity.ListingDetails
import com.solsaria.ui.details.areas.DetailedAreaItemDelegate
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.ui.details.tools.ListSectionAdapter
import com.solsaria.ui.details.tools.ListSectionFragment
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import javax.inject.Inject
import toothpick.Toothpick
import viewmodels.scopedViewModel

/**
 * The layout id passed to ListSectionFragment must contain every view that bindRatings and
 * onExpandedChanged touch through the generated binding.
 */
class EnergyRatingFragment : ListSectionFragment(R.layout.fragment_listingdetails_energy_rating) {
    companion object {
        /**
         * Bundle key under which newInstance stores the Toothpick scope name and readScopeName
         * reads it back.
         */
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Always create the fragment through this factory, because a fragment built without the
         * scope-name argument throws IllegalStateException as soon as onCreate reads scopeName.
         */
        fun newInstance(scopeName: String): EnergyRatingFragment = EnergyRatingFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }

    /**
     * Set by Toothpick.inject in onCreate and used only to build DetailedAreaItemDelegate in
     * createAdapter.
     */
    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Set by Toothpick.inject in onCreate and passed to KeyValueDelegate for rendering the cost
     * rows.
     */
    @Inject
    lateinit var translator: TranslateManager

    /**
     * Used by bindCosts to turn the chosen price entry into a formatted minimum-to-maximum amount
     * with its currency.
     */
    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Binds to requireView(), so the binding can be read only while the fragment has a view: from
     * onViewCreated until the view is destroyed.
     */
    private val bindingDelegate: ViewBindingProperty<EnergyRatingFragment, FragmentListingdetailsEnergyRatingBinding> = viewBinding { fragment: EnergyRatingFragment ->
        FragmentListingdetailsEnergyRatingBinding.bind(fragment.requireView())
    }
    private val binding: FragmentListingdetailsEnergyRatingBinding by bindingDelegate
    /**
     * Read lazily on first use, which is the Toothpick.openScope call in onCreate, so a missing
     * argument fails there and not at construction.
     */
    private val scopeName: String by lazy { readScopeName() }
    /**
     * Assigned in onCreate after injection; the observers in onViewCreated rely on it already
     * being set.
     */
    private lateinit var viewModel: EnergyRatingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is opened and this fragment injected before super.onCreate, so injected fields
        // are already set for any code the base class runs during its own onCreate.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
        // The view model is keyed by the same scope name, so it comes from the scope this fragment
        // was created for.
        viewModel = this.scopedViewModel(scopeName, EnergyRatingViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = binding.recyclerView

        // myAdapter, spanCount and itemDecoration come from ListSectionFragment; only the
        // adapter's delegates are chosen here, in createAdapter.
        rv.setAdapter(myAdapter)
        rv.setItemAnimator(DefaultItemAnimator())
        rv.setLayoutManager(GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false))
        rv.addItemDecoration(itemDecoration)
        // Stops the list from taking part in nested scrolling with its parent.
        rv.setNestedScrollingEnabled(false)

        // Observing with viewLifecycleOwner ties the observers to the view. When the view is
        // recreated, they register again and get the latest listing and expanded values, so the
        // section is rebuilt.
        viewModel.listing.observe(viewLifecycleOwner) { details -> onDetailsLoaded(details) }
        viewModel.expanded.observe(viewLifecycleOwner) { expanded -> onExpandedChanged(expanded) }
        // The click changes nothing on screen directly. The view updates only after toggleExpanded
        // changes the value that the expanded observer receives.
        binding.actionButton.setOnClickListener { view -> onShowMoreClicked(view) }
    }

    /**
     * Ratings and costs are bound independently, and each accepts null input and falls back to its
     * own no-data views or rows.
     */
    private fun onDetailsLoaded(details: ListingDetails) {
        bindRatings(details.ratings)
        bindCosts(details.energyCostsPerYear)
    }

    /**
     * Exactly one of the expanded layout and the preview layout is visible at a time, and the
     * button label always names the opposite action: show less when expanded, show more when
     * collapsed.
     */
    private fun onExpandedChanged(expanded: Boolean) {
        ViewUtils.setVisible(binding.expandedConstraint, expanded)
        ViewUtils.setVisible(binding.previewLayout, !expanded)
        binding.actionButton.setText(getString(if (expanded) R.string.showless_button else R.string.showmore_button))
    }

    private fun onShowMoreClicked(view: View) {
        viewModel.toggleExpanded()
    }

    /**
     * A null or absent argument becomes an IllegalStateException, so a fragment without a scope
     * name cannot be created.
     */
    private fun readScopeName(): String = requireArguments().getString(ARG_SCOPE_NAME) ?: throw IllegalStateException("Need parent scope")

    /**
     * Two delegates: one draws the KeyValueItem rows that bindCosts produces, the other draws
     * detailed area items.
     */
    override fun createAdapter(): ListSectionAdapter {
        val delegates: List<ListItemAdapterDelegate<*, *>>
        val keyValueDelegate: ListItemAdapterDelegate<*, *> = KeyValueDelegate(translator)
        val areaDelegate: ListItemAdapterDelegate<*, *> = DetailedAreaItemDelegate(regionalSettingsHolder)
        delegates = listOf(keyValueDelegate, areaDelegate)
        return ListSectionAdapter(delegates)
    }

    /**
     * Calls from the base class to set up a see-more button have no effect here, because expanding
     * is handled by actionButton and the view model's expanded state.
     */
    override fun setSeeMoreButton(shown: Boolean, text: String?) {
        // do nothing
    }

    /**
     * Looks up one ENERGY_EU entry and one CO2_EU entry and drives each scale on its own. A scale
     * is shown only when its entry exists; otherwise its no-data views are shown. The matching
     * grade row then gets the value text, the summary line and the colours.
     */
    private fun bindRatings(ratings: List<EnergyRating>?) {
        // first with a predicate throws NoSuchElementException when no entry matches. The catch
        // turns that into null, and a null list yields null through the safe call. When several
        // entries share a type, the earliest one wins.
        val energyRating = try {
            ratings?.first { it.ratingType == EnergyRating.Companion.RatingType.ENERGY_EU }
        } catch (e: Exception) {
            null
        }
        val carbonRating = try {
            ratings?.first { it.ratingType == EnergyRating.Companion.RatingType.CO2_EU }
        } catch (e: Exception) {
            null
        }

        // True only when the list is non-empty and an ENERGY_EU entry was found. For example, a
        // list holding only a CO2_EU entry gives false here and true for carbon.
        var hasEnergyRatings = ratings?.isNotEmpty() == true
        hasEnergyRatings = hasEnergyRatings && energyRating != null

        var hasCarbonRatings = ratings?.isNotEmpty() == true
        hasCarbonRatings = hasCarbonRatings && carbonRating != null

        val bnd = binding

        // All fourteen title and value views of the energy scale follow one flag, so the A to G
        // scale is either fully shown or fully hidden.
        ViewUtils.setVisible(bnd.energyRatingATitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingAValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingBTitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingBValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingCTitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingCValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingDTitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingDValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingETitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingEValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingFTitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingFValue, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingGTitle, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyRatingGValue, hasEnergyRatings)

        ViewUtils.setVisible(bnd.energyRatingShortResult, hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyEffShortValue, hasEnergyRatings)
        // The no-data views are the inverse of the scale views, so exactly one of the two is
        // visible.
        ViewUtils.setVisible(bnd.energyRatingNodataContainer, !hasEnergyRatings)
        ViewUtils.setVisible(bnd.energyShortNodata, !hasEnergyRatings)

        // The CO2 scale uses the same pattern with its own flag, so one scale can be shown while
        // the other shows no data.
        ViewUtils.setVisible(bnd.co2RatingATitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingAValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingBTitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingBValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingCTitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingCValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingDTitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingDValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingETitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingEValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingFTitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingFValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingGTitle, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingGValue, hasCarbonRatings)

        ViewUtils.setVisible(bnd.co2RatingShortResult, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2EffShortValue, hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2RatingNodataContainer, !hasCarbonRatings)
        ViewUtils.setVisible(bnd.co2ShortNodata, !hasCarbonRatings)

        // Every grade marker is hidden before the matching one is turned back on. Without this,
        // rebinding a listing whose grade moved from C to E would leave the old C marker visible
        // next to the new one.
        ViewUtils.setVisible(bnd.energyRatingAResult, false)
        ViewUtils.setVisible(bnd.energyRatingBResult, false)
        ViewUtils.setVisible(bnd.energyRatingCResult, false)
        ViewUtils.setVisible(bnd.energyRatingDResult, false)
        ViewUtils.setVisible(bnd.energyRatingEResult, false)
        ViewUtils.setVisible(bnd.energyRatingFResult, false)
        ViewUtils.setVisible(bnd.energyRatingGResult, false)
        ViewUtils.setVisible(bnd.co2RatingAResult, false)
        ViewUtils.setVisible(bnd.co2RatingBResult, false)
        ViewUtils.setVisible(bnd.co2RatingCResult, false)
        ViewUtils.setVisible(bnd.co2RatingDResult, false)
        ViewUtils.setVisible(bnd.co2RatingEResult, false)
        ViewUtils.setVisible(bnd.co2RatingFResult, false)
        ViewUtils.setVisible(bnd.co2RatingGResult, false)

        if (hasEnergyRatings) {
            // A null or zero value becomes an empty string, so the marker shows without a number.
            // For example, a value of 142 becomes "142", while 0 becomes "".
            val ratingValue = if (energyRating?.value != null && energyRating.value != 0) {
                energyRating.value.toString()
            } else {
                ""
            }
            // The short result view gets the same text as the grade marker, including the empty
            // text.
            bnd.energyRatingShortResult.text = ratingValue
            // Only the result view for the matching grade is shown and filled. The other six stay
            // hidden. A null or unmatched grade leaves summaryText
            // and the short-value colours untouched while the section stays visible.
            when (energyRating?.grade) {
                EnergyRating.Companion.Grade.A -> {
                    ViewUtils.setVisible(bnd.energyRatingAResult, true)
                    bnd.energyRatingAResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_A)
                    // Each grade sets a stroke colour and a lighter background tint on the short
                    // badge, both given as hex strings parsed at bind time.
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#009356")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#A1F4D1"))
                }
                EnergyRating.Companion.Grade.B -> {
                    ViewUtils.setVisible(bnd.energyRatingBResult, true)
                    bnd.energyRatingBResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_B)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#00D17A")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#DBFFF0"))
                }
                EnergyRating.Companion.Grade.C -> {
                    ViewUtils.setVisible(bnd.energyRatingCResult, true)
                    bnd.energyRatingCResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_C)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#C3D100")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F0FFDB"))
                }
                EnergyRating.Companion.Grade.D -> {
                    ViewUtils.setVisible(bnd.energyRatingDResult, true)
                    bnd.energyRatingDResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_D)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#FFD735")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FDFFCD"))
                }
                EnergyRating.Companion.Grade.E -> {
                    ViewUtils.setVisible(bnd.energyRatingEResult, true)
                    bnd.energyRatingEResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_E)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#FFA235")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFF3CD"))
                }
                EnergyRating.Companion.Grade.F -> {
                    ViewUtils.setVisible(bnd.energyRatingFResult, true)
                    bnd.energyRatingFResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_F)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#FF6A35")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFE6CD"))
                }
                EnergyRating.Companion.Grade.G -> {
                    ViewUtils.setVisible(bnd.energyRatingGResult, true)
                    bnd.energyRatingGResult.text = ratingValue
                    bnd.summaryText.text = getString(R.string.RATING_ENERGY_CONSUMPTION_SECTION_SUMMARY_G)
                    bnd.energyEffShortValue.strokeColor = Color.parseColor("#C53C33")
                    bnd.energyEffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFDEDC"))
                }
                else -> {}
            }
        }

        // Mirrors the energy block for the CO2 entry. Here each grade writes titleText rather than
        // summaryText, and uses its own colour pairs.
        if (hasCarbonRatings) {
            val ratingValue = if (carbonRating?.value != null && carbonRating.value != 0) {
                carbonRating.value.toString()
            } else {
                ""
            }
            // Set even when the grade later matches no branch, so the short result is never left
            // with text from an earlier listing.
            bnd.co2RatingShortResult.text = ratingValue
            // A null or unmatched grade shows no marker and leaves titleText and the badge colours
            // as they were, while the CO2 scale itself stays visible.
            when (carbonRating?.grade) {
                EnergyRating.Companion.Grade.A -> {
                    ViewUtils.setVisible(bnd.co2RatingAResult, true)
                    bnd.co2RatingAResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_A)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#CB9DEE")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F6EDFD"))
                }
                EnergyRating.Companion.Grade.B -> {
                    ViewUtils.setVisible(bnd.co2RatingBResult, true)
                    bnd.co2RatingBResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_B)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#C086EC")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EBD9F9"))
                }
                EnergyRating.Companion.Grade.C -> {
                    ViewUtils.setVisible(bnd.co2RatingCResult, true)
                    bnd.co2RatingCResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_C)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#B570EA")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E1C5F6"))
                }
                EnergyRating.Companion.Grade.D -> {
                    ViewUtils.setVisible(bnd.co2RatingDResult, true)
                    bnd.co2RatingDResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_D)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#AB5AE8")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D6B1F2"))
                }
                EnergyRating.Companion.Grade.E -> {
                    ViewUtils.setVisible(bnd.co2RatingEResult, true)
                    bnd.co2RatingEResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_E)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#A043E5")
                    // For grade E the background tint uses the same hex value as the grade A
                    // stroke colour.
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#CB9DEE"))
                }
                EnergyRating.Companion.Grade.F -> {
                    ViewUtils.setVisible(bnd.co2RatingFResult, true)
                    bnd.co2RatingFResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_F)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#952DE3")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#C189EB"))
                }
                EnergyRating.Companion.Grade.G -> {
                    ViewUtils.setVisible(bnd.co2RatingGResult, true)
                    bnd.co2RatingGResult.text = ratingValue
                    bnd.titleText.text = getString(R.string.RATING_ENERGY_COSTS_RANKING_SECTION_SUMMARY_G)
                    bnd.co2EffShortValue.strokeColor = Color.parseColor("#8A16E1")
                    bnd.co2EffShortValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#B675E7"))
                }
                else -> {}
            }
        }
    }

    /**
     * Always builds exactly four rows, in a fixed order: certificate version, energy costs,
     * certificate issue date and reference year. Any row whose source is null, blank, empty or
     * non-positive shows the shared no-data string instead. A null costs object gives four no-data
     * rows.
     */
    private fun bindCosts(costs: EnergyCosts?) {
        val currentList = ArrayList<KeyValueItem>()
        // A null version takes the elvis branch, and a blank one is replaced by ifBlank, so both
        // show the no-data string. For example, "" gives the same row as null.
        costs?.certificateVersion?.let {
            currentList.add(
                KeyValueItem(
                    getString(R.string.ENERGY_EFFICIENCY_CERTIFICATE_VERSION_LABEL),
                    it.ifBlank { getString(R.string.fact_item_no_data) }
                )
            )
        } ?: currentList.add(
            KeyValueItem(
                getString(R.string.ENERGY_EFFICIENCY_CERTIFICATE_VERSION_LABEL),
                getString(R.string.fact_item_no_data)
            )
        )
        // A null price list and an empty one both end in a no-data costs row, one through the
        // elvis branch and the other through the else branch.
        costs?.costs?.let {
            if (it.isNotEmpty()) {
                // Prefer the converted price entry, otherwise fall back to the first one
                val cost = try {
                    // first with a predicate throws when no entry has the CONVERTED basis, and the
                    // catch falls back to the list's first entry. That fallback cannot throw,
                    // because the list was checked to be non-empty. For example, with only a
                    // single non-converted entry, that entry is used.
                    it.first { it.type == Costs.Companion.PriceBasis.CONVERTED }
                } catch (e: Exception) {
                    it.first()
                }
                // The amounts are turned into BigDecimal through their toString form, and
                // uiLocalizer formats the minimum-to-maximum range with the entry's currency id.
                currentList.add(
                    KeyValueItem(
                        getString(R.string.ENERGY_EFFICIENCY_ENERGY_COSTS_LABEL),
                        uiLocalizer.formatAmountRange(
                            BigDecimal(cost.priceMin.toString()),
                            BigDecimal(cost.priceMax.toString()),
                            cost.currencyId
                        )
                    )
                )
            } else {
                currentList.add(
                    KeyValueItem(
                        getString(R.string.ENERGY_EFFICIENCY_ENERGY_COSTS_LABEL),
                        getString(R.string.fact_item_no_data)
                    )
                )
            }
        } ?: currentList.add(
            KeyValueItem(
                getString(R.string.ENERGY_EFFICIENCY_ENERGY_COSTS_LABEL),
                getString(R.string.fact_item_no_data)
            )
        )
        // Same null and blank handling as the certificate version row: the issue date is shown as
        // given, or replaced by the no-data string.
        costs?.inspectionDate?.let {
            currentList.add(
                KeyValueItem(
                    getString(R.string.ENERGY_EFFICIENCY_DISPLAY_CERTIFICATE_ISSUE_DATE_LABEL),
                    it.ifBlank { getString(R.string.fact_item_no_data) }
                )
            )
        } ?: currentList.add(
            KeyValueItem(
                getString(R.string.ENERGY_EFFICIENCY_DISPLAY_CERTIFICATE_ISSUE_DATE_LABEL),
                getString(R.string.fact_item_no_data)
            )
        )
        costs?.referenceYear?.let {
            // Only a positive year is shown. Zero or a negative value gives the no-data row, so a
            // default of 0 never appears as a year.
            if (it.toInt() > 0) {
                currentList.add(
                    KeyValueItem(
                        getString(R.string.ENERGY_EFFICIENCY_REFERENCE_YEAR_LABEL),
                        it.toInt().toString().ifBlank { getString(R.string.fact_item_no_data) }
                    )
                )
            } else {
                currentList.add(
                    KeyValueItem(
                        getString(R.string.ENERGY_EFFICIENCY_REFERENCE_YEAR_LABEL),
                        getString(R.string.fact_item_no_data)
                    )
                )
            }
        } ?: currentList.add(
            KeyValueItem(
                getString(R.string.ENERGY_EFFICIENCY_REFERENCE_YEAR_LABEL),
                getString(R.string.fact_item_no_data)
            )
        )

        // Replaces the list shown by the base class with the four rows built here.
        this.setItems(currentList, 5)
    }
}
