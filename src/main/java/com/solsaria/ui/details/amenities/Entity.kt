/*
 * Supplies the amenity data for a details screen: a fixed catalog of amenity ids with display
 * names, a lookup from an id to a drawable resource, and two mappers that turn a listing or
 * project DTO into an AmenitiesInfo. The id string is the key that ties these together. The
 * mappers copy ids straight from the DTOs, and amenityIconRes matches them by exact string
 * equality, falling back to a generic icon for any id it does not know. Both mappers run the same
 * steps over different DTO types: copy the record's own amenities, append extracted amenities that
 * pass the validation filter, then sort everything by name. None of the functions keeps state, so
 * they can be called in any order.
 */
package com.solsaria.ui.details.amenities

import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper

/**
 * Every known amenity as (id, displayName).
 */
fun allAmenities() = listOf(
    AmenitiesItem(id = "Balcony", name = "Balcony"),
    AmenitiesItem(id = "Terrace", name = "Terrace"),
    AmenitiesItem(id = "AirConditioning", name = "Air Conditioning"),
    AmenitiesItem(id = "Alarm", name = "Alarm"),
    AmenitiesItem(id = "BayWindow", name = "Bay Window"),
    AmenitiesItem(id = "BowlingGreen", name = "Bowling Green"),
    AmenitiesItem(id = "CarPort", name = "Car Port"),
    AmenitiesItem(id = "Caretaker", name = "Caretaker"),
    AmenitiesItem(id = "CaretakerHouse", name = "Caretaker House"),
    AmenitiesItem(id = "CDPlayer", name = "CD-Player"),
    AmenitiesItem(id = "CentralVacuumSystem", name = "Central Vacuum System"),
    AmenitiesItem(id = "ClothesDryer", name = "Clothes Dryer"),
    AmenitiesItem(id = "CityView", name = "City View"),
    AmenitiesItem(id = "Coffeemaker", name = "Coffeemaker"),
    AmenitiesItem(id = "CommonLaundry", name = "Common Laundry"),
    AmenitiesItem(id = "ComputerNetwork", name = "Computer Network"),
    AmenitiesItem(id = "ConnectedThermostat", name = "Connected Thermostat"),
    AmenitiesItem(id = "CrawlSpace", name = "Crawl Space"),
    AmenitiesItem(id = "Digicode", name = "Digicode"),
    AmenitiesItem(id = "DisabledAccess", name = "Disabled Access"),
    AmenitiesItem(id = "Dishwasher", name = "Dishwasher"),
    AmenitiesItem(id = "DoubleGlazing", name = "Double Glazing"),
    AmenitiesItem(id = "Dropped\u0421eiling", name = "Dropped \u0421eiling"),
    AmenitiesItem(id = "DVDPlayer", name = "DVD-Player"),
    AmenitiesItem(id = "ElectricGate", name = "Electric Gate"),
    AmenitiesItem(id = "ElectricShutters", name = "Electric Shutters"),
    AmenitiesItem(id = "ElectricWindowShade", name = "Electric Window Shade"),
    AmenitiesItem(id = "EngineGenerator", name = "Engine Generator"),
    AmenitiesItem(id = "FireHoseCabinets", name = "FireHose Cabinets"),
    AmenitiesItem(id = "FireSprinklerSystem", name = "FireSprinkler System"),
    AmenitiesItem(id = "Fireplace", name = "Fireplace"),
    AmenitiesItem(id = "Furnished", name = "Furnished"),
    AmenitiesItem(id = "HairDryer", name = "Hair Dryer"),
    AmenitiesItem(id = "Helipad", name = "Helipad"),
    AmenitiesItem(id = "Hob", name = "Hob"),
    AmenitiesItem(id = "HomeAutomation", name = "Home Automation"),
    AmenitiesItem(id = "Intercom", name = "Intercom"),
    AmenitiesItem(id = "Internet", name = "Internet"),
    AmenitiesItem(id = "Iron", name = "Iron"),
    AmenitiesItem(id = "Jacuzzi", name = "Jacuzzi"),
    AmenitiesItem(id = "Lift", name = "Lift"),
    AmenitiesItem(id = "Linens", name = "Linens"),
    AmenitiesItem(id = "MetalShutters", name = "Metal Shutters"),
    AmenitiesItem(id = "MicrowaveOven", name = "Microwave Oven"),
    AmenitiesItem(id = "OpticalFiber", name = "Optical Fiber"),
    AmenitiesItem(id = "OutdoorLighting", name = "Outdoor Lighting"),
    AmenitiesItem(id = "Oven", name = "Oven"),
    AmenitiesItem(id = "ParabolicAntenna", name = "Parabolic Antenna"),
    AmenitiesItem(id = "PetsAllowed", name = "Pets Allowed"),
    AmenitiesItem(id = "Phone", name = "Phone"),
    AmenitiesItem(id = "Reception247", name = "Reception 24-7"),
    AmenitiesItem(id = "Refrigerator", name = "Refrigerator"),
    AmenitiesItem(id = "Safe", name = "Safe"),
    AmenitiesItem(id = "SatelliteTV", name = "Satellite TV"),
    AmenitiesItem(id = "Sauna", name = "Sauna"),
    AmenitiesItem(id = "SecurityDoor", name = "Security Door"),
    AmenitiesItem(id = "ShabbatElevator", name = "Shabbat Elevator"),
    AmenitiesItem(id = "Spa", name = "Spa"),
    AmenitiesItem(id = "Spring", name = "Spring"),
    AmenitiesItem(id = "SprinklerSystem", name = "Sprinkler System"),
    AmenitiesItem(id = "Stove", name = "Stove"),
    AmenitiesItem(id = "Sukkah", name = "Sukkah"),
    AmenitiesItem(id = "SwimmingPool", name = "Swimming Pool"),
    AmenitiesItem(id = "Synagogue", name = "Synagogue"),
    AmenitiesItem(id = "Tableware", name = "Tableware"),
    AmenitiesItem(id = "Tennis", name = "Tennis"),
    AmenitiesItem(id = "TripleGlazing", name = "Triple Glazing"),
    AmenitiesItem(id = "VideoSecurity", name = "Video Security"),
    AmenitiesItem(id = "Videophone", name = "Videophone"),
    AmenitiesItem(id = "WashingMachine", name = "Washing Machine"),
    AmenitiesItem(id = "WaterSoftener", name = "Water Softener"),
    AmenitiesItem(id = "Well", name = "Well"),
    AmenitiesItem(id = "Well\u0412rilling", name = "Well \u0412rilling"),
    AmenitiesItem(id = "Wharf", name = "Wharf"),
    AmenitiesItem(id = "WhirlpoolTub", name = "Whirlpool Tub"),
    AmenitiesItem(id = "WindowShade", name = "Window Shade"),
    AmenitiesItem(id = "WiringCloset", name = "Wiring Closet"),
    AmenitiesItem(id = "Parking", name = "Parking"),
    AmenitiesItem(id = "Garden", name = "Garden"),
    AmenitiesItem(id = "Garage", name = "Garage"),
)

/**
 * Returns the drawable resource id for an amenity id using a string when. Ids are compared
 * exactly, so "balcony" or " Balcony" fall through to ic_item_fallback. The escaped characters
 * inside some ids must be identical here and in allAmenities for the icon to be found. The
 * branches cover more ids than allAmenities lists, such as ResidentLockers or Concierge, so ids
 * that come from DTOs outside the catalog can still get an icon. Several ids share one drawable:
 * ResidentLockers and StorageLockers, RooftopPatio and RooftopLounge, HotTub and WhirlpoolTub, and
 * LobbyLounge and CommonLounge. Every branch yields a resource.
 */
fun amenityIconRes(id: String): Int = when (id) {
    "Balcony" -> designo.shared.R.drawable.ic_listing_amenity_balcony
    "AirConditioning" -> designo.shared.R.drawable.ic_listing_amenity_air_conditioning
    "Alarm" -> designo.shared.R.drawable.ic_listing_amenity_alarm
    "BayWindow" -> designo.shared.R.drawable.ic_listing_amenity_bay_window
    "BowlingGreen" -> designo.shared.R.drawable.ic_listing_amenity_bowling_green
    "CarPort" -> designo.shared.R.drawable.ic_listing_amenity_car_port
    "Caretaker" -> designo.shared.R.drawable.ic_listing_amenity_caretaker
    "CaretakerHouse" -> designo.shared.R.drawable.ic_listing_amenity_caretaker_house
    "CDPlayer" -> designo.shared.R.drawable.ic_listing_amenity_cd_player
    "CentralVacuumSystem" -> designo.shared.R.drawable.ic_listing_amenity_central_vacuum_system
    "ClothesDryer" -> designo.shared.R.drawable.ic_listing_amenity_clothes_dryer
    "CityView" -> designo.shared.R.drawable.ic_listing_amenity_city_view
    "Coffeemaker" -> designo.shared.R.drawable.ic_listing_amenity_coffeemaker
    "CommonLaundry" -> designo.shared.R.drawable.ic_listing_amenity_common_laundry
    "ComputerNetwork" -> designo.shared.R.drawable.ic_listing_amenity_computer_network
    "ConnectedThermostat" -> designo.shared.R.drawable.ic_listing_amenity_connected_thermostat
    "CrawlSpace" -> designo.shared.R.drawable.ic_listing_amenity_crawl_space
    "Digicode" -> designo.shared.R.drawable.ic_listing_amenity_digicode
    "DisabledAccess" -> designo.shared.R.drawable.ic_listing_amenity_disabled_access
    "Dishwasher" -> designo.shared.R.drawable.ic_listing_amenity_dishwasher
    "DoubleGlazing" -> designo.shared.R.drawable.ic_listing_amenity_double_glazing
    "Dropped\u0421eiling" -> designo.shared.R.drawable.ic_listing_amenity_dropped_ceiling
    "DVDPlayer" -> designo.shared.R.drawable.ic_listing_amenity_dvd_player
    "ElectricGate" -> designo.shared.R.drawable.ic_listing_amenity_electric_gate
    "ElectricShutters" -> designo.shared.R.drawable.ic_listing_amenity_electric_shutters
    "ElectricWindowShade" -> designo.shared.R.drawable.ic_listing_amenity_electric_window_shade
    "EngineGenerator" -> designo.shared.R.drawable.ic_listing_amenity_engine_generator
    "FireHoseCabinets" -> designo.shared.R.drawable.ic_listing_amenity_fire_hose_cabinets
    "FireSprinklerSystem" -> designo.shared.R.drawable.ic_listing_amenity_fire_sprinkler_system
    "Fireplace" -> designo.shared.R.drawable.ic_listing_amenity_fireplace
    "Furnished" -> designo.shared.R.drawable.ic_listing_amenity_furnished
    "HairDryer" -> designo.shared.R.drawable.ic_listing_amenity_hair_dryer
    "Helipad" -> designo.shared.R.drawable.ic_listing_amenity_helipad
    "Hob" -> designo.shared.R.drawable.ic_listing_amenity_hob
    "HomeAutomation" -> designo.shared.R.drawable.ic_listing_amenity_home_automation
    "Intercom" -> designo.shared.R.drawable.ic_listing_amenity_intercom
    "Internet" -> designo.shared.R.drawable.ic_listing_amenity_internet
    "Iron" -> designo.shared.R.drawable.ic_listing_amenity_iron
    "Jacuzzi" -> designo.shared.R.drawable.ic_listing_amenity_jacuzzi
    "Lift" -> designo.shared.R.drawable.ic_listing_amenity_lift
    "Linens" -> designo.shared.R.drawable.ic_listing_amenity_linens
    "MetalShutters" -> designo.shared.R.drawable.ic_listing_amenity_metal_shutters
    "MicrowaveOven" -> designo.shared.R.drawable.ic_listing_amenity_microwave_oven
    "OpticalFiber" -> designo.shared.R.drawable.ic_listing_amenity_optical_fiber
    "OutdoorLighting" -> designo.shared.R.drawable.ic_listing_amenity_outdoor_lighting
    "Oven" -> designo.shared.R.drawable.ic_listing_amenity_oven
    "ParabolicAntenna" -> designo.shared.R.drawable.ic_listing_amenity_parabolic_antenna
    "Parking" -> designo.shared.R.drawable.ic_listing_amenity_parking
    "PetsAllowed" -> designo.shared.R.drawable.ic_listing_amenity_pets_allowed
    "Phone" -> designo.shared.R.drawable.ic_listing_amenity_phone
    "Reception247" -> designo.shared.R.drawable.ic_listing_amenity_reception_24_7
    "Refrigerator" -> designo.shared.R.drawable.ic_listing_amenity_refrigerator
    "Safe" -> designo.shared.R.drawable.ic_listing_amenity_safe
    "SatelliteTV" -> designo.shared.R.drawable.ic_listing_amenity_satellite_tv
    "Sauna" -> designo.shared.R.drawable.ic_listing_amenity_sauna
    "SecurityDoor" -> designo.shared.R.drawable.ic_listing_amenity_security_door
    "ShabbatElevator" -> designo.shared.R.drawable.ic_listing_amenity_shabbat_elevator
    "Spa" -> designo.shared.R.drawable.ic_listing_amenity_spa
    "Spring" -> designo.shared.R.drawable.ic_listing_amenity_spring
    "SprinklerSystem" -> designo.shared.R.drawable.ic_listing_amenity_sprinkler_system
    "Stove" -> designo.shared.R.drawable.ic_listing_amenity_stove
    "Sukkah" -> designo.shared.R.drawable.ic_listing_amenity_sukkah
    "SwimmingPool" -> designo.shared.R.drawable.ic_listing_amenity_swimming_pool
    "Synagogue" -> designo.shared.R.drawable.ic_listing_amenity_synagogue
    "Tableware" -> designo.shared.R.drawable.ic_listing_amenity_tableware
    "Tennis" -> designo.shared.R.drawable.ic_listing_amenity_tennis
    "Terrace" -> designo.shared.R.drawable.ic_listing_amenity_terrace
    "TripleGlazing" -> designo.shared.R.drawable.ic_listing_amenity_triple_glazing
    "VideoSecurity" -> designo.shared.R.drawable.ic_listing_amenity_video_security
    "Videophone" -> designo.shared.R.drawable.ic_listing_amenity_videophone
    "WashingMachine" -> designo.shared.R.drawable.ic_listing_amenity_washing_machine
    "WaterSoftener" -> designo.shared.R.drawable.ic_listing_amenity_water_softener
    "Well" -> designo.shared.R.drawable.ic_listing_amenity_well
    "Well\u0412rilling" -> designo.shared.R.drawable.ic_listing_amenity_well_drilling
    "Wharf" -> designo.shared.R.drawable.ic_listing_amenity_wharf
    "WhirlpoolTub" -> designo.shared.R.drawable.ic_listing_amenity_whirlpool_tub
    "WindowShade" -> designo.shared.R.drawable.ic_listing_amenity_window_shade
    "WiringCloset" -> designo.shared.R.drawable.ic_listing_amenity_wiring_closet
    "ResidentLockers" -> designo.shared.R.drawable.ic_listing_amenity_lockers
    "PackageStorage" -> designo.shared.R.drawable.ic_listing_amenity_package_storage
    "StorageLockers" -> designo.shared.R.drawable.ic_listing_amenity_lockers
    "YogaStudio" -> designo.shared.R.drawable.ic_listing_amenity_yoga_studio
    "SteamRoom" -> designo.shared.R.drawable.ic_listing_amenity_steam_room
    "Library" -> designo.shared.R.drawable.ic_listing_amenity_library
    "MeetingRooms" -> designo.shared.R.drawable.ic_listing_amenity_meeting_rooms
    "CarWash" -> designo.shared.R.drawable.ic_listing_amenity_car_wash
    "GuestSuites" -> designo.shared.R.drawable.ic_listing_amenity_guest_suites
    "Concierge" -> designo.shared.R.drawable.ic_listing_amenity_concierge
    "Barbecue" -> designo.shared.R.drawable.ic_listing_amenity_barbecue
    "BarLounge" -> designo.shared.R.drawable.ic_listing_amenity_bar_lounge
    "ElectricVehicleCharging" -> designo.shared.R.drawable.ic_listing_amenity_electric_vehicle_charging
    "DiningRoom" -> designo.shared.R.drawable.ic_listing_amenity_dining_room
    "RooftopPatio" -> designo.shared.R.drawable.ic_listing_amenity_rooftop
    "PetWash" -> designo.shared.R.drawable.ic_listing_amenity_pet_wash
    "WineCellar" -> designo.shared.R.drawable.ic_listing_amenity_wine_cellar
    "RooftopLounge" -> designo.shared.R.drawable.ic_listing_amenity_rooftop
    "ExecutiveConcierge" -> designo.shared.R.drawable.ic_listing_amenity_executive_concierge
    "LobbyLounge" -> designo.shared.R.drawable.ic_listing_amenity_lounge
    "CateringKitchen" -> designo.shared.R.drawable.ic_listing_amenity_catering_kitchen
    "CommonTerrace" -> designo.shared.R.drawable.ic_listing_amenity_common_terrace
    "CommonTheatre" -> designo.shared.R.drawable.ic_listing_amenity_common_theatre
    "CommonLounge" -> designo.shared.R.drawable.ic_listing_amenity_lounge
    "Valet" -> designo.shared.R.drawable.ic_listing_amenity_valet
    "Porter" -> designo.shared.R.drawable.ic_listing_amenity_porter
    "Doorman" -> designo.shared.R.drawable.ic_listing_amenity_doorman
    "HotTub" -> designo.shared.R.drawable.ic_listing_amenity_whirlpool_tub
    "FitnessCenter" -> designo.shared.R.drawable.ic_listing_amenity_fitness_center
    "Garage" -> designo.shared.R.drawable.ic_listing_amenity_garage
    "Garden" -> designo.shared.R.drawable.ic_listing_amenity_garden
    "Security" -> designo.shared.R.drawable.ic_listing_amenity_security
    "PoolIndoor" -> designo.shared.R.drawable.ic_listing_amenity_pool_indoor
    "PoolOutdoor" -> designo.shared.R.drawable.ic_listing_amenity_pool_outdoor
    "BilliardsRoom" -> designo.shared.R.drawable.ic_listing_amenity_billiards_room
    "Changerooms" -> designo.shared.R.drawable.ic_listing_amenity_changerooms
    else -> designo.shared.R.drawable.ic_item_fallback
}

/**
 * Single unified amenities list for a listing. Merges:
 *  - amenities — the listing's own amenities
 *  - extractedData.amenities — extracted items that are AcceptedByHuman or
 *    PendingOfHumanValidation and carry an amenity
 *
 * The merged list is sorted by name.
 */
fun DtoMapper.listingAmenities(listing: ListingDto): AmenitiesInfo {
    // Builds one list in insertion order, own amenities first and extracted ones after, and only
    // then sorts it. sortedBy is stable, so two items with the same name keep that order, with the
    // listing's own entry ahead of the extracted one. No deduplication happens: an amenity id
    // present both in amenities and in extractedData appears twice in the result.
    val merged = buildList {
        // A null amenities list adds nothing rather than failing. A null name becomes an empty
        // string, which sorts before any non-empty name. aiGenerated is not passed here, so these
        // items take whatever default AmenitiesItem declares.
        listing.amenities?.forEach { dto ->
            add(AmenitiesItem(id = dto.id, name = dto.name.orEmpty()))
        }
        // Only extracted items whose validationState equals exactly AcceptedByHuman or
        // PendingOfHumanValidation, and whose amenity is non-null, pass. Any other state, a null
        // state or a null amenity drops the item. Because the filter already excludes a null
        // amenity, the !! below does not throw for items reaching forEach. If extractedData or its
        // amenities list is null, the chain stops and nothing is appended.
        listing.extractedData?.amenities
            ?.filter { (it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation") && it.amenity != null }
            ?.forEach { item ->
                val amenity = item.amenity!!
                // aiGenerated marks items still awaiting human validation: an item in
                // PendingOfHumanValidation gets true, and an AcceptedByHuman item gets false. The
                // id and name come from the nested amenity, not from the extracted item itself.
                add(AmenitiesItem(
                    id = amenity.id,
                    name = amenity.name.orEmpty(),
                    aiGenerated = item.validationState == "PendingOfHumanValidation"
                ))
            }
    }.sortedBy { it.name }
    // Example: own amenities named "Swimming Pool" and "Lift", plus extracted "Balcony" in
    // PendingOfHumanValidation and "Sauna" with any other validationState, give three items:
    // Balcony (aiGenerated true), Lift, Swimming Pool. Sauna is dropped by the state filter. The
    // order is plain String comparison, so it is case-sensitive: "Zoo" sorts before "air" because
    // uppercase letters compare lower than lowercase ones.
    return AmenitiesInfo(merged)
}

/**
 * Applies the same merge, filter and sort as listingAmenities to a ProjectDto, whose parameter is
 * named listing. The DtoMapper receiver is not used in the body. A change to the state filter or
 * the aiGenerated rule in one of these two functions has to be repeated in the other for listings
 * and projects to produce the same amenities from the same data.
 */
fun DtoMapper.projectAmenities(listing: ProjectDto): AmenitiesInfo {
    // Follows the same ordering rules as the listing version: insertion order is own amenities
    // then extracted ones, the sort by name is stable, and repeated ids are not removed.
    val merged = buildList {
        // A project with a null amenities list contributes nothing here. Missing names become
        // empty strings and sort first.
        listing.amenities?.forEach { dto ->
            add(AmenitiesItem(id = dto.id, name = dto.name.orEmpty()))
        }
        // Filters on the exact validationState strings and a non-null amenity. Items outside the
        // two accepted states never reach the result, and the !! below relies on this filter
        // having excluded null amenities.
        listing.extractedData?.amenities
            ?.filter { (it.validationState == "AcceptedByHuman" || it.validationState == "PendingOfHumanValidation") && it.amenity != null }
            ?.forEach { item ->
                val amenity = item.amenity!!
                // Pending items carry aiGenerated = true and accepted ones carry false. The id and
                // name are read from the nested amenity.
                add(AmenitiesItem(
                    id = amenity.id,
                    name = amenity.name.orEmpty(),
                    aiGenerated = item.validationState == "PendingOfHumanValidation"
                ))
            }
    }.sortedBy { it.name }
    // Wraps the sorted list. With no own amenities and no passing extracted items, the result
    // holds an empty list rather than null.
    return AmenitiesInfo(merged)
}
