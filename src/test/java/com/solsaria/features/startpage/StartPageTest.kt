/*
 * Builds the CMS and place repositories over Retrofit against a BackendServer started for each
 * test. It drives StartPageStateMachine with a view that queues one string per callback and keeps
 * the last shown page in page. next blocks for each callback in turn, so the machine's
 * asynchronous steps are checked in their order.
 */
package com.solsaria.features.startpage

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import api.services.ContentfulApi
import app.di.ApiModule
import backend.BackendServer
import com.google.gson.Gson
import com.solsaria.R
import com.solsaria.data.api.auth_network.ContentfulApiWithCache
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.PlaceService
import com.solsaria.data.cache.ContentfulCacheImpl
import com.solsaria.data.cache.GisCacheImpl
import com.solsaria.databinding.ItemPopularCountryBinding
import com.solsaria.features.contentful.data.ContentfulRepo
import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.contentful.ui.adapter.PopularCountryItemDelegate
import com.solsaria.features.contentful.ui.adapter.SearchReferenceListItem
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.StartPageStateMachine
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.PropertyType
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start page: its state machine loads the buy page from the CMS, with the places that page
 * names looked up by id, from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class StartPageTest {
    private lateinit var server: BackendServer
    /**
     * A blocking queue lets the test thread wait for callbacks made on other threads.
     */
    private val shown = LinkedBlockingQueue<String>()
    private var page: MobilePage? = null

    private val view = object : StartPageStateMachine.StartPageView {
        override fun showLoading(show: Boolean) { shown.add("loading $show") }
        override fun showError(error: Throwable) { shown.add("error") }
        override fun showEmptyLoading(show: Boolean) { shown.add("empty loading $show") }
        override fun showPage(data: MobilePage) { page = data; shown.add("page") }
        override fun showEmptyError(error: Throwable) { shown.add("empty error") }
    }

    /**
     * Each test gets a fresh server, and stop shuts it down afterwards.
     */
    @Before
    fun start() { server = BackendServer.start(0) }

    @After
    fun stop() = server.stop()

    private val retrofit by lazy { ApiModule.createRetrofit(OkHttpClient(), server.baseUrl(), Gson()) }
    // One cached CMS api for the test, as the app keeps one.
    private val contentful by lazy { ContentfulApiWithCache(retrofit.create(ContentfulApi::class.java), ContentfulCacheImpl()) }

    /**
     * Each call builds a new place api with its own GisCacheImpl but shares the one CMS api. The
     * language fills both the first and third fields of RegionalSettings, with CH and CHF for the
     * others.
     */
    private fun repo(language: String): ContentfulRepo {
        return ContentfulRepo(
            contentful,
            GisApiWithCache(retrofit.create(PlaceService::class.java), GisCacheImpl()),
            RegionalSettingsHolder(RegionalSettings(language, "CH", language, "CHF")),
        )
    }

    /**
     * Returns null after ten seconds without a callback, so a missing callback fails the
     * comparison instead of hanging.
     */
    private fun next() = shown.poll(10, TimeUnit.SECONDS)

    @Test
    fun startPageShowsTheBuyPagesPopularPlacesInTheAppLanguage() {
        val machine = StartPageStateMachine(repo("fr")::loadSellPage, view)
        machine.refresh()
        // The first load shows the empty-state loader and hides it again before the page arrives.
        assertEquals(listOf("empty loading true", "empty loading false", "page"), listOf(next(), next(), next()))

        val places = page!!.modules.single() as PlacesListModule
        assertEquals("Lieux populaires", places.title)
        // The place ids come in the CMS page's order.
        assertEquals(listOf("pl-geneva", "pl-lausanne", "pl-nice", "pl-paris"), places.searchReferences.map { it.placeId })
    }

    @Test
    fun failedFirstLoadShowsTheErrorAndRetryLoadsThePage() {
        val repo = repo("en")
        var calls = 0
        // The first loader call fails with an IOException and later calls load the real page;
        // calls counts every invocation.
        val machine = StartPageStateMachine({ if (calls++ == 0) Single.error(IOException("offline")) else repo.loadSellPage() }, view)
        machine.refresh()
        assertEquals(listOf("empty loading true", "empty loading false", "empty error"), listOf(next(), next(), next()))

        // retry runs the empty-state load again, and this second loader call gets the page.
        machine.retry()
        assertEquals(listOf("empty loading true", "empty loading false", "page"), listOf(next(), next(), next()))
        assertEquals("Popular places", (page!!.modules.single() as PlacesListModule).title)
    }

    @Test
    fun afterALanguageChangeTheBuyPageComesInTheNewLanguage() {
        // Each title comes from a new repo sharing the same cached CMS api. French after English
        // must still give the French title.
        fun title(language: String) = (repo(language).loadSellPage().blockingGet().modules.single() as PlacesListModule).title
        assertEquals("Popular places", title("en"))
        assertEquals("Lieux populaires", title("fr"))
    }

    @Test
    fun rentTabsPopularSearchesKeepTheirTransactionAndPropertyTypes() {
        val refs = (repo("en").loadRentPage().blockingGet().modules.single() as PlacesListModule).searchReferences
        // The rent page's first reference keeps Sell as its transaction type.
        assertEquals(listOf("pl-paris" to TransactionType.Sell, "pl-geneva" to TransactionType.Rent), refs.map { it.placeId to it.transactionType })
        assertEquals(listOf(PropertyType.ApartmentType), refs[0].propertyType)
        // Several property types are kept, in their order.
        assertEquals(listOf(PropertyType.ApartmentType, PropertyType.HouseType), refs[1].propertyType)
    }

    @Test
    fun aPopularPlacesRowShowsTheSearchTitleUnderThePlacesName() {
        // The themed context lets the row's layout inflate with the app's styles.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Properstar))
        val holder = PopularCountryItemDelegate.ViewHolder.create(parent)
        holder.bind(SearchReferenceListItem(SearchReference("pl-geneva", TransactionType.Rent, emptyList(), name = "Geneva", searchTitle = "Rent in Geneva"))) {}
        val row = ItemPopularCountryBinding.bind(holder.itemView)
        // The place's name fills the title and the searchTitle fills the subtitle.
        assertEquals("Geneva" to "Rent in Geneva", row.titleText.text.toString() to row.subtitleText.text.toString())
    }
}
