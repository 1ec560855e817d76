/*
 * Drives the amenities step. It loads a lookup map of display names and turns the allowed amenity
 * ids from the interactor's validation rules into picker items with names, icons and selected
 * flags, publishing them through screenState. The screen pushes the user's choice back with
 * selectAmenities, which rewrites both the selected ids and each item's flag in one state update.
 * Nothing reaches the interactor's property details until saveSelection copies the current
 * selection into them.
 */
package com.solsaria.features.estimate.ui.steps.amenities

import schedulers.SchedulerProvider

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel

import com.solsaria.R
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonMultiPickerItem

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AmenitiesViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    /**
     * Holds the lookup subscription so onCleared can cancel it; every loadAmenities call adds one
     * more.
     */
    private val disposables = CompositeDisposable()

    /**
     * All screen data lives here. Writes go through update, which reapplies the lambda to the
     * latest value if another write wins the race.
     */
    private val state = MutableStateFlow(AmenitiesScreenState())
    val screenState: StateFlow<AmenitiesScreenState> = state.asStateFlow()

    /**
     * The load starts as soon as the view model is built, so state and disposables must stay
     * declared above this block. Kotlin runs initializers in order, and a source that emits
     * synchronously would reach updateState before a later-declared state existed.
     */
    init {
        loadAmenities()
    }

    /**
     * Can be called again to reload; each result replaces amenitiesList and keeps
     * selectedAmenities. No scheduler is applied here, so the mapping and the state write run on
     * whatever thread loadLookupMap emits on.
     */
    fun loadAmenities() {
        disposables.add(
            valuationInteractor.loadLookupMap()
                .map(::buildPickerItems)
                .subscribe(::updateState, ::ignoreError)
        )
    }

    // Load errors are ignored; the current list is kept.
    private fun ignoreError(throwable: Throwable) { }



    /**
     * Replaces only the list; the selection stays as it is.
     */
    private fun updateState(items: List<CommonMultiPickerItem>) {
        state.update { it.copy(amenitiesList = items) }
    }

    /**
     * Disposing first cancels a pending load, so updateState cannot run after the view model is
     * cleared. A CompositeDisposable that is already disposed also disposes anything added later.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * selectedAmenities holds raw ids and may contain ids that have no item in amenitiesList; the
     * items' selected flags are derived from it.
     */
    data class AmenitiesScreenState(
        val selectedAmenities: List<String> = emptyList(),
        val amenitiesList: List<CommonMultiPickerItem> = emptyList()
    )

    /**
     * Replaces the whole selection rather than toggling. For example, with items A, B, C and
     * amenities = [B, X], B becomes selected, A and C are cleared, and X is kept in
     * selectedAmenities though no item shows it.
     */
    fun selectAmenities(amenities: List<String>) {
        state.update {
            it.copy(
                selectedAmenities = amenities,
                amenitiesList = it.amenitiesList.map { item ->
                    item.copy(
                        selected = amenities.contains(item.id)
                    )
                },
            )
        }
    }

    /**
     * Builds one item per allowed id, in the order of anyOf. The selection is read from the
     * current state at mapping time, so choices made before the load finishes carry over. Example:
     * anyOf = [Sauna, Pool], lookup = {Sauna: Sauna room}, selection = [Pool] gives Sauna named
     * Sauna room, unselected, with the sauna icon, and Pool named Pool, selected, with the
     * fallback icon.
     */
    private fun buildPickerItems(lookupItems: Map<String, String>): List<CommonMultiPickerItem> {
        // Without an anyOf list there is nothing to offer, and the empty result clears any items
        // already shown.
        val amenities = valuationInteractor.getAmenitiesValidation().anyOf ?: return emptyList()
        return amenities.map {
            CommonMultiPickerItem(
                id = it,
                name = lookupItems[it] ?: it,
                iconResId = getAmenityIconRes(it),
                selected = state.value.selectedAmenities.contains(it)
            )
        }
    }



    /**
     * Maps an amenity id to its icon by exact, case-sensitive match, and any id not listed gets
     * the generic fallback drawable. Some ids share an icon, for example HotTub and WhirlpoolTub,
     * RooftopLounge and RooftopPatio, ResidentLockers and StorageLockers, and LobbyLounge and
     * CommonLounge.
     */
    @DrawableRes
    private fun getAmenityIconRes(amenity: String): Int =
        when (amenity) {
            "AirConditioning" ->  R.drawable.ic_details__air_conditioning
            "Alarm" ->  R.drawable.ic_details__alarm
            "Balcony" ->  R.drawable.ic_details__balcony
            "BayWindow" ->  R.drawable.ic_details__bay_window
            "BilliardsRoom" ->  R.drawable.ic_details__billiards_room
            "Barbecue" ->   R.drawable.ic_details__barbecue
            "BarLounge" ->  R.drawable.ic_details__bar_lounge
            "BowlingGreen" -> R.drawable.ic_details__bowling_green
            "Caretaker" ->  R.drawable.ic_details__caretaker
            "CarPort" ->    R.drawable.ic_details__car_port
            "CarWash" ->    R.drawable.ic_details__car_wash
            "CaretakerHouse" -> R.drawable.ic_details__caretaker_house
            "CateringKitchen" ->    R.drawable.ic_details__catering_kitchen
            "CDPlayer" ->   R.drawable.ic_details__cd_player
            "Changerooms" ->    R.drawable.ic_details__change_rooms
            "CentralVacuumSystem" ->    R.drawable.ic_details__central_vacuum_system
            "CityView" ->   R.drawable.ic_details__city_view
            "ClothesDryer" ->   R.drawable.ic_details__clothes_dryer
            "Coffeemaker" ->    R.drawable.ic_details__coffeemaker
            "CommonLaundry" ->  R.drawable.ic_details__common_laundry
            "CommonLounge" ->   R.drawable.ic_details__commen_lounge
            "ComputerNetwork" ->    R.drawable.ic_details__computer_network
            "Concierge" ->  R.drawable.ic_details__concierge
            "ConnectedThermostat" ->    R.drawable.ic_details__connected_thermostat
            "CommonTerrace" ->  R.drawable.ic_details__commen_terrace
            "CrawlSpace" ->     R.drawable.ic_details__crawl_space
            "DisabledAccess" ->     R.drawable.ic_details__disabled_access
            "Digicode" ->   R.drawable.ic_details__digicode
            "DiningRoom" ->   R.drawable.ic_details__dining_room
            "Dishwasher" ->   R.drawable.ic_details__dishwasher
            "Dropped\u0421eiling" ->   R.drawable.ic_details__dropped_ceiling
            "DoubleGlazing" ->   R.drawable.ic_details__double_glazing
            "DVDPlayer" ->   R.drawable.ic_details__dvd_player
            "Doorman" ->   R.drawable.ic_details__doorman
            "EngineGenerator" ->   R.drawable.ic_details__engine_generator
            "ElectricShutters" ->   R.drawable.ic_details__electric_shutters
            "ElectricVehicleCharging" ->   R.drawable.ic_details__electric_vehicle_charging
            "ElectricGate" ->   R.drawable.ic_details__electric_gate
            "ElectricWindowShade" ->   R.drawable.ic_details__electric_window_shade
            "ExecutiveConcierge" ->   R.drawable.ic_details__executive_concierge
            "Fireplace" ->   R.drawable.ic_details__fireplace
            "FireSprinklerSystem" ->   R.drawable.ic_details__fire_sprinkler_system
            "FireHoseCabinets" ->   R.drawable.ic_details__fire_hose_cabinets
            "Furnished" ->   R.drawable.ic_details__furnished
            "Garage" -> R.drawable.ic_details__garage
            "Garden" -> R.drawable.ic_details__garden
            "GuestSuites" -> R.drawable.ic_details__guest_suites
            "HairDryer" -> R.drawable.ic_details__hair_dryer
            "HomeAutomation" -> R.drawable.ic_details__home_automation
            "Helipad" -> R.drawable.ic_details__helipad
            "HotTub" -> R.drawable.ic_details__whirlpool_tub
            "Hob" -> R.drawable.ic_details__hob
            "Intercom" -> R.drawable.ic_details__intercom
            "Internet" -> R.drawable.ic_details__internet
            "Iron" -> R.drawable.ic_details__iron
            "Jacuzzi" -> R.drawable.ic_details__jacuzzi
            "Library" -> R.drawable.ic_details__library
            "Linens" -> R.drawable.ic_details__linens
            "Lift" -> R.drawable.ic_details__lift
            "LobbyLounge" -> R.drawable.ic_details__commen_lounge
            "MeetingRooms" -> R.drawable.ic_details__meeting_rooms
            "MicrowaveOven" -> R.drawable.ic_details__microwave_oven
            "MetalShutters" -> R.drawable.ic_details__metal_shutters
            "OpticalFiber" -> R.drawable.ic_details__optical_fiber
            "OutdoorLighting" -> R.drawable.ic_details__outdoor_lighting
            "Oven" -> R.drawable.ic_details__oven
            "Parking" -> R.drawable.ic_details__parking
            "PackageStorage" -> R.drawable.ic_details__package_storage
            "ParabolicAntenna" -> R.drawable.ic_details__parabolic_antenna
            "PetsAllowed" -> R.drawable.ic_details__pets_allowed
            "PoolIndoor" -> R.drawable.ic_details__pool_indoor
            "PetWash" -> R.drawable.ic_details__pet_wash
            "Phone" -> R.drawable.ic_details__phone
            "PoolOutdoor" -> R.drawable.ic_details__pool_outdoor
            "Porter" -> R.drawable.ic_details__porter
            "ResidentLockers" -> R.drawable.ic_details__storage_lockers
            "Refrigerator" -> R.drawable.ic_details__refrigerator
            "Reception247" -> R.drawable.ic_details__reception_24_7
            "RooftopLounge" -> R.drawable.ic_details__rooftop_lounge
            "RooftopPatio" -> R.drawable.ic_details__rooftop_lounge
            "Sauna" -> R.drawable.ic_details__sauna
            "SatelliteTV" -> R.drawable.ic_details__satellite_tv
            "Safe" -> R.drawable.ic_details__safe
            "Security" -> R.drawable.ic_details__security
            "SecurityDoor" -> R.drawable.ic_details__security_door
            "ShabbatElevator" -> R.drawable.ic_details__shabbat_elevator
            "SprinklerSystem" -> R.drawable.ic_details__sprinkler_system
            "Spa" -> R.drawable.ic_details__spa
            "Spring" -> R.drawable.ic_details__spring
            "SteamRoom" -> R.drawable.ic_details__steam_room
            "StorageLockers" -> R.drawable.ic_details__storage_lockers
            "Stove" -> R.drawable.ic_details__stove
            "SwimmingPool" -> R.drawable.ic_details__swimming_pool
            "Sukkah" -> R.drawable.ic_details__sukkah
            "Synagogue" -> R.drawable.ic_details__synagogue
            "Tableware" -> R.drawable.ic_details__tableware
            "Tennis" -> R.drawable.ic_details__tennis
            "Terrace" -> R.drawable.ic_details__terrace
            "TripleGlazing" -> R.drawable.ic_details__triple_glazing
            "VideoSecurity" -> R.drawable.ic_details__videosecurity
            "Videophone" -> R.drawable.ic_details__videophone
            "Valet" -> R.drawable.ic_details__valet
            "WindowShade" -> R.drawable.ic_details__window_shade
            "WashingMachine" -> R.drawable.ic_details__washing_machine
            "Well" -> R.drawable.ic_details__well
            "Well\u0412rilling" -> R.drawable.ic_details__well_wrilling
            "Wharf" -> R.drawable.ic_details__wharf
            "WaterSoftener" -> R.drawable.ic_details__water_softener
            "WhirlpoolTub" -> R.drawable.ic_details__whirlpool_tub
            "WineCellar" -> R.drawable.ic_details__wine_cellar
            "WiringCloset" -> R.drawable.ic_details__wiring_closet
            "YogaStudio" -> R.drawable.ic_details__yoga_studio
            "CommonTheatre" -> R.drawable.ic_details__common_theatre
            "FitnessCenter" -> R.drawable.ic_details__fitness_center
            else -> R.drawable.ic_slider_arrow_04
        }

    /**
     * Persists the selection by copying the interactor's current property details with only
     * amenities replaced, so other details set elsewhere are kept. It saves selectedAmenities as
     * they are, including ids that have no item in the list, and must be called for the choice to
     * leave this view model.
     */
    fun saveSelection() {
        val state = screenState.value
        val propertyDetails = valuationInteractor.getPropertyDetails()
        valuationInteractor.setCurrentDetails(
            propertyDetails.copy(
                amenities = state.selectedAmenities
            )
        )
    }
}
