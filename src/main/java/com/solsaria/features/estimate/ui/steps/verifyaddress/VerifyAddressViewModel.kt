/*
 * Holds the address form for the property-estimate step and writes it into the valuation
 * interactor's property details. Each on*Changed handler copies one field into a StateFlow
 * snapshot. The country is stored as the ISO code of the first locale whose display name matches
 * the chosen name. saveAddress reads the latest snapshot and replaces only the location of the
 * current property details. The interactor also supplies the country options, the step fields and
 * the locale order used by the index lookups.
 */
package com.solsaria.features.estimate.ui.steps.verifyaddress

import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.data.ValuationStepFieldDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import app.res.CountryLookup
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider

class VerifyAddressViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    /**
     * Disposed in onCleared, when the ViewModel is cleared.
     */
    private val disposables = CompositeDisposable()

    data class AddressScreenState(
        val address: String? = null,
        val number: String? = null,
        val zip: String? = null,
        val city: String? = null,
        val country: String? = null,
        val isLoading: Boolean = false
    )

    /**
     * Each handler replaces the whole snapshot through update, which swaps the value atomically.
     */
    private val mutableState: MutableStateFlow<AddressScreenState> = MutableStateFlow(
        AddressScreenState()
    )
    /**
     * Read-only view of the form; saveAddress reads its current value.
     */
    private val state: StateFlow<AddressScreenState> = mutableState.asStateFlow()

    /**
     * Keeps the interactor's locale order, pairing each locale's CountryLookup index with its
     * localized country name.
     */
    fun getCountryOptions(): List<Pair<Int, String>> {
        return valuationInteractor.getLocales().map {
            val code: String = it.country
            val displayName = it.displayCountry
            CountryLookup.countryCodeToIndex(code) to displayName
        }
    }

    /**
     * Returns -1 when no locale has that country code.
     */
    fun indexOfCountry(iso: String): Int = valuationInteractor.getLocales().indexOfFirst { it.country == iso }

    /**
     * Reverse of the display-name mapping; when several locales share a name, the first one's code
     * is used.
     */
    private fun findCountryCode(displayName: String): String? {
        val mapped = valuationInteractor.getLocales().filter { it.displayCountry == displayName }
        if(!mapped.isNullOrEmpty()) return mapped.first().country
        return null
    }

    fun getStepFields(): List<ValuationStepFieldDto> {
        // Only the first field name is used, so getFieldNames must return at least one entry or
        // indexing throws.
        val fieldName: String = valuationInteractor.getFieldNames()[0]
        return valuationInteractor.getStepFields(fieldName)
    }

    /**
     * Builds the Google Static Maps URL for the property location.
     */
    fun buildStaticMapUrl(details: PropertyDetails, map: String?): String {
        val lat = details.location?.latitude
        val lng = details.location?.longitude
        // %2C is the URL-encoded comma between latitude and longitude.
        return "https://maps.googleapis.com/maps/api/staticmap" +
                "?center=$lat%2C$lng" +
                "&zoom=19&size=350x260&scale=2" +
                "&maptype=satellite" +
                "&key=$map"
    }

    fun onCountrySelected(displayCountry: String) {
        // A name that matches no locale sets country back to null.
        val countryCode = findCountryCode(displayCountry)
        mutableState.update {
            it.copy(country = countryCode)
        }
    }
    fun onAddressChanged(address: String) {
        mutableState.update {
            it.copy(address = address)
        }
    }

    fun onCityChanged(city: String) {
        mutableState.update {
            it.copy(city = city)
        }
    }

    fun onNumberChanged(number: String) {
        mutableState.update {
            it.copy(number = number)
        }
    }

    fun onZipChanged(zip: String) {
        mutableState.update {
            it.copy(zip = zip)
        }
    }

    /**
     * Country, city and street pass through as nullable, while a house number or postcode that was
     * never entered becomes an empty string.
     */
    fun saveAddress() {
        state.value.let {
            valuationInteractor.setCurrentDetails(
                valuationInteractor.getPropertyDetails().copy(
                    location = PropertyLocation(
                        countryISO = it.country,
                        city = it.city,
                        street = it.address,
                        houseNumber = it.number.orEmpty(),
                        postCode = it.zip.orEmpty()
                    )
                )
            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
