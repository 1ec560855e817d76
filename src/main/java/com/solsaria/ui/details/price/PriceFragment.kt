/*
 * Shows a listing's price block: the main price, an optional struck-through old price with a
 * signed change badge, an optional extra-charges line, and an icon that opens a balloon with the
 * original price. The fragment and its presenter both resolve from the Toothpick scope whose name
 * is in the arguments, so instances must come from newInstance. The presenter pushes
 * DisplayPriceDetails through showData, which picks one of three layouts by subtype and sets the
 * views' visibility, text and colors.
 */
package com.solsaria.ui.details.price

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentPriceBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceDetails
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import toothpick.Toothpick
import app.errorlog.setVisible
import java.math.BigDecimal
import javax.inject.Inject

class PriceFragment : MvpFragment(R.layout.details_component_price), PriceView {

    companion object {
        /**
         * The scope name goes into the arguments Bundle, which the framework restores when it
         * recreates the fragment, so injection still finds the same scope.
         */
        fun newInstance(scopeName: String) = PriceFragment().withArguments("arg_scopeName" to scopeName)
    }

    private val binding by viewBinding(DetailsComponentPriceBinding::bind)

    /**
     * Lazy, so the arguments are read only on first use, in onCreate or createPresenter; it is
     * null if the key is absent.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @InjectPresenter
    lateinit var presenter: PricePresenter

    /**
     * Kept so that a later tap can dismiss the balloon that is already showing.
     */
    private var balloon: Balloon? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // uiLocalizer comes from the same named scope that createPresenter reads, so the view and
        // the presenter share that scope's bindings.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The price text holds only spaces until the first showData call writes a value.
        binding.price.text = "                  "
    }

    private fun showBalloon(priceString: String) {
        // The icon toggles: a tap while a balloon is showing only dismisses it, because dismiss
        // returns Unit and so the run block is skipped.
        balloon?.takeIf { it.isShowing }?.let { balloon ->
            balloon.dismiss()
        } ?: run {
            // A new balloon is built on each tap while none is showing, so it shows this tap's
            // price and is tied to the current view.
            balloon = Balloon.Builder(requireContext()).apply {
                setHeight(Int.MIN_VALUE)
                setWidthRatio(0.75f)
                setText(getString(R.string.list_item_price_original_balloon_message, priceString))
                setTextColorResource(R.color.white)
                setTextSize(14f)
                setIsVisibleArrow(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(5)
                setArrowPosition(0.5f)
                setPadding(8)
                setCornerRadius(4f)
                setBackgroundColorResource(R.color.blue)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                // With the view's lifecycle owner set, the balloon library can dismiss the balloon
                // when the fragment's view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
                build()
            }.build()

            // Anchored under the original-price icon, with no horizontal offset and a vertical
            // offset of 25.
            balloon?.showAlignBottom(binding.priceOrigin, 0, 25)
        }
    }

    @ProvidePresenter
    fun createPresenter(): PricePresenter {
        // Resolves the presenter from the same scope used in onCreate, so it sees the same
        // DetailsInteractor as the rest of that scope.
        return Toothpick.openScope(scopeName).getInstance(PricePresenter::class.java)
    }

    override fun showData(show: Boolean, displayPrice: DisplayPriceDetails?) {
        with(binding) {
            // A false flag or a null price hides only the price and the icon. The badge, old price
            // and extra-charges views keep whatever state they had before.
            if (show && displayPrice != null) {
                when (displayPrice) {
                    is DisplayPriceDetails.PriceAmount -> {
                        price.setVisible(true)

                        // The amount passes through its string form, so a value that prints as
                        // 19.99 becomes BigDecimal 19.99 before it is formatted in its own
                        // currency.
                        price.text = uiLocalizer.formatCurrency(
                            amount = BigDecimal(displayPrice.mainPrice.amount.toString()),
                            currencyCode = displayPrice.mainPrice.currency
                        )

                        if (displayPrice.exPrice != null) {
                            priceOrigin.setVisible(true)
                            // The listener is set again on each showData call and captures this
                            // call's exPrice, so the balloon shows the latest original price.
                            priceOrigin.setOnClickListener {
                                val price = uiLocalizer.formatCurrency(
                                    amount = BigDecimal(displayPrice.exPrice.amount.toString()),
                                    currencyCode = displayPrice.exPrice.currency
                                )

                                showBalloon(price)
                            }
                        } else {
                            priceOrigin.setVisible(false)
                        }

                        displayPrice.priceChange?.let {
                            val price = it.amount.run {
                                uiLocalizer.formatCurrency(
                                    amount = BigDecimal(toString()),
                                    currencyCode = it.currency
                                )
                            }

                            priceChangeText.setVisible(true)
                            oldPrice.setVisible(true)
                            // Only an explicit true counts as a drop; false or null gives "+". For
                            // example, a change of 50 that dropped reads "-" followed by 50
                            // formatted in the change's currency.
                            priceChangeText.text = (if (it.isDropped == true) "-" else "+") + price

                            priceChangeText.setBackgroundTint(if (it.isDropped == true) R.color.green else R.color.activatedTextBackground)
                            priceChangeText.setTextColor(if (it.isDropped == true) resources.getColor(R.color.greenText, null) else resources.getColor(R.color.activatedText, null))

                            priceOrigin.setImageTint(if (it.isDropped == true) R.color.darkGreen else R.color.activatedText)
                            this.price.setTextColor(if (it.isDropped == true) resources.getColor(R.color.darkGreen, null) else resources.getColor(R.color.activatedText, null))

                            // The old price is rebuilt from the current one. If the price dropped
                            // from 500 by 50, main is 450 and 450 + 50 = 500. If it rose, 550 - 50
                            // = 500. The result is formatted in the change's currency.
                            val mainPrice = if (it.isDropped == true) {
                                displayPrice.mainPrice.amount + it.amount
                            } else {
                                displayPrice.mainPrice.amount - it.amount
                            }.let { number ->
                                uiLocalizer.formatCurrency(
                                    amount = BigDecimal(number.toString()),
                                    currencyCode = it.currency
                                )
                            }

                            oldPrice.text = mainPrice
                            // The strike-through flag is OR'd in, so any paint flags already on
                            // the view stay set.
                            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } ?: run {
                            // With no price change, the icon goes back to white and the badge and
                            // old price are hidden.
                            priceOrigin.setImageTint(R.color.white)

                            priceChangeText.setVisible(false)
                            oldPrice.setVisible(false)
                        }

                        val extraCharges = displayPrice.extraCharges

                        if (extraCharges != null) {
                            priceExtraCharges.setVisible(true)

                            // Produces text of the form "label: amount", with the amount formatted
                            // in the extra charge's own currency.
                            priceExtraCharges.text = "${getString(R.string.details_extra_charges)}: ${
                                uiLocalizer.formatCurrency(
                                    amount = BigDecimal(extraCharges.amount.toString()),
                                    currencyCode = extraCharges.currency
                                )
                            }"
                        } else {
                            priceExtraCharges.setVisible(false)
                        }
                    }
                    is DisplayPriceDetails.PriceString -> {
                        // The secondary views are hidden and the price color is reset to the plain
                        // text color, which undoes any green or activated tint left by an earlier
                        // PriceAmount.
                        price.setVisible(true)
                        price.text = displayPrice.priceString
                        priceOrigin.setVisible(false)
                        priceChangeText.setVisible(false)
                        oldPrice.setVisible(false)
                        priceExtraCharges.setVisible(false)
                        price.setTextColor(resources.getColor(R.color.text, null))
                    }
                    is DisplayPriceDetails.Hidden -> {
                        price.setVisible(true)
                        // No amount is shown, only a fixed localized message in place of the
                        // price.
                        price.text = resources.getString(R.string.details_price_case_by_case)
                        priceOrigin.setVisible(false)
                        priceChangeText.setVisible(false)
                        oldPrice.setVisible(false)
                        priceExtraCharges.setVisible(false)
                        price.setTextColor(resources.getColor(R.color.text, null))
                    }
                }
            } else {
                // Only the price and the icon are hidden here; the other views are left as they
                // are.
                price.setVisible(false)
                priceOrigin.setVisible(false)
            }
        }
    }
}
