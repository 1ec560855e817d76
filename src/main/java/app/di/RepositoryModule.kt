/*
 * Builds the Toothpick module for the repository and interactor layer. Every binding is a
 * singleton, so all classes that inject one of these types in the scope holding this module share
 * one instance, created on first injection. Interface bindings send requests to a chosen
 * implementation, and self-bindings let concrete classes be shared as they are.
 */
package app.di

import app.search.map.FacetSearchRepository
import com.solsaria.features.chat.data.ChatRepo
import com.solsaria.features.chat.domain.ChatInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.data.FavPreferencesHolder
import com.solsaria.features.fav.domain.FavIntercatorImpl
import com.solsaria.features.fav.domain.FavJobManager
import com.solsaria.features.fav.domain.FavListInteractor
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.common.JobManager
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor
import com.solsaria.features.startpage.data.PlaceSuggestionRepositoryImpl
import com.solsaria.model.interactor.account.AccountInteractor
import com.solsaria.model.repository.accounts.AccountsRepo
import com.solsaria.model.repository.gis.GisRepo
import com.solsaria.model.repository.langs.LangsRepository
import com.solsaria.model.repository.lead.LeadRepositoryImpl
import com.solsaria.model.repository.listings.ListingsRepo
import com.solsaria.model.repository.map.SearchMapRepoImpl
import com.solsaria.model.repository.repo.RepoRepository
import com.solsaria.model.repository.search.SearchRepoImpl
import com.solsaria.model.repository.users.UsersRepo
import com.solsaria.utilities.InstallReferrerHelper
import favprefs.FavPreferences
import filter.SearchRepository
import modules.module
import lead.LeadRepository
import repository.PlaceSuggestionRepository
import toothpick.config.Module

fun createRepositoryModule(): Module = module {
    /* ── repository layer ────────────────────────────────────── */
    bind(PlaceSuggestionRepository::class.java)
        .to(PlaceSuggestionRepositoryImpl::class.java)
        .singleton()
    // Code that asks for LeadRepository gets the single LeadRepositoryImpl, so changing the
    // implementation only means changing this line.
    bind(LeadRepository::class.java)
        .to(LeadRepositoryImpl::class.java)
        .singleton()
    /* ── singleton repositories ────────────────────────────── */
    bind(UsersRepo::class.java).singleton()
    // With self-bindings the class itself is the key, so callers must ask for the concrete type to
    // get the shared instance.
    bind(RepoRepository::class.java).singleton()
    bind(GisRepo::class.java).singleton()
    bind(LangsRepository::class.java).singleton()
    // Binding a class to itself works the same as the plain self-bindings above; naming the target
    // explicitly adds no indirection.
    bind(ListingsRepo::class.java).to(ListingsRepo::class.java).singleton()
    bind(AccountsRepo::class.java).to(AccountsRepo::class.java).singleton()
    // SearchRepository and FacetSearchRepository are served by different classes, SearchRepoImpl
    // and SearchMapRepoImpl, each its own singleton.
    bind(SearchRepository::class.java).to(SearchRepoImpl::class.java).singleton()
    bind(FacetSearchRepository::class.java).to(SearchMapRepoImpl::class.java).singleton()
    bind(GTMTrackingRepo::class.java).to(GTMTrackingRepo::class.java).singleton()
    bind(InstallReferrerHelper::class.java).to(InstallReferrerHelper::class.java).singleton()
    bind(ChatRepo::class.java).singleton()
    // Favourites: one store, job queue and preferences for every screen that marks or lists them,
    // and one list shared by the favourites tab flow and its list screen.
    bind(FavStore::class.java).to(FavIntercatorImpl::class.java).singleton()
    // Requests for the JobManager interface are served by FavJobManager.
    bind(JobManager::class.java).to(FavJobManager::class.java).singleton()
    bind(FavPreferences::class.java).to(FavPreferencesHolder::class.java).singleton()
    bind(FavListInteractor::class.java).singleton()

    /* ── interactors ──────────────────────────────────────── */
     bind(AccountInteractor::class.java).singleton()
     // Interactors are singletons too, so any state they hold lasts as long as the scope.
     bind(SearchDeleteInteractor::class.java).singleton()
     bind(ChatInteractor::class.java).singleton()
}
