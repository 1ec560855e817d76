/*
 * Shows a project's price block: a main price, a link to the origin price, a rent price and a link
 * to the rent origin price. ProjectPricePresenter comes from the Toothpick scope named in the
 * arguments and calls showData. showData picks each view's text and visibility by the kind of
 * DisplayPriceDetails it gets. Amounts are formatted through UiLocalizer. Each origin link opens a
 * balloon with the price in another currency. Both links store their balloon in one field, so
 * tapping either link while a balloon is showing dismisses it.
 */
package com.solsaria.features.projects.price

import android.os.Bundle
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.ProjectDetailsComponentPriceBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceDetails
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import app.errorlog.setVisible
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ProjectPriceFragment : MvpFragment(R.layout.project_details_component_price), ProjectPriceView {

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * Lazy, so it is read on first use. requireArguments throws if the fragment has no arguments,
     * and the value is null if newInstance did not put the key.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }

    @InjectPresenter
    lateinit var presenter: ProjectPricePresenter

    private val binding by viewBinding(ProjectDetailsComponentPriceBinding::bind)

    @ProvidePresenter
    fun createPresenter(): ProjectPricePresenter {
        // openScope returns the scope already open under this name, or opens a new one. The same
        // scope must supply both the presenter and uiLocalizer.
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(ProjectPricePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizer is set before any later callback
        // formats a price.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main price shows only blank spaces until the first showData call sets real text.
        binding.price.text = "                  "
    }

    /**
     * show false or a null displayPrice takes the hiding branch. Otherwise the kind of
     * displayPrice decides the text and visibility of all four views.
     */
    override fun showData(show: Boolean, displayPrice: DisplayPriceDetails?) {
        val binding = binding
        if (show && displayPrice != null) {
            when (displayPrice) {
                is DisplayPriceDetails.PriceString -> {
                    binding.price.setVisible(true)
                    binding.price.text = displayPrice.priceString
                    binding.priceOrigin.setVisible(false)
                    binding.priceRent.setVisible(false)
                    binding.priceOriginRent.setVisible(false)
                }

                is DisplayPriceDetails.Hidden -> {
                    binding.price.setVisible(true)
                    binding.price.text = resources.getString(R.string.price_label_on_demand)
                    binding.priceOrigin.setVisible(false)
                    binding.priceRent.setVisible(false)
                    binding.priceOriginRent.setVisible(false)
                }

                is DisplayPriceDetails.PriceAmount -> {
                    // An amount of exactly 0f hides the main line, but its text is still set.
                    // Example: mainPrice 0f with a rent price of 900 leaves only the rent line
                    // visible, using the rent-by mask.
                    binding.price.setVisible(displayPrice.mainPrice.amount != 0f)
                    binding.price.text = if (displayPrice.rentMainPrice != null)
                        // The float goes through its string form into BigDecimal. So 1500.5f
                        // becomes "1500.5" and not the longer binary expansion BigDecimal(double)
                        // would give.
                        getString(R.string.price_rent_mask, uiLocalizer.formatCurrency(BigDecimal("${displayPrice.mainPrice.amount}"), displayPrice.mainPrice.currency))
                    else
                        getString(R.string.price_mask, uiLocalizer.formatCurrency(BigDecimal("${displayPrice.mainPrice.amount}"), displayPrice.mainPrice.currency))

                    // The origin link appears only when an exPrice exists in a currency other than
                    // the main one. The same currency means there is nothing extra to show.
                    if (displayPrice.exPrice != null && displayPrice.exPrice.currency != displayPrice.mainPrice.currency) {
                        binding.priceOrigin.setVisible(true)
                        binding.priceOrigin.setOnClickListener {
                            showPriceBalloon(uiLocalizer.formatCurrency(BigDecimal("${displayPrice.exPrice.amount}"), displayPrice.exPrice.currency))
                        }
                    } else binding.priceOrigin.setVisible(false)

                    // The rent line's visibility follows rentMainPrice alone, whatever the main
                    // amount is.
                    binding.priceRent.setVisible(displayPrice.rentMainPrice != null)
                    if (displayPrice.rentMainPrice != null) {
                        // A main amount of 0f formats the rent price with the rent-by mask. Any
                        // other amount formats the rent price with the amount mask.
                        binding.priceRent.text = if (displayPrice.mainPrice.amount == 0f)
                            getString(R.string.amount_rent_by_mask, uiLocalizer.formatCurrency(BigDecimal("${displayPrice.rentMainPrice.amount}"), displayPrice.rentMainPrice.currency))
                        else
                            getString(R.string.amount_mask, uiLocalizer.formatCurrency(BigDecimal("${displayPrice.rentMainPrice.amount}"), displayPrice.rentMainPrice.currency))
                    }
                    // If rentMainPrice is null, the safe call compares against null, so any
                    // rentExPrice with a non-null currency shows the rent origin link.
                    if (displayPrice.rentExPrice != null && displayPrice.rentExPrice.currency != displayPrice.rentMainPrice?.currency) {
                        binding.priceOriginRent.setVisible(true)
                        binding.priceOriginRent.setOnClickListener {
                            showRentPriceBalloon(uiLocalizer.formatCurrency(BigDecimal("${displayPrice.rentExPrice.amount}"), displayPrice.rentExPrice.currency))
                        }
                    } else binding.priceOriginRent.setVisible(false)
                }
            }
        } else {
            // Only the main line and its origin link are hidden here. The rent views keep whatever
            // visibility an earlier call gave them.
            binding.price.setVisible(false)
            binding.priceOrigin.setVisible(false)
        }
    }

    /**
     * One balloon serves both links. A new one is built on a tap of either link while none is
     * showing.
     */
    private lateinit var balloon: Balloon

    private fun showPriceBalloon(priceString: String) {
        // A tap builds and shows a new balloon at priceOrigin, unless one is showing, in which
        // case it is dismissed.
        if (!this::balloon.isInitialized || !balloon.isShowing) {
            val context = requireContext()
            balloon = Balloon.Builder(context).apply {
                setHeight(Int.MIN_VALUE)
                setWidthRatio(0.75f)
                setText(getString(R.string.price_balloon_mask, priceString))
                setTextColorResource(R.color.background_invariant)
                setTextSize(14f)
                setIsVisibleArrow(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(5)
                setArrowPosition(0.5f)
                setPadding(8)
                setCornerRadius(4f)
                setBackgroundColorResource(R.color.background_primary)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                // Tying the balloon to the view lifecycle lets the Balloon library dismiss it when
                // the fragment's view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
                build()
            }.build()

            // Anchored under the price origin link, shifted down by 25 pixels.
            balloon.showAlignBottom(binding.priceOrigin, yOff = 25)
        } else {
            balloon.dismiss()
        }
    }

    /**
     * Works like showPriceBalloon but anchors to priceOriginRent. Because it writes the same
     * balloon field, a tap here while the price balloon is showing only dismisses that balloon.
     */
    private fun showRentPriceBalloon(priceString: String) {
        if (!this::balloon.isInitialized || !balloon.isShowing) {
            val context = requireContext()
            balloon = Balloon.Builder(context).apply {
                setHeight(Int.MIN_VALUE)
                setWidthRatio(0.75f)
                setText(getString(R.string.price_balloon_mask, priceString))
                setTextColorResource(R.color.background_invariant)
                setTextSize(14f)
                setIsVisibleArrow(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(5)
                setArrowPosition(0.5f)
                setPadding(8)
                setCornerRadius(4f)
                setBackgroundColorResource(R.color.background_primary)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                setLifecycleOwner(viewLifecycleOwner)
                build()
            }.build()

            balloon.showAlignBottom(binding.priceOriginRent, yOff = 25)
        } else {
            balloon.dismiss()
        }
    }

    companion object {
        /**
         * Stores the scope name under the key that scopeName reads. Creating the fragment any
         * other way leaves that key unset.
         */
        fun newInstance(scopeName: String) = ProjectPriceFragment().withArguments(
            "arg_scopeName" to scopeName,
        )
    }
}
