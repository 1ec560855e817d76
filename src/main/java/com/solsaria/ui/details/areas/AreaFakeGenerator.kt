/*
 * Produces random placeholder data for the areas screen: count entries, area entries with a unit,
 * and detailed room entries. Each list draws without repeats by shuffling a fixed pool and taking
 * the requested number. A count larger than the pool therefore returns the whole pool, and the
 * max* and *Count members report those pool sizes. Numbers come from randomInRange over small
 * integer ranges, and labels come from randomElement over the fixed pools. No field changes after
 * construction, so the methods can be called in any order.
 */
package com.solsaria.ui.details.areas

import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.utilities.randomInRange
import javax.inject.Inject

class AreaFakeGenerator @Inject constructor() {

    private val countKeys = listOf(
        "sleeps",
        "rooms",
        "bedrooms",
        "flats",
        "floors",
        "bathrooms",
        "balconies",
        "beds",
        "carports",
        "depots",
        "garagesInside",
        "garagesOutside",
        "offices",
        "parkingLotsInside",
        "parkingLotsOutside",
        "shops",
        "terraces"
    )

    private val areaKeys = listOf(
        "living",
        "land",
        "internal",
        "external",
        "usable",
        "condominium",
        "terrace",
        "garden",
        "cellar",
        "office",
        "commercial",
        "flat",
        "depot",
        "balcony",
        "groundOccupancy",
        "total",
        "weighted"
    )

    private val orientations = listOf(
        "East", "North", "South", "West"
    )

    private val areaUnits = listOf(
        "m²", "ft²", "yard²", "ha"
    )

    private val flooringTypes = listOf(
        "Carpet",
        "Clay",
        "Coco",
        "Concrete",
        "Granite",
        "Laminate",
        "Marble",
        "Mosaic",
        "Natural fiber",
        "Stone",
        "Teak",
        "Terracotta tile",
        "Tile",
        "Travertine",
        "Vinyl composition tile",
        "Wood floor"
    )

    /**
     * This list mixes integers from -10 to 10 with labels. Either kind prints through string
     * templates, for example "-3 floor" or "Ground floor".
     */
    private val floorLevels = (-10..10).toList() + listOf(
        "Basement",
        "Garden level",
        "Ground",
        "Single storey",
        "Split level",
        "Top"
    )

    private val roomTypes = listOf(
        "Accommodation",
        "Apartment",
        "Arcade",
        "Attic",
        "Balcony",
        "Barn",
        "Basement",
        "Bathroom",
        "Bathroom lavatory",
        "Bedroom",
        "Bike storage room",
        "Cabin",
        "Cafeteria",
        "Carriage house",
        "Cellar",
        "Closet",
        "Corridor",
        "Courtyard",
        "Cupboard",
        "Dining room",
        "Discotheque",
        "Double reception room",
        "Entrance",
        "Exercise room",
        "Garage",
        "Garbage room",
        "Garden",
        "Garden shelter",
        "Hallway",
        "Hammam",
        "Home cinema",
        "House",
        "Indoor parking",
        "Indoor swimming pool",
        "Kitchen",
        "Land",
        "Landing",
        "Laundry room",
        "Lavatory",
        "Library",
        "Linen room",
        "Living room",
        "Living room dining area",
        "Loft",
        "Loggia",
        "Lot",
        "Maids room",
        "Maids studio",
        "Maintenance room",
        "Master bedroom",
        "Meeting room",
        "Mezzanine",
        "Not used",
        "Other",
        "Outbuilding",
        "Outdoor parking",
        "Park",
        "Parking",
        "Patio",
        "Play room",
        "Pool house",
        "Prayer room",
        "Reception room",
        "Room",
        "Root cellar",
        "Sauna",
        "Shop",
        "Shower room",
        "Shower room lavatory",
        "Ski storage room",
        "Solarium",
        "Stair",
        "Stockroom",
        "Storage room",
        "Studio",
        "Study",
        "Suite",
        "Terrace",
        "Triple reception room",
        "Veranda",
        "Walk in closet",
        "Warehouse",
        "Watchtower",
        "Workshop"
    )

    private val russianComments = listOf(
        "Это помещение очень большое и светлое, в нём приятно спать, смотреть телевизор, мыться, играть. Шумоизоляция стен отменная, можете не беспокоиться что ктото вас услышит!",
        "Это помещение очень большое и светлое, в нём приятно спать",
        "Это плохое помещение, в нём даже водятся крысы",
        "Тоже норм!"
    )

    private val englishComments = listOf(
        "Those bedroom floors do have quite a long name. Those bedroom floors do have quite a long name. Those bedroom floors do have quite a long name.",
        "Those bedroom floors do have quite a long name. Those bedroom floors do have quite a long name.",
        "Those bedroom floors do have quite a long name.",
        "It has a very big"
    )

    // The most items randomCountItems, randomDetailedAreas and randomAreaItems can give.
    val maxAreaSpaces: Int get() = countKeys.size
    val maxDetailedAreas: Int get() = roomTypes.size
    val maxAreaSurfaces: Int get() = areaKeys.size

    /**
     * Draws an index from 0..size-1, so the list must not be empty. Every pool here has entries.
     */
    private fun <T> randomElement(list: List<T>): T {
        val index = (0 .. list.size - 1).randomInRange()
        return list[index]
    }

    fun randomCountItems(count: Int): List<KeyValueItem> {
        // Zero returns at once. A negative count would make take throw IllegalArgumentException.
        if (count == 0) return emptyList()
        
        // Keys are distinct within one call, and each value is a string from the 1..4 range.
        return countKeys.shuffled().take(count).map {
            KeyValueItem(it, (1..4).randomInRange().toString())
        }
    }

    fun randomAreaItems(count: Int): List<KeyValueItem> {
        if (count == 0) return emptyList()

        // One unit is picked per call, so every item shares it, for example "3 ha" for each key.
        val unit = randomElement(areaUnits)

        return areaKeys.shuffled().take(count).map {
            KeyValueItem(it, "${(1..4).randomInRange()} $unit")
        }
    }

    // Detailed areas
    fun randomDetailedAreas(count: Int): List<DetailedAreaItem> {

        // There is no zero guard here, because take(0) already yields an empty list.
        val types = roomTypes.shuffled()
            .take(count)

        return types.mapIndexed { index , type ->
            val floor = randomElement(floorLevels)
            val orientation = randomElement(orientations)
            val flooring = randomElement(flooringTypes)

            val area = (2 .. 25).randomInRange()
            val multiplier = (1 .. 3).randomInRange()

            // The id joins type and index, for example "Barn" at index 2 becomes "Barn2". The name
            // reads like "Barn, 12 m²", and allCount reads like "x2". Each room carries one
            // Russian comment marked as not original and one English comment marked as original.
            DetailedAreaItem(
                id = type+ index ,
                name = "$type, $area m²",
                allCount = "x$multiplier",
                info = "$floor floor • $orientation orientation",
                flooring = "$flooring flooring",
                comment = listOf(
                    CommentItem(
                        language = "ru",
                        text = randomElement(russianComments),
                        isOriginal = false
                    ),
                    CommentItem(
                        language = "en",
                        text = randomElement(englishComments),
                        isOriginal = true
                    )
                )
            )
        }
    }

    /**
     * These return the same sizes as maxAreaSpaces, maxAreaSurfaces and maxDetailedAreas.
     */
    fun countKeyCount() = countKeys.size
    fun areaKeyCount() = areaKeys.size
    fun roomTypeCount() = roomTypes.size
}
