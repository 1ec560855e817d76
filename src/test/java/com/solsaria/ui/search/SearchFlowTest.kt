/*
 * Runs the whole app under Robolectric. launchApp starts AppActivity from the package's launch
 * intent after marking the welcome start as done and registering the content providers the package
 * declares. Tests then hand it app links, notification intents or clicks, and wait with waitFor
 * for fragments to be resumed and lists to fill. Helpers find screens by walking
 * supportFragmentManager.all() and child managers, read listing ids from the list's SERPAdapter,
 * and collect each Filter sent through FilterChangeController. Assertions check the ids the
 * backend returns for a place and filter, view text and geometry, or the Filter a sheet applies.
 * Transitions and fragment work only advance as the main looper is idled or a MotionLayout is
 * drawn, so several tests do one or both.
 */
package com.solsaria.ui.search

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.BackendAppTest
import app.config.AppConfig
import backend.BackendServer
import com.solsaria.data.cache.RepoCache
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.solsaria.R
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.ui.AppActivity
import com.solsaria.ui.search.list.ListFragment
import com.solsaria.ui.search.sort.SortDialogFragment
import com.solsaria.ui.search.list.recyclerview.items.SERPInfoItem
import com.solsaria.ui.search.list.recyclerview.items.SerpTopShortInfoItem
import com.solsaria.databinding.ItemSerpCardInfo2Binding
import com.solsaria.databinding.ItemSerpTopShortInfoBinding
import android.graphics.Rect
import androidx.appcompat.app.AlertDialog
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsFiltersItem
import com.solsaria.ui.search.filter.main.FilterMainFragment
import com.solsaria.databinding.ItemSerpFootherEndOfListingsFiltersBinding
import com.solsaria.databinding.FragmentFilterMainBinding
import com.solsaria.databinding.FragmentFilterFlowBinding
import com.solsaria.features.searchflow.ui.searchbar.SearchBarFragment
import com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment
import com.solsaria.ui.search.filter.subfilters.area.FilterAreaFragment
import com.solsaria.databinding.FilterSubAreaBinding
import com.solsaria.databinding.FilterSubPriceBinding
import com.solsaria.ui.search.filter.subfilters.price.FilterPriceFragment
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.SERPTopShortInfoItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.constraintlayout.motion.widget.MotionLayout
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Test
import com.solsaria.databinding.ItemSavedSearchBinding
import com.solsaria.databinding.FragmentEditSearchBsheetBinding
import com.solsaria.features.startpage.ui.place.editsearch.EditSearchBSheetDialogFragment
import com.solsaria.databinding.FragmentSaveSearchBsheetBinding
import com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchBSheetDialog
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.ui.search.map.MapFragment
import com.solsaria.ui.search.mappreview.MapListPreviewFragment
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import android.view.inputmethod.EditorInfo
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.ui.search.filter.subfilters.transactiontype.TransactionTypeFilterBSheetFragment
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.place.recyclerview.SavedSearchItem
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import filter.SearchRepository
import myhome.MyHomeInteractor
import search.data.SearchInfoRepository
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import java.time.Duration
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.solsaria.notifications.service.AppFirebaseMessagingService

/** A search flow as the app opens it: an app link through the app's presenter, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowTest : BackendAppTest() {

    /**
     * The activity as launched. Tests that need to recreate it use launchApp and keep the
     * controller instead.
     */
    private fun startApp(): AppActivity = launchApp().get()

    private fun launchApp(): ActivityController<AppActivity> {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is stored before the activity is built.
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        // Each provider declared in the package is instantiated from its class name and registered
        // under its authority before the activity starts. When none are declared, the list is null
        // and nothing is registered.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        // setup() takes the activity through create, start and resume with the launcher intent.
        return Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }


    /** The filters applied from now on, in order. */
    private fun appliedFilters(): List<Filter> = mutableListOf<Filter>().also { applied ->
        env<FilterChangeController>().changes.subscribe { applied += it.filter }
    }

    /**
     * Returns null until a resumed search flow's list is on screen with at least one card. This
     * lets a waitFor treat a non-null result as loaded. Only SERPCardComposeItem rows count, so
     * headers and footers never add ids.
     */
    private fun AppActivity.listedIds(): List<Long>? {
        // Only a resumed flow counts, so a flow left in the back stack is ignored.
        val flow = supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
        val recycler = flow?.childFragmentManager?.fragments?.filterIsInstance<ListFragment>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        val ids = (recycler?.adapter as? SERPAdapter)?.items.orEmpty().filterIsInstance<SERPCardComposeItem>().map { it.item.listingId }
        // A list that is hidden, or that has no cards yet, gives null rather than an empty list.
        return ids.takeIf { recycler?.isShown == true && it.isNotEmpty() }
    }

    @Test
    fun anAppLinkOpensTheSearchFlowWithThePlacesListingsInTheList() {
        val activity = startApp()
        // The link is passed straight to the activity's presenter, as an ACTION_VIEW intent would
        // be.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        var ids: List<Long>? = null
        // The lambda saves each poll's ids, so once the wait passes ids holds the list it saw.
        waitFor("the place's listings in the search flow's list") { activity.listedIds().also { ids = it } != null }
        // The link names no property type: apartments and houses, so the plot of land (1022) stays out.
        assertEquals(listOf(1007L, 1023L), ids!!.sorted())
        // The list's header counts them.
        val recycler = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The header is item 0. Its view holder exists only once the RecyclerView has laid it out.
        waitFor("the list's header") { recycler.findViewHolderForAdapterPosition(0) != null }
        // The count in the header agrees with the two listings above.
        assertEquals("2 listings", ItemSerpCardInfo2Binding.bind(recycler.findViewHolderForAdapterPosition(0)!!.itemView).labelThree.text.toString())
    }

    /**
     * Opens the Zurich sale search from its link, waits for the list, and returns the resumed
     * search bar.
     */
    private fun AppActivity.openZurich(): SearchBarFragment {
        presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        waitFor("the place's listings in the search flow's list") { listedIds() != null }
        return supportFragmentManager.all().filterIsInstance<SearchBarFragment>().first { it.isResumed }
    }

    /** Buttons and switches a user sees with neither a word nor a description (a list's rows aside). */
    private fun View.blankButtons(): List<View> = when {
        // Hidden subtrees and whole RecyclerViews are skipped, so list rows never count and the
        // recursion stops there.
        !isShown || this is RecyclerView -> emptyList()
        // A container contributes the blank buttons of all its children, depth first.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).blankButtons() }
        // Switches and other compound buttons extend Button, so they are checked too. A button
        // passes if it has either visible text or a content description.
        this is Button && text.isNullOrBlank() && contentDescription.isNullOrBlank() -> listOf(this)
        else -> emptyList()
    }

    private fun AppActivity.openFilters(bar: SearchBarFragment): FilterMainFragment {
        // The filter label is clicked as a user would, so the filter screen opens through the
        // bar's own handler.
        bar.requireView().findViewById<View>(R.id.filter_text_container).performClick()
        var main: FilterMainFragment? = null
        // The assignment inside the condition keeps the fragment found on the poll that passed.
        waitFor("the filter screen") { main = supportFragmentManager.all().filterIsInstance<FilterMainFragment>().firstOrNull { it.isResumed }; main != null }
        return main!!
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun backFromTheResultsReturnsToTheStartPageTheyWereOpenedOver() {
        val activity = startApp()
        activity.openZurich()
        // Back goes through the dispatcher, so the app's back callbacks handle it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the start page") { activity.supportFragmentManager.all().any { it is StartPageBaseFragment && it.isResumed } }
        // Back only closes the results. The activity keeps running with the start page resumed.
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theSearchBarsTypeSheetListsBuyAndRentAndRentReloadsTheList() {
        val activity = startApp()
        val bar = activity.openZurich()
        // The type sheet opens in the bar's parent fragment manager, where the wait below looks
        // for it.
        bar.requireView().findViewById<View>(R.id.ll_transaction_type_holder).performClick()
        var sheet: TransactionTypeFilterBSheetFragment? = null
        waitFor("the type sheet") { sheet = bar.parentFragmentManager.fragments.filterIsInstance<TransactionTypeFilterBSheetFragment>().firstOrNull(); sheet?.dialog?.isShowing == true }
        val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("both rows") { rows.childCount == 2 }
        // The first row has a height, the second starts no higher than the first ends and is
        // visible, so the two rows do not overlap.
        assertTrue(rows.getChildAt(0).height > 0 && rows.getChildAt(1).top >= rows.getChildAt(0).bottom && rows.getChildAt(1).isShown)
        // With rows present, the sheet's empty text stays hidden.
        assertFalse(sheet!!.requireView().findViewById<View>(R.id.empty_text).isShown)
        // The second row is Rent. Picking it reloads the list with the place's rentals, here only
        // 1008.
        rows.getChildAt(1).performClick()
        waitFor("the place's rentals") { activity.listedIds() == listOf(1008L) }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun signedOutTheResultsSaveButtonOpensTheSaveSearchSheetWhichChecksTheEmail() {
        val activity = startApp()
        // The save button must be visible while signed out.
        val save = activity.openZurich().requireView().findViewById<View>(R.id.btn_save_button)
        assertTrue(save.isShown)
        save.performClick()
        var sheet: SaveSearchBSheetDialog? = null
        waitFor("the save-search sheet") { sheet = activity.supportFragmentManager.findFragmentByTag("saveSearch") as? SaveSearchBSheetDialog; sheet?.dialog?.isShowing == true }
        val form = FragmentSaveSearchBsheetBinding.bind(sheet!!.requireView())
        // Text that is not an email address is entered.
        form.editUsername.setText("not an email")
        form.deleteButton.performClick() // the sheet's submit
        // The sheet refuses the text and shows the invalid-email message on the username field.
        assertEquals(activity.getString(R.string.invalid_email), form.username.error)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun signedInASearchSavedFromTheResultsListsOnTheStartPageWhoseSheetSwitchesItsAlerts() {
        val activity = startApp()
        // The sign-in happens after launch and before the search opens, so the save runs as a
        // signed-in user.
        signInDemoUser()
        val bar = activity.openZurich()
        // The id is read before saving so that the server's record and the start page row can be
        // matched to it.
        val searchId = bar.presenter.getSearchId()
        bar.requireView().findViewById<View>(R.id.btn_save_button).performClick()
        // Loads all of the server's searches and returns this one if it is marked saved, or null
        // otherwise.
        fun onServer() = suspending { env<SearchInfoRepository>().loadAll() }.firstOrNull { it.searchId == searchId && it.isSaved }
        waitFor("the search saved on the server") { onServer() != null }
        // Back leaves the results for the start page, whose list should now include the saved
        // search.
        activity.onBackPressedDispatcher.onBackPressed()
        var list: RecyclerView? = null
        var row = -1
        // The list and the row are found again on each poll. The wait passes only once the row is
        // in the items and its view holder is bound, so the click below has a view to act on.
        waitFor("the saved search on the start page") {
            list = activity.supportFragmentManager.all().filterIsInstance<PlaceSuggestionsFragment>().firstOrNull { it.isResumed }?.view as? RecyclerView
            row = (list?.adapter as? AsyncListDifferDelegationAdapterForListItem)?.items.orEmpty().indexOfFirst { it is SavedSearchItem && it.search.searchId == searchId }
            row >= 0 && list!!.findViewHolderForAdapterPosition(row) != null
        }
        // The row's menu button opens the saved search's edit sheet.
        ItemSavedSearchBinding.bind(list!!.findViewHolderForAdapterPosition(row)!!.itemView).btnMenu.performClick()
        var sheet: EditSearchBSheetDialogFragment? = null
        waitFor("the search's sheet") { sheet = activity.supportFragmentManager.all().filterIsInstance<EditSearchBSheetDialogFragment>().firstOrNull(); sheet?.dialog?.isShowing == true }
        // The sheet's alerts button switches them (rename and delete ask a signed-in user to sign in again: the first commit's own rule).
        val alerts = { env<SavedSearchControlInteractor>().searchInfoMap[searchId]!!.let { it.emailNotification || it.pushNotification } }
        // Alerts count as on when either email or push notifications are enabled in the
        // interactor's map.
        val before = alerts()
        val buttons = FragmentEditSearchBsheetBinding.bind(sheet!!.requireView())
        (if (buttons.notificationsButton.isShown) buttons.notificationsButton else buttons.notificationsEnableButton).performClick()
        // The local state must flip first. The server's state, read through onServer, must then
        // agree with it.
        waitFor("the alerts switched") { alerts() != before }
        assertEquals(alerts(), onServer()!!.let { it.emailNotification || it.pushNotification }) // as a reload reads them
    }

    /** A result card's contact action is drawn in a dark colour that reads on the light card (the favourites' cards are the same). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theResultCardsContactActionReadsOnTheLightCard() {
        val activity = startApp()
        activity.openZurich()
        val recycler = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Collects every ComposeView in a subtree. A ComposeView's own children are not searched
        // further.
        fun View.composeViews(): List<ComposeView> = if (this is ComposeView) listOf(this) else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeViews() } }.orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // A ComposeView's first child is its compose root, which exposes semantics. The unmerged
        // tree keeps the text node apart from its parent, so the node is found by the contact
        // string.
        fun contact() = recycler.composeViews().filter { it.childCount > 0 }.flatMap { (it.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode.all() }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.contact) } == true }
        waitFor("a card's contact action") { contact() != null }
        // The GetTextLayoutResult action fills the list. single() requires exactly one layout for
        // that text.
        val layout = mutableListOf<TextLayoutResult>().also { contact()!!.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        // A luminance below 0.5 means the text colour is dark.
        assertTrue(layout.layoutInput.style.color.luminance() < 0.5f)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theSearchBarsFiltersLabelOpensTheFilterScreen() {
        val activity = startApp()
        val bar = activity.openZurich()
        val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().first { it.isResumed }
        // The list and the map screens of the flow must have no blank buttons. Each screen's
        // toString labels the failure.
        for (screen in flow.childFragmentManager.all().filter { it is ListFragment || it is MapFragment }) assertEquals(screen.toString(), emptyList<View>(), screen.requireView().blankButtons())
        val main = activity.openFilters(bar).requireView()
        // Idling lets the filter screen finish its pending layout before it is scanned.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<View>(), main.blankButtons())
        // The labelled price fields come on the first screen, not after unused blank fields.
        assertTrue(main.findViewById<View>(R.id.range_max_edit).getGlobalVisibleRect(Rect()))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theFilterScreenOpenedOfflineLeavesNoErrorUnhandled() {
        val activity = startApp()
        val bar = activity.openZurich()
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it } // where a device ends the app
        // The trampoline scheduler runs IO work at once on the calling thread, so failed loads
        // land within openFilters.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // loads end before the screen shows
        env<RepoCache>().clear() // the filter options not loaded yet
        server.stop() // offline
        // The finally block restores RxJava's default hooks and brings a server back even if the
        // assertion fails.
        try {
            activity.openFilters(bar)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.reset()
            // Port 0 lets the system pick a free port, so the new address must be published again
            // through the backend property.
            server = BackendServer.start(0)
            System.setProperty(AppConfig.BACKEND_PROPERTY, server.baseUrl())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun inAMetricRegionTheSearchBarsAreaButtonShowsTheSquareMetresFiltered() {
        val activity = startApp()
        // The region is set before the link is handled, so the search opens with metric units.
        env<RegionalSettingsHolder>().settings = RegionalSettings("en", "GB", "en-GB", "GBP")
        // The query limits the living area to 100–110.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/nice/buy?area.living.min=100&area.living.max=110")))
        waitFor("the listings of 100 to 110 m²") { activity.listedIds()?.sorted() == listOf(1011L, 1026L) }
        val area = activity.supportFragmentManager.all().filterIsInstance<SearchBarFragment>().first { it.isResumed }.requireView().findViewById<TextView>(R.id.btn_area_filter)
        // The bounds are joined by an en dash and given in m².
        assertEquals("100–110 m²", area.text.toString())
        // Its sheet shows the bounds in m², each in its own field, and keeps the minimum that a
        // user leaves when clearing the maximum.
        val changes = appliedFilters()
        area.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = FilterSubAreaBinding.bind(activity.supportFragmentManager.all().filterIsInstance<FilterAreaFragment>().first().requireView())
        // The second field holds the minimum (100) and the first holds the maximum (110).
        assertEquals("100" to "110", sheet.secondEditText.text.toString() to sheet.firstEditText.text.toString())
        // The maximum is cleared and the minimum is left as it was.
        sheet.firstEditText.setText("")
        sheet.primaryButton.performClick()
        waitFor("the sheet's filter applied") { changes.isNotEmpty() }
        // The applied Filter keeps areaMin 100.0 with no maximum.
        assertEquals(100.0 to null, changes.last().areaMin to changes.last().areaMax)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theSearchBarsPriceButtonShowsTheBoundsWithTheirDecimals() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy?price.min=1500&price.max=2250000")))
        var price: TextView? = null
        waitFor("the search bar's price button") {
            price = activity.supportFragmentManager.all().filterIsInstance<SearchBarFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.btn_price_filter)
            price?.text?.contains("–") == true
        }
        assertEquals("1.5K – 2.25M", price!!.text.toString().substringAfter(' '))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun inAUsRegionTheFilterScreensAreaFieldTakesSquareFeet() {
        val activity = startApp()
        // The region is set before the search opens, so the area fields use square feet.
        env<RegionalSettingsHolder>().settings = RegionalSettings("en", "US", "en-US", "USD")
        val bar = activity.openZurich()
        val changes = appliedFilters()
        val main = activity.openFilters(bar)
        val fields = FragmentFilterMainBinding.bind(main.requireView())
        // The minimum field's hint names square feet.
        assertEquals(activity.getString(R.string.min_area, activity.getString(R.string.square_feets)), fields.secondHintText.text.toString())
        fields.secondFilterEditText.text!!.append("1076") // typed (setText would move the field's baseline)
        // The editor action commits the typed value as a user's Done key would.
        fields.secondFilterEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The filter flow's button applies the filter screen.
        FragmentFilterFlowBinding.bind(main.requireParentFragment().requireView()).button.performClick()
        waitFor("the filter applied") { changes.isNotEmpty() }
        // 1076 ft² is about 99.96 m² (1076 × 0.0929), so areaMin must be within 0.5 of 100.
        assertEquals(100.0, changes.last().areaMin!!, 0.5)
        // The filter screen must be closed before it is opened again.
        waitFor("the results back") { activity.supportFragmentManager.all().none { it is FilterMainFragment && it.isResumed } }
        // On reopening, the field shows the square feet typed (1076), not the converted metres.
        assertEquals("1076", FragmentFilterMainBinding.bind(activity.openFilters(bar).requireView()).secondFilterEditText.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun inAUsRegionTheAreaSheetsResetClearsTheSquareFeetTyped() {
        val activity = startApp()
        // A US region again, so the sheet's field takes square feet.
        env<RegionalSettingsHolder>().settings = RegionalSettings("en", "US", "en-US", "USD")
        val bar = activity.openZurich()
        val changes = appliedFilters()
        bar.requireView().findViewById<View>(R.id.btn_area_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = FilterSubAreaBinding.bind(activity.supportFragmentManager.all().filterIsInstance<FilterAreaFragment>().first().requireView())
        // The square feet are typed and committed but not yet applied.
        sheet.secondEditText.text!!.append("1076")
        sheet.secondEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The action button resets the sheet and empties the field.
        sheet.actionButton.performClick()
        assertEquals("", sheet.secondEditText.text.toString())
        // The cleared sheet is applied with its primary button.
        sheet.primaryButton.performClick()
        waitFor("the sheet's filter applied") { changes.isNotEmpty() }
        // Neither the metre nor the square-foot minimum survives the reset.
        assertEquals(null to null, changes.last().areaMin to changes.last().areaMinFt2)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun thePriceSheetsFieldsAreAppliedAsTheSearchsMinimumAndMaximumPrice() {
        val activity = startApp()
        val bar = activity.openZurich()
        val changes = appliedFilters()
        bar.requireView().findViewById<View>(R.id.btn_price_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = FilterSubPriceBinding.bind(activity.supportFragmentManager.all().filterIsInstance<FilterPriceFragment>().first().requireView())
        // The slider must hold the sale range, above 1,000,000, with both thumbs, before the
        // fields are typed in. Otherwise its later range could override the typed values.
        waitFor("the price range") { sheet.priceSlider.valueTo > 1_000_000f && sheet.priceSlider.values.size == 2 }
        // The left field is the lower bound, the right one the upper bound.
        sheet.maxPriceEdit.text!!.append("500000")
        // Each field is committed with Done right after it is typed.
        sheet.maxPriceEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        sheet.minPriceEdit.text!!.append("1000000")
        sheet.minPriceEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        sheet.primaryButton.performClick()
        waitFor("the sheet's filter applied") { changes.isNotEmpty() }
        // The 500000 from maxPriceEdit becomes priceMin and the 1000000 from minPriceEdit becomes
        // priceMax.
        assertEquals(500000 to 1000000, changes.last().priceMin to changes.last().priceMax)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun aRentSearchsPriceSheetKeepsTheRentRangeAndThePricesBeingEditedWhenThePhoneTurns() {
        // The controller is kept so the activity can be recreated below.
        val app = launchApp()
        // A rent search for Zurich with prices 1000 to 9900.
        app.get().presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/rent?price.min=1000&price.max=9900")))
        waitFor("the place's rentals") { app.get().listedIds() == listOf(1008L) }
        app.get().shown<SearchBarFragment>().requireView().findViewById<View>(R.id.btn_price_filter).performClick()
        fun sheet() = app.get().supportFragmentManager.all().filterIsInstance<FilterPriceFragment>().firstOrNull()?.view?.let { FilterSubPriceBinding.bind(it) }
        // A valueTo of 10,000 is the rent range. The thumbs must equal prices exactly.
        fun shows(prices: List<Float>) = sheet()?.priceSlider?.let { it.valueTo == 10_000f && it.values == prices } == true // the rent range
        waitFor("the rent range with the search's prices") { shows(listOf(1000f, 9900f)) }
        // maxPriceEdit holds the lower bound, so 2000 replaces the 1000.
        sheet()!!.maxPriceEdit.text!!.apply { clear(); append("2000") }
        sheet()!!.maxPriceEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Recreating destroys the activity and builds it again, as a configuration change does.
        app.recreate()
        // After the recreate, the slider shows the edited lower bound and the unchanged upper
        // bound.
        waitFor("the rent range with the prices being edited") { shows(listOf(2000f, 9900f)) }
        // Both fields show the values being edited rather than the search's own values.
        assertEquals("2000" to "9900", sheet()!!.maxPriceEdit.text.toString() to sheet()!!.minPriceEdit.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theFilterScreensBuyRentSwitchShowsTheSearchsTypeAndRentListsThePlacesRentals() {
        val activity = openApp()
        activity.pickSuggestedPlace("Geneva", "pl-geneva")
        // Geneva's sale listings come first.
        waitFor("the place's listings for sale") { activity.listedIds()?.sorted() == listOf(1001L, 1002L, 1017L, 1031L) }
        val bar = activity.supportFragmentManager.all().filterIsInstance<SearchBarFragment>().first { it.isResumed }
        val main = activity.openFilters(bar)
        val fields = FragmentFilterMainBinding.bind(main.requireView())
        // The switch opens on the search's type, with the words of the search bar's type sheet.
        waitFor("the search's type checked") { fields.toggleButtonGroup.checkedButtonId == R.id.buySpaceButton }
        val buy = fields.toggleButtonGroup.findViewById<Button>(R.id.buySpaceButton)
        val rent = fields.toggleButtonGroup.findViewById<Button>(R.id.rentSpaceButton)
        // Both options are visible and have a width.
        assertTrue(buy.isShown && buy.width > 0 && rent.isShown && rent.width > 0)
        // The sale option uses the same string as the search bar's type sheet.
        assertEquals(activity.getString(R.string.TAB_SALE), buy.text.toString())
        rent.performClick()
        // Rent only takes effect once the filter flow's button applies it.
        FragmentFilterFlowBinding.bind(main.requireParentFragment().requireView()).button.performClick()
        // Geneva's rentals are 1016 and 1032.
        waitFor("the place's rentals") { activity.listedIds()?.sorted() == listOf(1016L, 1032L) }
        // The search bar's type label follows the filter screen's choice.
        waitFor("the search bar reading Rent") { bar.requireView().findViewById<TextView>(R.id.ll_transaction_type_holder).text.toString() == activity.getString(R.string.TAB_RENT) }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun aListingTappedOnTheMapShowsInThePreviewCardWhichOpensItAndBackShowsTheResultsAgain() {
        val activity = startApp()
        activity.openZurich()
        val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().first { it.isResumed }
        // The map's presenter is called directly with the listing id, rather than through a tap on
        // a marker.
        flow.childFragmentManager.all().filterIsInstance<MapFragment>().first().presenter.onListingClicked("1007")
        val preview = flow.childFragmentManager.all().filterIsInstance<MapListPreviewFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one card, laid out and visible.
        waitFor("the listing's card") { preview.childCount == 1 && preview.getChildAt(0).height > 0 && preview.getChildAt(0).isShown }
        preview.getChildAt(0).performClick()
        // The card opens the listing's details.
        waitFor("the listing") { activity.supportFragmentManager.all().any { it is DetailsFragment && it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the results, at rest, with the list's header") {
            val motion = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }?.view as? MotionLayout
            // Drawing to an offscreen bitmap advances MotionLayout's transition on each poll.
            motion?.draw(Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888)))
            val header = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().firstOrNull { it.isResumed }?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
            (motion?.progress == 0f || motion?.progress == 1f) && header?.isShown == true && header.height > 0
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun movingTheMapByHandExpandsItOverTheListAndTheListsHeaderBringsTheListBack() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        waitFor("the place's listings in the search flow's list") { activity.listedIds() != null }
        val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().first { it.isResumed }
        val motion = flow.requireView() as MotionLayout
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        // The camera-movement event is sent directly through EventDispatcher instead of a gesture
        // on the map.
        env<EventDispatcher>().dispatch(Event.UserCameraMovementInput())
        // MotionLayout steps its transitions as it draws.
        waitFor("the full map") {
            motion.draw(frame)
            motion.progress == 1f && motion.currentState == R.id.state_fullmap
        }
        // The map container is visible in the full-map state.
        assertTrue(motion.findViewById<View>(R.id.mapContainer).isShown)
        val list = flow.childFragmentManager.fragments.filterIsInstance<ListFragment>().first()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val items = { (recycler.adapter as SERPAdapter).items }
        // Over the full map, the list's first item becomes the short header.
        waitFor("the list's short header") { recycler.findViewHolderForAdapterPosition(0) is SERPTopShortInfoItemDelegate.ViewHolder }
        // Idling binds the header before its button is read.
        shadowOf(Looper.getMainLooper()).idle()
        val button = ItemSerpTopShortInfoBinding.bind(recycler.findViewHolderForAdapterPosition(0)!!.itemView).button
        // The header's top stays on screen over the map; the rest of the list is out of sight.
        val seen = Rect()
        // The header's button must be entirely on screen: its visible rect is as tall as the
        // button.
        assertTrue(button.isShown && button.getGlobalVisibleRect(seen) && seen.height() == button.height)
        // Less than a quarter of the screen is left to the list container, so most of the list is
        // out of sight.
        assertTrue(motion.findViewById<View>(R.id.fragmentContainer).height < motion.height / 4)
        button.performClick()
        waitFor("the list back, without its short header") {
            motion.draw(frame)
            // The button brings back the list state with the container visible and the short
            // header removed from the items.
            motion.progress == 1f && motion.currentState == R.id.state_list_search && motion.findViewById<View>(R.id.fragmentContainer).isShown &&
                items().none { it is SerpTopShortInfoItem }
        }
    }

    @Test
    fun aSavedSearchOpensFromTheStartPagesListInTheSearchFlowWithItsListings() {
        val activity = startApp()
        signInDemoUser()
        // A search is created on the server, marked saved, and the start page's data is refreshed
        // so it lists the search.
        val result = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich")), 1, 20).await()
        env<SavedSearchControlInteractor>().setSaved(result.searchId, true, null)
        // The wait checks only that the server lists the search id.
        waitFor("the saved search on the server") { suspending { env<SearchInfoRepository>().loadAll() }.any { it.searchId == result.searchId } }
        env<MyHomeInteractor>().refresh()
        var item: SavedSearchItem? = null
        var suggestions: PlaceSuggestionsFragment? = null
        // The start page's resumed list is searched on each poll for the saved search's item.
        waitFor("the saved search in the start page's list") {
            suggestions = activity.supportFragmentManager.all().filterIsInstance<PlaceSuggestionsFragment>().firstOrNull { it.isResumed }
            val list = suggestions?.view as? RecyclerView
            item = (list?.adapter as? AsyncListDifferDelegationAdapterForListItem)?.items.orEmpty()
                .filterIsInstance<SavedSearchItem>().firstOrNull { it.search.searchId == result.searchId }
            item != null
        }
        // The item's click, as the list's delegate hands it to the presenter.
        suggestions!!.presenter.onSavedSearchClick(item!!.search)
        var ids: List<Long>? = null
        waitFor("the saved search's listings in the search flow's list") { activity.listedIds().also { ids = it } != null }
        // The saved search names no property type: the flow shows apartments and houses, so the plot of land (1022) stays out.
        assertEquals(listOf(1007L, 1023L), ids!!.sorted())
    }

    @Test
    fun aTappedSavedSearchNotificationOpensTheSearchFlowWithThatSearchsListings() {
        // A rent search for Zurich is created first so the notification can carry its id.
        val search = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich", transactionTypeId = "Rent")), 1, 20).await()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The service receives a message like a push for a saved search, with the search's id in
        // its data.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("push@fcm")
            .addData("title", "New listings").addData("notificationType", "SavedSearch").addData("searchId", search.searchId.toString()).build())
        // The service posts a notification.
        waitFor("the notification") { notifications.size() > 0 }
        // The app is launched after the notification and waits on its start page before the tap.
        val app = launchApp()
        waitFor("the start page") { app.get().supportFragmentManager.all().any { it is PlaceSuggestionsFragment && it.isResumed } }
        // The app runs (a single task): the tap hands it the notification's intent.
        app.newIntent(shadowOf(notifications.allNotifications.single().contentIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the activity may hand a new intent on after a delay
        var ids: List<Long>? = null
        waitFor("the search's listings in the search flow's list") { app.get().listedIds().also { ids = it } != null }
        // The notification's search lists exactly the Zurich rental 1008.
        assertEquals(listOf(1008L), ids)
    }

    @Test
    fun bedroomsPickedInTheSearchBarsRoomsSheetReloadTheListWithThem() {
        val activity = startApp()
        // Nice's sale search, first without a bedroom filter.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/nice/buy")))
        var ids: List<Long>? = null
        waitFor("the place's listings in the search flow's list") { activity.listedIds().also { ids = it } != null }
        // The unfiltered ids, used to tell when the list has reloaded.
        val all = ids!!
        val bar = activity.supportFragmentManager.all().filterIsInstance<SearchBarFragment>().first { it.isResumed }
        bar.requireView().findViewById<View>(R.id.btn_rooms_filter).performClick()
        var sheet: FilterRoomsFragment? = null
        // The rooms sheet opens in the bar's parent fragment manager. The wait passes once it has
        // a view.
        waitFor("the rooms sheet") { sheet = bar.parentFragmentManager.fragments.filterIsInstance<FilterRoomsFragment>().firstOrNull(); sheet?.view != null }
        // The fifth option is clicked three times before applying.
        repeat(3) { sheet!!.requireView().findViewById<View>(R.id.option5_button).performClick() }
        sheet!!.requireView().findViewById<View>(R.id.primary_button).performClick()
        // The list counts as reloaded once it is non-null and differs from the unfiltered ids.
        waitFor("the list reloaded") { activity.listedIds().also { ids = it }.let { it != null && it != all } }
        // Only 1011 and 1027 remain in Nice's sale list.
        assertEquals(listOf(1011L, 1027L), ids!!.sorted())
    }

    @Test
    fun theListLoadsItsNextPageAtTheEnd() {
        val activity = startApp()
        // Switzerland's sale search has more listings than fit in one page.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/switzerland/buy")))
        var ids: List<Long>? = null
        waitFor("the first page") { activity.listedIds().also { ids = it } != null }
        // The first page holds 10 cards.
        assertEquals(10, ids!!.size)
        val recycler = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last adapter item makes the list load its next page.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        waitFor("the second page") { activity.listedIds().orEmpty().size > 10 }
        // distinct() counts ids once even if a listing appears twice, so 14 means four new
        // listings were added.
        assertEquals(14, activity.listedIds()!!.distinct().size)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theFilterScreenFromTheListsFooterAppliesItsFilterToTheList() {
        val activity = startApp()
        // Nice's sale search with at least three bedrooms.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/nice/buy?numberOf.bedrooms.min=3")))
        var ids: List<Long>? = null
        waitFor("the place's listings with three bedrooms") { activity.listedIds().also { ids = it } != null }
        val recycler = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The footer's index is found from the adapter's items and then scrolled to, so its view
        // holder gets bound.
        val footer = (recycler.adapter as SERPAdapter).items.indexOfFirst { it is SerpFooterEndOfListingsFiltersItem }
        recycler.scrollToPosition(footer)
        waitFor("the footer") { recycler.findViewHolderForAdapterPosition(footer) != null }
        // The footer's button opens the filter screen.
        ItemSerpFootherEndOfListingsFiltersBinding.bind(recycler.findViewHolderForAdapterPosition(footer)!!.itemView).button.performClick()
        var main: FilterMainFragment? = null
        waitFor("the filter screen") { main = activity.supportFragmentManager.all().filterIsInstance<FilterMainFragment>().firstOrNull { it.isResumed }; main != null }
        val fields = FragmentFilterMainBinding.bind(main!!.requireView())
        // Each row's buttons follow the count they change: three bedrooms, no rooms.
        waitFor("the bedrooms' minus enabled") { fields.doneButton.isEnabled }
        // No room count is set, so its minus button is disabled.
        assertFalse(fields.optionButton.isEnabled)
        fields.doneButton.performClick() // one bedroom less
        // The filter flow's button applies the change.
        FragmentFilterFlowBinding.bind(main!!.requireParentFragment().requireView()).button.performClick()
        val before = ids
        // The list counts as reloaded once its ids differ from the three-bedroom list.
        waitFor("the list reloaded") { activity.listedIds().also { ids = it }.let { it != null && it != before } }
        // With one bedroom fewer, Nice's list is 1011, 1026 and 1027.
        assertEquals(listOf(1011L, 1026L, 1027L), ids!!.sorted())
    }

    @Test
    fun aSortPickedFromTheListsHeaderReloadsTheListInThatOrder() {
        val activity = startApp()
        // Switzerland's sale search, so the sort has enough listings to reorder.
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/switzerland/buy")))
        var ids: List<Long>? = null
        waitFor("the first page") { activity.listedIds().also { ids = it } != null }
        val list = activity.supportFragmentManager.all().filterIsInstance<ListFragment>().first()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The header is the SERPInfoItem, found among the adapter's items and then scrolled into
        // view.
        val header = (recycler.adapter as SERPAdapter).items.indexOfFirst { it is SERPInfoItem }
        recycler.scrollToPosition(header)
        waitFor("the list's header") { recycler.findViewHolderForAdapterPosition(header) != null }
        // The header's secondary button opens the sort dialog, tagged "sort", in the list's child
        // fragment manager.
        ItemSerpCardInfo2Binding.bind(recycler.findViewHolderForAdapterPosition(header)!!.itemView).secondaryButton.performClick()
        var dialog: SortDialogFragment? = null
        waitFor("the sort dialog") { dialog = list.childFragmentManager.findFragmentByTag("sort") as? SortDialogFragment; dialog?.dialog?.isShowing == true }
        // The dialog's choices are read from the AlertDialog's list view.
        val choices = (dialog!!.dialog as AlertDialog).listView
        // The first two options say the orders they apply, as the header then names them.
        assertEquals(activity.getString(R.string.for_you), choices.getItemAtPosition(0).toString())
        // The second option starts with the date sort's string.
        assertTrue(choices.getItemAtPosition(1).toString().startsWith(activity.getString(R.string.sort_by_date)))
        choices.performItemClick(choices.getChildAt(2), 2, 2L) // price, lowest first
        val before = ids
        // The sort counts as applied once the ids change.
        waitFor("the list reloaded") { activity.listedIds().also { ids = it }.let { it != null && it != before } }
        // Sorted by price, lowest first, the first three listings are 1023, 1031 and 1007.
        assertEquals(listOf(1023L, 1031L, 1007L), ids!!.take(3))
    }
}
