package com.solsaria.ui.details

import android.content.ClipboardManager
import android.widget.TextSwitcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentAmenitiesBinding
import com.solsaria.databinding.DetailsComponentAreasBinding
import com.solsaria.databinding.DetailsComponentConstructionBinding
import com.solsaria.databinding.DetailsComponentContactBinding
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.databinding.DetailsComponentPriceBinding
import com.solsaria.databinding.FragmentListingdetailsEnergyRatingBinding
import com.solsaria.databinding.DetailsComponentLocationBinding
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.model.entity.Price
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.ui.details.desc.DescInfo
import com.solsaria.ui.details.location.LocationFragment
import com.solsaria.utilities.notifier.Notifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** A listing's details page, opened as the search flow opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailsTest : ScreenTest() {

    @Test
    fun detailsPageLoadsTheListing() {
        val fragment = show { DetailsFragment.newInstance(1001L, false, it, true) }
        assertNotNull(fragment.presenter)
        waitFor("the listing's title") { texts().any { "Bright flat in Geneva" in it } }
        // The description goes into the section's text switcher (Robolectric's switcher keeps its own shown index).
        val switcher = activity.findViewById<TextSwitcher>(R.id.text_switcher)
        waitFor("its description") { (0..1).any { "close to shops" in (switcher.getChildAt(it) as TextView).text } }
    }

    /** A reader on the second of two descriptions, when the details come again with one description only, is shown that one. */
    @Test
    fun detailsWithFewerDescriptionsShowTheFirst() {
        val page = show { DetailsFragment.newInstance(1001L, false, it, true) }
        val section = page.childFragmentManager.findFragmentById(R.id.frame_desc)!!
        val descView = DetailsComponentDescBinding.bind(section.requireView())
        waitFor("its description") { listOf(descView.descText1, descView.descText2).any { "close to shops" in it.text } }
        val details = interactor(section)
        val listing = details.getLastDetails()
        val english = listing.desc.items.single().copy(automaticTitle = "Bright flat")
        val french = english.copy(language = "fr", automaticTitle = "Appartement lumineux", text = "Appartement lumineux à Genève.")
        details.publishDetails(listing.copy(desc = DescInfo(listOf(english, french))))
        waitFor("the link to the second description") { descView.translateToText.text.toString() == activity.getString(R.string.translate_map_to_left) }
        descView.translateToText.performClick()
        waitFor("the French description") { descView.labelView.text.toString() == "Appartement lumineux" }
        details.publishDetails(listing.copy(desc = DescInfo(listOf(english))))
        waitFor("the one description left") { descView.labelView.text.toString() == "Bright flat" }
    }

    /** A dropped price with extra charges, then a price on request: the old price, the change and the charges go. */
    @Test
    fun aPriceOnRequestAfterADropShowsNoOldPrice() {
        val page = show { DetailsFragment.newInstance(1001L, false, it, true) }
        val section = page.childFragmentManager.findFragmentById(R.id.frame_price)!!
        val priceView = DetailsComponentPriceBinding.bind(section.requireView())
        waitFor("the price") { priceView.price.text.any(Char::isDigit) }
        val details = interactor(section)
        val listing = details.getLastDetails()
        val dropped = DisplayPriceDetails.PriceAmount(Price(990000f, "CHF"), null, extraCharges = Price(200f, "CHF"), priceChange = Price(10000f, "CHF", true))
        details.publishDetails(listing.copy(displayPrice = dropped))
        waitFor("the old price") { priceView.oldPrice.isShown && priceView.priceChangeText.isShown && priceView.priceExtraCharges.isShown }
        details.publishDetails(listing.copy(displayPrice = DisplayPriceDetails.PriceString("On request")))
        waitFor("the price on request alone") {
            priceView.price.text.toString() == "On request" && listOf(priceView.oldPrice, priceView.priceChangeText, priceView.priceExtraCharges).none { it.isShown }
        }
    }

    /** The agent's WeChat ID, revealed and then copied: it lands on the clipboard and the user is told so. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun copyingTheAgentsWeChatIdSaysItIsCopied() {
        val page = show { DetailsFragment.newInstance(1001L, false, it, true) }
        val section = page.childFragmentManager.findFragmentById(R.id.frame_your_agent)!!
        val agentView = DetailsComponentContactBinding.bind(section.requireView())
        waitFor("the agent") { agentView.name.isShown }
        val posted = mutableListOf<String?>()
        val notifier = Toothpick.openScope(section.requireArguments().getString("arg_scopeName")).getInstance(Notifier::class.java)
        val job = CoroutineScope(Dispatchers.Unconfined).launch { notifier.messages.collect { posted += it.text } }
        val details = interactor(section)
        val listing = details.getLastDetails()
        details.publishDetails(listing.copy(agentInfo = listing.agentInfo!!.copy(weChat = "claire_wx")))
        waitFor("the WeChat button") { agentView.btnShowWeChat.isShown }
        agentView.btnShowWeChat.performClick()
        waitFor("the whole ID") { agentView.btnWeChat.text.toString() == "claire_wx" }
        agentView.btnShowWeChat.performClick()
        waitFor("a message") { posted.isNotEmpty() }
        job.cancel()
        assertEquals("claire_wx", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(listOf(activity.getString(R.string.wechat_id_copied)), posted)
    }

    private fun interactor(section: Fragment) =
        Toothpick.openScope(section.requireArguments().getString("arg_scopeName")).getInstance(DetailsInteractor::class.java)

    @Test
    fun unknownListingShowsNotFound() {
        show { DetailsFragment.newInstance(999999L, false, it, true) }
        waitFor("the not-found message") { texts().any { activity.getString(R.string.users_error_title) in it } }
    }

    /** On a phone, the sections lay out every row they are given: the four amenities, the areas (with the listing's own surfaces), and the places nearby. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun sectionsShowAllTheirRows() {
        val page = show { DetailsFragment.newInstance(1001L, false, it, true) }
        waitFor("the listing's title") { texts().any { "Bright flat in Geneva" in it } }
        fun section(id: Int) = page.childFragmentManager.findFragmentById(id)!!.requireView()
        fun RecyclerView.shownTexts() = (0 until childCount).map { getChildAt(it) }.filter { it.isShown && it.height > 0 }.flatMap { texts(it) }
        val amenities = DetailsComponentAmenitiesBinding.bind(section(R.id.frame_additional)).listView
        val areas = DetailsComponentAreasBinding.bind(section(R.id.frame_areas)).listView
        val location = page.childFragmentManager.findFragmentById(R.id.frame_location) as LocationFragment
        // The location section attaches its presenter once its map is ready, which never happens under the host
        // (no Play services): the test attaches it as the map's ready callback does.
        location.presenter.attachView(location)
        val nearby = DetailsComponentLocationBinding.bind(location.requireView()).recyclerView
        waitFor("the rows laid out") { amenities.shownTexts().size == 4 && nearby.shownTexts().size == 2 }
        assertEquals(listOf("Balcony", "Parking", "Pool", "Terrace"), amenities.shownTexts())
        assertEquals(areas.adapter!!.itemCount, areas.childCount)
        assertTrue(areas.shownTexts().containsAll(listOf("Bedrooms", "Bathrooms")))
        // The listing's own living surface has a row, though it has no area variants.
        assertTrue(areas.shownTexts().toString(), areas.shownTexts().any { it.startsWith("74 ") })
    }

    /** On a phone, the location section shows the listing's street and, under it, its place (city and street). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun locationSectionShowsTheCityUnderTheStreet() {
        val page = show { DetailsFragment.newInstance(1001L, false, it, true) }
        val location = page.childFragmentManager.findFragmentById(R.id.frame_location) as LocationFragment
        // As in sectionsShowAllTheirRows: the test attaches the presenter as the map's ready callback does.
        location.presenter.attachView(location)
        val view = DetailsComponentLocationBinding.bind(location.requireView())
        waitFor("the street") { view.titleView.isShown && view.titleView.text.toString() == "9 Avenue du Parc" }
        assertEquals("Geneva, 9 Avenue du Parc", view.cityView.text.toString())
    }

    /**
     * On a phone, a listing in France: the construction list spans the section, so its labels show beside the values;
     * the energy section, expanded with no ratings given, keeps no room for the grade rows it hides.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun constructionAndEnergySectionsFitTheirContent() {
        val page = show { DetailsFragment.newInstance(1009L, false, it, true) }
        fun section(id: Int) = page.childFragmentManager.findFragmentById(id)!!.requireView()
        val construction = DetailsComponentConstructionBinding.bind(section(R.id.frame_building_docs)).listView
        waitFor("the construction rows") { construction.childCount > 0 }
        assertEquals(section(R.id.frame_building_docs).width, construction.width)
        val energy = FragmentListingdetailsEnergyRatingBinding.bind(section(R.id.frame_energy_rating))
        energy.actionButton.performClick()
        waitFor("the expanded energy section") { energy.expandedConstraint.isShown && energy.expandedConstraint.height > 0 }
        assertEquals(0, (energy.energyRatingATitle.parent.parent as android.view.View).height)
    }
}
