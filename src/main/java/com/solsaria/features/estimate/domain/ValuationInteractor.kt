/*
 * Keeps the in-memory state of a property valuation flow and hands loading, saving and tracking to
 * the repositories. The state is the current property, the property list, free text, temporary
 * contact data, an origin and a pending id, and three relay-backed streams expose it. Validation
 * getters look up a step by name and a field by id in the step configuration, then choose
 * conditions by the current property's country and type, falling back to the field's base rules.
 * Successful loads go back through setDetailsList and setCurrentDetails, which keeps the cached
 * fields, the streams and pendingPropertyId aligned.
 */
package com.solsaria.features.estimate.domain

import com.solsaria.data.cache.PropertyValuationCache
import relay.FilterRelay
import schedulers.SchedulerProvider
import com.solsaria.data.api.auth_network.CanCreateDto
import com.solsaria.features.contentful.data.ContentfulRepo
import com.solsaria.features.contentful.domain.ValuationLandingModule
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.data.ValuationConfigRepo
import com.solsaria.features.estimate.data.ValuationRepo
import com.solsaria.features.estimate.data.ValuationStepDto
import com.solsaria.features.estimate.data.ValuationStepFieldDto
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyValuationHistory
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.repository.repo.RepoRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * Network results are mostly re-observed on the main-thread scheduler. loadPriceHistory, the
 * landing loads and the tracking calls return the repository stream unchanged.
 */
class ValuationInteractor @Inject constructor(
    private val configRepo: ValuationConfigRepo,
    private val valuationRepo: ValuationRepo,
    private val cache: PropertyValuationCache,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val repoRepository: RepoRepository,
    private val contentfulRepo: ContentfulRepo,
    private val schedulers: SchedulerProvider
) {
    /**
     * Each field defaults to an empty string, so a fresh instance stands for no contact data
     * entered yet.
     */
    data class TempUserData(
        val userMail: String = "",
        val userName: String = "",
        val userPhone: String = ""
    )

    fun loadConditions(): Single<Map<String, String>>{
        return repoRepository.getConditions().observeOn(schedulers.mainThread())
    }

    /**
     * Setting the current details also replaces pendingPropertyId with the property's id, so
     * details with a null id clear it.
     */
    fun setCurrentDetails(data: PropertyDetails){
        propertyDetailsSubject.accept(data)
        setPropertyId(data.id)
    }

    fun loadSubTypes(): Single<Map<String, String>>{
        return repoRepository.getSubTypes().observeOn(schedulers.mainThread())
    }

    fun setDetailsList(data: List<PropertyDetails>){
        propertyListSubject.accept(data)
    }

    fun loadTypes(): Single<Map<String, String>>{
        return repoRepository.getTypes().observeOn(schedulers.mainThread())
    }

    fun setTextValue(text: String){
        textSubject.accept(text)
    }

    fun loadSellingIntents(): Single<Map<String, String>>{
        return repoRepository.getSellingIntents().observeOn(schedulers.mainThread())
    }

    /**
     * The field is assigned here as well as in the stream's doOnNext, so getTempUserData reflects
     * this call even when nothing subscribes.
     */
    fun setTempUserData(data: TempUserData){
        tempUserData = data
        tempUserDataSubject.accept(data)
    }

    fun getAmenitiesValidation(): ValidationDto {
        return getValidationFor("amenities", "amenities")
    }

    /**
     * Each attribute falls back on its own, in this order: the condition for both country and
     * type, then the one for country only, then the one for type only, then base, then a default.
     * For example, base gives min 0 and max 100 and the country condition gives only max 50: the
     * result is min 0, max 50. A null property type matches conditions that name no type.
     */
    fun getValidationFor(name: String, fieldId: String): ValidationDto {
        val step = getValuationSteps().find { it.name == name }
        val field = step?.fields?.find { it.id == fieldId }
        val base = field?.validation
        val conditionalType = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == propertyDetails.propertyType
        }?.validation
        // This takes the first condition whose key matches the country and that names no property
        // type.
        val conditionalCountry = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == null
        }?.validation
        // This match ignores country, so it takes the first condition with the same property type,
        // whichever country that condition names.
        val conditionalTypeOnly = field?.conditions?.find {
            it.condition.propertyType == propertyDetails.propertyType
        }?.validation

        return ValidationDto(
            required = conditionalType?.required
                ?: conditionalCountry?.required
                ?: conditionalTypeOnly?.required
                ?: base?.required
                ?: false,
            anyOf = conditionalType?.anyOf ?: conditionalCountry?.anyOf ?: conditionalTypeOnly?.anyOf
            ?: base?.anyOf
            ?: emptyList(),
            oneOf = conditionalType?.oneOf ?: conditionalCountry?.oneOf ?: conditionalTypeOnly?.oneOf
            ?: base?.oneOf
            ?: emptyList(),
            min = conditionalType?.min ?: conditionalCountry?.min ?: conditionalTypeOnly?.min ?: base?.min
                ?: 0f,
            max = conditionalType?.max ?: conditionalCountry?.max ?: conditionalTypeOnly?.max ?: base?.max
                ?: 0f,
            step = conditionalType?.step ?: conditionalCountry?.step ?: conditionalTypeOnly?.step ?: base?.step
                ?: 0f,
            maxLength = conditionalType?.maxLength ?: conditionalCountry?.maxLength
            ?: conditionalTypeOnly?.maxLength ?: base?.maxLength
            ?: 0
        )
    }

    private val tempUserDataSubject = FilterRelay.create<TempUserData>()
    private var tempUserData = TempUserData()
    /**
     * tempUserData is updated directly by setTempUserData, and also by this stream while it has a
     * subscriber.
     */
    private val tempUserDataStream = tempUserDataSubject
        .hide()
        .doOnNext { tempUserData = it }
        .observeOn(schedulers.mainThread())

    private val textSubject = FilterRelay.create<String>()
    private val textStream = textSubject
        .hide()
        .observeOn(schedulers.mainThread())

    private val propertyDetailsSubject = FilterRelay.create<PropertyDetails>()
    private var propertyDetails = PropertyDetails()
    /**
     * propertyDetails is assigned only in this doOnNext, so getPropertyDetails follows
     * setCurrentDetails only while getPropertyDetailsStream has a subscriber. The assignment runs
     * once for each subscriber.
     */
    private val propertyDetailsStream = propertyDetailsSubject
        .hide()
        .doOnNext { propertyDetails = it }

    private val propertyListSubject = FilterRelay.create<List<PropertyDetails>>()
    private var propertyList = emptyList<PropertyDetails>()
    /**
     * As with propertyDetails, propertyList changes only through this doOnNext, so getPropertyList
     * depends on a live subscription to getPropertyListStream.
     */
    private val propertyListStream = propertyListSubject
        .hide()
        .doOnNext { propertyList = it }

    /**
     * This origin is applied by the save, submit and update methods only when the current property
     * has no origin of its own.
     */
    private var origin: String? = null

    fun setOrigin(originExt: String?) {
        origin = originExt
    }

    /**
     * Returns the isDisabled flag of the first condition for the property's country. It returns
     * false when the step, field or country condition is missing or the flag is null.
     */
    fun hasBathrooms(): Boolean {
        val locationFields = getValuationSteps().find { it.name == "rooms" }
            ?.fields
            ?.find { it.id == "numberOf.bathrooms" }
        val isDisabled = locationFields?.conditions?.find { it.condition.country == propertyDetails.location?.countryISO }?.isDisabled
        return isDisabled ?: false
    }

    private var pendingPropertyId: Long? = null

    fun setPropertyId(id: Long?){
        pendingPropertyId = id
    }

    /**
     * Unlike getValidationFor, this returns the whole validation of the first country-matching
     * condition, ignoring property type and with no per-attribute merging. It returns null if the
     * field is absent.
     */
    fun getBathroomsValidation(): ValidationDto? {
        val step = getValuationSteps().find { it.name == "rooms" }
        val field = step?.fields?.find { it.id == "numberOf.bathrooms" }
        val base = field?.validation
        val conditional = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO
        }?.validation
        return conditional ?: base
    }

    /**
     * Only the id of the origin-adjusted details is sent, together with the notification flag.
     * Every other field of the request takes the PropertyDetails defaults.
     */
    fun submitPropertyDetails(status: Boolean): Single<PropertyDetails>{

        val details = if (propertyDetails.origin == null && origin != null) {
            propertyDetails.copy(origin = origin)
        } else {
            propertyDetails
        }
        return valuationRepo.createOrEditProperty(
            PropertyDetails(
                id = details.id,
                notificationsEnabled = status
            )
        ).observeOn(schedulers.mainThread())
    }
    fun hasBedrooms(): Boolean {
        val locationFields = getValuationSteps().find { it.name == "rooms" }
            ?.fields
            ?.find { it.id == "numberOf.bedrooms" }
        val isDisabled = locationFields?.conditions?.find { it.condition.country == propertyDetails.location?.countryISO }?.isDisabled
        return isDisabled ?: false
    }

    /**
     * Sends the full current details, adding the stored origin when the property lacks one. The
     * returned property is not written back into local state.
     */
    fun saveCurrentDetails(): Single<PropertyDetails> {
        val details = if (propertyDetails.origin == null && origin != null) {
            propertyDetails.copy(origin = origin)
        } else {
            propertyDetails
        }
        return valuationRepo.createOrEditProperty(
            details
        ).observeOn(schedulers.mainThread())
    }

    fun getBedroomsValidation(): ValidationDto? {
        val step = getValuationSteps().find { it.name == "rooms" }
        val field = step?.fields?.find { it.id == "numberOf.bedrooms" }
        val base = field?.validation
        val conditional = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO
        }?.validation
        return conditional ?: base
    }

    /**
     * Returns null when the current property has no id. If the loaded property is sell-offer
     * eligible and its productOfferings is null or lacks that offering string, it is fetched again
     * through loadPropertyDetails. In that case both doOnSuccess steps run, the inner one first.
     */
    fun loadPropertyDetailsById(): Single<PropertyDetails>? {
        return propertyDetails.id?.let {
            valuationRepo.loadPropertyFromDetails(it)
                .observeOn(schedulers.mainThread())
                .flatMap { property ->
                    if (
                        property.isSellOfferEligible() &&
                        property.productOfferings?.contains("SellWithProperstar") != true
                    ) {
                        // The non-null assertion requires the loaded property to carry an id.
                        loadPropertyDetails(property.id!!)
                    } else {
                        Single.just(property)
                    }
                }.doOnSuccess {
                    // The result is prepended after removing any existing entry with the same
                    // id.
                    val filteredProperties = propertyList.toMutableList().apply {
                        removeAll { p -> p.id == it.id }
                        add(0, it) // Puts at top
                    }
                    // The list is published before the current details, so list subscribers
                    // already hold the entry when the details arrive.
                    setDetailsList(filteredProperties)
                    setCurrentDetails(it)
                }
        }
    }

    /**
     * Reads only the field's base oneOf; country and type conditions are not considered.
     */
    fun getConditionValues(): List<String>? {
        return getValuationSteps().find { it.name == "condition" }
            ?.fields
            ?.find { it.id == "condition" }
            ?.validation
            ?.oneOf
    }

    fun getValuationSteps(): List<ValuationStepDto> {
        return configRepo.loadSteps()
    }

    /**
     * Pairs the current language with each configured country code. For example, language "de"
     * with codes ["AT", "CH"] gives de_AT and de_CH.
     */
    fun getLocales(): List<Locale> {
        return configRepo.getCountryCodes().map { Locale(localeSettingsHolder.currentLocale.language, it) }
    }
    /**
     * Re-reads the country codes from the config on every access.
     */
    val localeCodes: List<String>
        get() = configRepo.getCountryCodes()

    /**
     * Uses only two condition levels, type-with-country and country-only, before base. The list
     * and step fields are null rather than empty.
     */
    fun getLandAreaValidation(): ValidationDto {
        val step = getValuationSteps().find { it.name == "areas" }
        val field = step?.fields?.find { it.id == "area.land" }
        val base = field?.validation
        val conditionalType = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == propertyDetails.propertyType
        }?.validation
        val conditionalCountry = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == null
        }?.validation

        return ValidationDto(
            required = conditionalType?.required
                ?: conditionalCountry?.required
                ?: base?.required
                ?: false,
            anyOf = null,
            oneOf = null,
            min = conditionalType?.min ?: conditionalCountry?.min ?: base?.min
                ?: 0f,
            max = conditionalType?.max ?: conditionalCountry?.max ?: base?.max
                ?: 0f,
            step = null,
            maxLength = null
        )
    }

    /**
     * Same precedence as the land-area getter, applied to the living-area field.
     */
    fun getLivingAreaValidation(): ValidationDto {
        val step = getValuationSteps().find { it.name == "areas" }
        val field = step?.fields?.find { it.id == "area.living" }
        val base = field?.validation
        val conditionalType = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == propertyDetails.propertyType
        }?.validation
        val conditionalCountry = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == null
        }?.validation

        return ValidationDto(
            required = conditionalType?.required
                ?: conditionalCountry?.required
                ?: base?.required
                ?: false,
            anyOf = null,
            oneOf = null,
            min = conditionalType?.min ?: conditionalCountry?.min ?: base?.min
                ?: 0f,
            max = conditionalType?.max ?: conditionalCountry?.max ?: base?.max
                ?: 0f,
            step = null,
            maxLength = null
        )
    }

    fun getEmailValidation(): ValidationDto {
        return getValidationFor("email", "user.email")
    }

    fun loadRecentProperties(count: Int): Single<PropertyDetails>{
        return valuationRepo.getPropertyChain(count).observeOn(schedulers.mainThread())
    }

    fun loadAllProperties(): Single<List<PropertyDetails>>{
        return valuationRepo.getAllProperties().observeOn(schedulers.mainThread())
    }

    fun getFullNameValidation(): ValidationDto {
        return getValidationFor("fullname", "user.fullName")
    }

    fun getPropertyDetailsStream(): Observable<PropertyDetails> = propertyDetailsStream
    fun getTextStream(): Observable<String>  = textStream
    fun getPropertyListStream(): Observable<List<PropertyDetails>>  = propertyListStream

    fun getPhoneValidation(): ValidationDto {
        return getValidationFor("phone", "user.phone")
    }

    /**
     * Returns null without a pending id. A local hit sets the current details at call time, before
     * anyone subscribes, and is returned as an immediate Single. A remote load sets them only on
     * success.
     */
    fun loadPropertyById(): Single<PropertyDetails>? {
        return pendingPropertyId?.let { propertyId ->
            val cachedProperty  = valuationRepo.getPropertyLocal(propertyId)
            cachedProperty?.let {
                setCurrentDetails(it)
                Single.just(it)
            } ?:
            run {
                valuationRepo.getPropertyRemote(propertyId)
                    .observeOn(schedulers.mainThread())
                    .doOnSuccess {
                        setCurrentDetails(it)
                    }
            }
        }
    }

    fun getPropertyId(): Long? = pendingPropertyId

    /**
     * Keeps only conditions for the current property type. With two or more, it prefers the one
     * for the property's country, else the first. For example, if type conditions exist for
     * countries A and B and the property is in C, A's options are returned. With none, the result
     * is null.
     */
    fun getSubtypeOptions(): List<String>? {
        val subtypeOptions =
            getValuationSteps().find { it.name == "subtype" }
                ?.fields
                ?.find { it.id == "propertySubType" }
                ?.conditions?.filter { it.condition.propertyType == propertyDetails.propertyType }

        return if (subtypeOptions != null && subtypeOptions.size > 1) {
            subtypeOptions.find { it.condition.country == propertyDetails.location?.countryISO }?.validation?.oneOf
                ?: subtypeOptions.firstOrNull()?.validation?.oneOf
        } else {
            subtypeOptions?.firstOrNull()?.validation?.oneOf
        }
    }

    /**
     * Options come from the field's base validation only.
     */
    fun getTypeOptions(): List<String>? {
        return getValuationSteps().find { it.name == "type" }
            ?.fields
            ?.find { it.id == "propertyType" }
            ?.validation
            ?.oneOf
    }

    fun hasRooms(): Boolean {
        val locationFields = getValuationSteps().find { it.name == "rooms" }
            ?.fields
            ?.find { it.id == "numberOf.rooms" }
        val isDisabled = locationFields?.conditions?.find { it.condition.country == propertyDetails.location?.countryISO }?.isDisabled
        return isDisabled ?: false
    }

    /**
     * Same lookup as the bathrooms and bedrooms validation: the first country match, else base.
     */
    fun getRoomsValidation(): ValidationDto? {
        val field = getValuationSteps().find { it.name == "rooms" }
            ?.fields
            ?.find { it.id == "numberOf.rooms" }
        val conditional = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO
        }?.validation
        val base = field?.validation
        return conditional ?: base
    }

    fun getPriceValidation(): ValidationDto {
        return getValidationFor("saleprice", "price.expected")
    }

    fun getSellingIntentValidation(): ValidationDto {
        return getValidationFor("saletiming", "sellingIntent")
    }

    fun getFieldNames(): List<String> {
        return configRepo.getFieldNames()
    }

    fun getMaxCount(): Int {
        return configRepo.getFieldsCount()
    }

    /**
     * A null field list from the config becomes an empty list.
     */
    fun getStepFields(step: String): List<ValuationStepFieldDto> {
        return configRepo.getStepFields(step).orEmpty()
    }

    /**
     * Null when no property id is pending.
     */
    fun loadPriceHistory(): Single<PropertyValuationHistory>? {
        return pendingPropertyId?.let {
            valuationRepo.getValuationHistory(it)
        }
    }

    /**
     * Like the area getters, but this one also resolves maxLength, defaulting to 0.
     */
    fun getYearValidation(): ValidationDto {
        val step = getValuationSteps().find { it.name == "year" }
        val field = step?.fields?.find { it.id == "constructionYear" }
        val base = field?.validation
        val conditionalType = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == propertyDetails.propertyType
        }?.validation
        val conditionalCountry = field?.conditions?.find {
            it.condition.country == propertyDetails.location?.countryISO && it.condition.propertyType == null
        }?.validation

        return ValidationDto(
            required = conditionalType?.required
                ?: conditionalCountry?.required
                ?: base?.required
                ?: false,
            anyOf = null,
            oneOf = null,
            min = conditionalType?.min ?: conditionalCountry?.min ?: base?.min
                ?: 0f,
            max = conditionalType?.max ?: conditionalCountry?.max ?: base?.max
                ?: 0f,
            step = null,
            maxLength = conditionalType?.maxLength ?: conditionalCountry?.maxLength ?: base?.maxLength
                ?: 0
        )
    }



    fun loadSellLanding(): Single<ValuationLandingModule> {
        return contentfulRepo.loadSellHomepage()
    }

    fun loadValuationLanding(): Single<ValuationLandingModule> {
        return contentfulRepo.loadValuationHomepage()
    }

    /**
     * Matching entries in the list get the fetched productOfferings, and every other field keeps
     * its old value. Unlike loadPropertyDetailsById, nothing is added when the id is not already
     * in the list.
     */
    fun loadPropertyDetails(propertyId: Long): Single<PropertyDetails> {
        return valuationRepo.fetchOfferProperty(propertyId)
            .observeOn(schedulers.mainThread())
            .doOnSuccess {
                val filteredProperties = propertyList.toMutableList().apply {
                    // Entries with the loaded id take over its product offerings
                    replaceAll { p ->
                        when {
                            p.id == it.id -> p.copy(productOfferings = it.productOfferings)
                            else -> p
                        }
                    }
                }
                setDetailsList(filteredProperties)
                setCurrentDetails(it)
            }
    }

    fun trackWizardStart(): Completable{
        return valuationRepo.trackFlowStart()
    }

    fun trackSignInCtaClick(): Completable{
        return valuationRepo.trackSignInIntent()
    }

    fun trackDetailsDisplayed(): Completable{
        return valuationRepo.trackPropertyResultViewed()
    }

    fun trackValuationSuccess(): Completable{
        return valuationRepo.trackValuationResult()
    }

    /**
     * Passes the current country code when there is one; otherwise it calls the variant without
     * arguments.
     */
    fun checkCanCreate(): Single<CanCreateDto> {
        return getPropertyDetails().location?.countryISO?.let {
            valuationRepo.canCreateProperty(it).observeOn(schedulers.mainThread())
        }?: valuationRepo.canCreateProperty().observeOn(schedulers.mainThread())
    }

    /**
     * Goes straight to the relay instead of through setCurrentDetails, so pendingPropertyId keeps
     * its previous value.
     */
    fun clearCurrentDetails(){
        propertyDetailsSubject.accept(PropertyDetails())
    }

    fun getPropertyDetails(): PropertyDetails = propertyDetails
    fun getPropertyList(): List<PropertyDetails> = propertyList
    fun getTempUserData(): TempUserData = tempUserData

    /**
     * Only the id of the origin-adjusted details is used, and a null id is requested as 0.
     */
    fun updateProperty(): Single<PropertyDetails> {
        val details = if (propertyDetails.origin == null && origin != null) {
            propertyDetails.copy(origin = origin)
        } else {
            propertyDetails
        }

        return valuationRepo.retrievePropertyRecord(details.id?:0L)
            .observeOn(schedulers.mainThread())
    }

    fun loadLookupMap(): Single<Map<String, String>>{
        return repoRepository.getPropertyAmenities().observeOn(schedulers.mainThread())
    }

    /**
     * The id must be stored first, because loadPropertyById reads pendingPropertyId.
     */
    fun setIdAndLoad(id: Long?): Single<PropertyDetails>? {
        setPropertyId(id)
        return loadPropertyById()
    }
}
