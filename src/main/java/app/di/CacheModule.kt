/*
 * Registers the data caches with Toothpick. Each interface is mapped to its implementation class
 * and marked singleton, so one cache instance per scope is shared by every class that reads or
 * writes it. ClearCacheInteractor is bound in the same scope, so any of these caches it injects
 * are those same shared instances.
 */
package app.di

import modules.ModuleFactory
import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AccountsCacheImpl
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.cache.AgentUserCacheImpl
import com.solsaria.data.cache.AgentsSearchCache
import com.solsaria.data.cache.AgentsSearchCacheImpl
import com.solsaria.data.cache.ContentfulCache
import com.solsaria.data.cache.ContentfulCacheImpl
import com.solsaria.data.cache.ContentsCache
import com.solsaria.data.cache.ContentsCacheImpl
import com.solsaria.data.cache.DetailsListingsCache
import com.solsaria.data.cache.DetailsListingsCacheImpl
import com.solsaria.data.cache.DetailsProjectsCache
import com.solsaria.data.cache.DetailsProjectsCacheImpl
import com.solsaria.data.cache.FilterableAmenitiesCache
import com.solsaria.data.cache.FilterableAmenitiesCacheImpl
import com.solsaria.data.cache.GisCache
import com.solsaria.data.cache.GisCacheImpl
import com.solsaria.data.cache.PropertyValuationCache
import com.solsaria.data.cache.PropertyValuationCacheImpl
import com.solsaria.data.cache.RepoCache
import com.solsaria.data.cache.RepoCacheImpl
import com.solsaria.data.cache.SavedSearchesCache
import com.solsaria.data.cache.SavedSearchedCacheImpl
import com.solsaria.data.cache.SerpListingsCache
import com.solsaria.data.cache.SerpListingsCacheImpl
import com.solsaria.data.cache.SerpProjectsCache
import com.solsaria.data.cache.SerpProjectsCacheImpl
import com.solsaria.model.interactor.cache.ClearCacheInteractor
import toothpick.config.Module

fun createCacheModule(): Module = ModuleFactory.create {
    configureCaches(this) }

/**
 * Removing singleton() from a line would give each consumer its own fresh cache, and data written
 * through one class would no longer be visible to another.
 */
private fun configureCaches(module: Module) = with(module) {
    bind(SerpListingsCache::class.java).to(SerpListingsCacheImpl::class.java).singleton()
    bind(SerpProjectsCache::class.java).to(SerpProjectsCacheImpl::class.java).singleton()
    bind(SavedSearchesCache::class.java).to(SavedSearchedCacheImpl::class.java).singleton()
    bind(AccountsCache::class.java).to(AccountsCacheImpl::class.java).singleton()
    bind(AgentUserCache::class.java).to(AgentUserCacheImpl::class.java).singleton()
    bind(DetailsListingsCache::class.java).to(DetailsListingsCacheImpl::class.java)
        .singleton()
    bind(DetailsProjectsCache::class.java).to(DetailsProjectsCacheImpl::class.java)
        .singleton()
    bind(PropertyValuationCache::class.java).to(PropertyValuationCacheImpl::class.java)
        .singleton()
    bind(AgentsSearchCache::class.java).to(AgentsSearchCacheImpl::class.java).singleton()
    bind(GisCache::class.java).to(GisCacheImpl::class.java).singleton()
    bind(ContentfulCache::class.java).to(ContentfulCacheImpl::class.java).singleton()
    bind(ContentsCache::class.java).to(ContentsCacheImpl::class.java).singleton()
    bind(RepoCache::class.java).to(RepoCacheImpl::class.java).singleton()
    bind(ClearCacheInteractor::class.java).singleton()
    bind(FilterableAmenitiesCache::class.java).to(FilterableAmenitiesCacheImpl::class.java)
        .singleton()
}
