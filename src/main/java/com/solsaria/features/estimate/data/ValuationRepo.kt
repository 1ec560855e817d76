package com.solsaria.features.estimate.data

import api.services.PropertiesApi
import com.solsaria.data.cache.PropertyValuationCache
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.CanCreateDto
import com.solsaria.data.api.auth_network.ProductOfferingIdDto
import com.solsaria.data.api.auth_network.ProductOfferingRequestDto
import com.solsaria.data.api.auth_network.PropertyDtoWrapper
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyValuationHistory
import com.solsaria.features.estimate.domain.models.ValuationPrice
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import app.config.AppConfig
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import estimate.mapping.EstimateMapper
import schedulers.SchedulerProvider

/**
 * Data access for the property valuation flow: remote property calls, a local cache of
 * property DTOs and analytics events.
 *
 * Remote calls subscribe on the io scheduler and observe on the main scheduler.
 */
class ValuationRepo @Inject constructor(
    private val propertyValuationCache: PropertyValuationCache,
    private val valuationApi: PropertiesApi,
    private val statsApi: SafeStatsApi,
    private val authInteractor: AuthInteractor,
    private val profileData: ProfileAuthHolder,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val config: AppConfig
) {

    /**
     * Issues a single analytics track request using the provided event name.
     *
     * The profile id comes from the profile account, or from the auth token when no account is present.
     * The request is subscribed on the io scheduler.
     */
    private fun trackEvent(event: String): Completable {
        // Profile id and IP are read when the Completable is built, not when it is subscribed.
        val accountId = profileData.profileAccount?.id?.toString()
            ?: authInteractor.getProfileIdFromToken()
        // Each event carries the device's local IP as returned by EstimateMapper.
        val ip = EstimateMapper.localIpAddress()
        // There is no observeOn here, so completion and errors arrive on the io thread.
        return statsApi.trackEvents(ActionsList(listOf(StatsActionData(event, accountId, "properstar_android", ip))))
            .subscribeOn(schedulers.io())
    }

    /**
     * Loads the user's properties for the valuation, sell-with-agent and agent-profile wizards.
     *
     * Every returned DTO is cached and mapped; the first one is emitted, or an empty model when there is none.
     */
    fun getPropertyChain(count: Int): Single<PropertyDetails> =
        valuationApi
            .myProperties(
                count,
                arrayOf("PropertyValuationWizard", "SellWithAnAgentWizard", "AgentProfileWizard"),
                currencyId = regionalSettingsHolder.settings.countryISO
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { list ->
                val safe = list.properties ?: emptyList()
                // Return lightweight empty model rather than null to simplify UI logic.
                safe.map {
                    // Every DTO in the list is cached, not just the emitted first one. DTOs
                    // without an id all share key 0, so the last one wins.
                    propertyValuationCache.put(it.id ?: 0L, it)
                    // This map runs after observeOn, so caching and mapping happen on the main
                    // thread.
                    EstimateMapper.propertyDetailsFromDto(dtoMapper, it)
                }.firstOrNull() ?: PropertyDetails()
            }

    /**
     * Fetches all properties for the current regional settings country, caching each DTO.
     *
     * Returns an empty list if the server returns no property list.
     */
    fun getAllProperties(): Single<List<PropertyDetails>> =
        valuationApi
            .myProperties(null, null, true, regionalSettingsHolder.settings.countryISO)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { dto ->
                dto.properties?.map { d ->
                    propertyValuationCache.put(d.id ?: 0L, d)
                    // DTOs without an id are cached under 0 and overwrite each other; a null list
                    // yields an empty result.
                    EstimateMapper.propertyDetailsFromDto(dtoMapper, d)
                } ?: emptyList()
            }

    /**
     * Retrieves a property from local cache without triggering network.
     * @param id Property identifier.
     * @return PropertyDetails or null if absent.
     */
    fun getPropertyLocal(id: Long): PropertyDetails? =
        propertyValuationCache.get(id)?.let { EstimateMapper.propertyDetailsFromDto(dtoMapper, it) }

    /**
     * Fetches a remote property by id, caches it and maps it to domain.
     */
    fun getPropertyRemote(id: Long): Single<PropertyDetails> =
        valuationApi
            .getProperty(id, regionalSettingsHolder.settings.countryISO)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { dto ->
                propertyValuationCache.put(dto.property.id ?: 0L, dto.property)
                // The cache key is the id from the response, not the requested id.
                EstimateMapper.propertyDetailsFromDto(dtoMapper, dto.property)
            }

    /**
     * Fetches the valuation history of a property and maps it to the domain model.
     *
     * @param id Property id.
     */
    fun getValuationHistory(id: Long): Single<PropertyValuationHistory> =
        valuationApi
            .getValuationHistory(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { hist ->
                PropertyValuationHistory(
                    hist.currency,
                    hist.items?.map { ValuationPrice(it.price, it.date) }
                )
            }

    /**
     * === Analytics / Stats Tracking Helpers ===
     * Each method below sends one fixed event name through trackEvent().
     */
    fun trackFlowStart(): Completable = trackEvent("PropertyValuationWizardStart")
    fun trackSignInIntent(): Completable = trackEvent("PropertyValuationSignInCTAClick")
    /**
     * The sent event names differ from the method names; changing a string changes the event that
     * analytics reports.
     */
    fun trackPropertyResultViewed(): Completable = trackEvent("PropertyDetailsDisplayed")
    fun trackValuationResult(): Completable = trackEvent("PropertyValuationSuccess")

    /**
     * Persists property details (create or update) decided by presence of id.
     *
     * Logic:
     *  - A missing portal id is filled with the configured default.
     *  - If id != null -> update existing record; else create new.
     *  - After create/update the repository returns mapped PropertyDetails.
     *
     * Side Effects:
     *  - Caches resulting DTO.
     */
    fun createOrEditProperty(details: PropertyDetails): Single<PropertyDetails> {
        // The mapper returns a mutable DTO, which is patched below before sending.
        val propertyDto = EstimateMapper.propertyDtoFromDetails(dtoMapper, details)
        // The default is applied before branching, so both create and update send a portal id.
        if (propertyDto.portalId == null) propertyDto.portalId = config.defaultPortalId()
        // A null id means the server has no record yet; the server assigns the id on create.
        return if (propertyDto.id == null) {
            // The local cache is written only from the server response, never from the DTO sent.
            valuationApi.createProperty(PropertyDtoWrapper(propertyDto))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { response ->
                    propertyValuationCache.put(response.property.id ?: 0L, response.property)
                    // A created DTO without an id is cached under 0.
                    EstimateMapper.propertyDetailsFromDto(dtoMapper, response.property)
                }
        } else {
            // The id was checked as non-null by the branch above.
            valuationApi.updateProperty(propertyDto.id!!, PropertyDtoWrapper(propertyDto))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { response ->
                    propertyValuationCache.put(response.property.id ?: 0L, response.property)
                    // The cache entry is replaced by the server's version, so later
                    // getPropertyLocal calls see the updated fields.
                    EstimateMapper.propertyDetailsFromDto(dtoMapper, response.property)
                }
        }
    }

    /**
     * Requests a valuation of the property and returns its updated details, caching the returned DTO.
     */
    fun loadPropertyFromDetails(propertyId: Long): Single<PropertyDetails> =
        valuationApi.valuateProperty(propertyId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { dtoResponse ->
                propertyValuationCache.put(dtoResponse.property.id ?: 0L, dtoResponse.property)
                // The cached DTO is replaced by the one the valuation call returns.
                EstimateMapper.propertyDetailsFromDto(dtoMapper, dtoResponse.property)
            }

    /**
     * Requests the sell product offering for the supplied property id and returns updated domain details.
     */
    fun fetchOfferProperty(propertyId: Long): Single<PropertyDetails> =
        valuationApi
            .createProductOfferings(propertyId, ProductOfferingRequestDto(ProductOfferingIdDto("SellWithProperstar")))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { dtoResponse ->
                propertyValuationCache.put(dtoResponse.property.id ?: 0L, dtoResponse.property)
                // The offering id is a fixed literal; the returned DTO replaces the cached one.
                EstimateMapper.propertyDetailsFromDto(dtoMapper, dtoResponse.property)
            }

    /**
     * Checks whether a new property can be created for the given country.
     *
     * @param countryCode Country to check; defaults to the current locale country.
     */
    fun canCreateProperty(countryCode: String = localeSettingsHolder.currentLocale.country): Single<CanCreateDto> =
        valuationApi.canCreateProperty(countryCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    /**
     * Calls the archive endpoint for the property and returns its mapped details, caching the result.
     */
    fun retrievePropertyRecord(id: Long): Single<PropertyDetails> =
        valuationApi
            .archiveProperty(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { dtoResponse ->
                propertyValuationCache.put(dtoResponse.property.id ?: 0L, dtoResponse.property)
                // After archiving, the cache holds the archived state returned by the server.
                EstimateMapper.propertyDetailsFromDto(dtoMapper, dtoResponse.property)
            }
}
