/*
 * Turns property field ids into localized display labels by looking each id up in a fixed table of
 * string resources. It reads those resources through a file-private shortcut to the translate
 * manager's resource manager. Ids that have no entry are returned unchanged, so a caller always
 * gets some text back and never an error.
 */
package ui.labels

import com.solsaria.R
import com.solsaria.model.common.TranslateManager

/**
 * Kept private so the short name only exists inside this file, where it lets each branch below
 * read as resources.getString.
 */
private val TranslateManager.resources get() = resourceManager

/**
 * Matches the id exactly and case-sensitively. "showerRooms" gets a label, but "showerrooms" falls
 * through and is returned unchanged. Singular and plural forms such as "balcony" and "balconies"
 * are separate keys with their own strings, so adding a new field means adding the exact id the
 * data uses. The else branch shows raw ids such as "garage" as they are.
 */
@Suppress("LongMethod")
fun TranslateManager.getPropertyLabel(id: String): String = when (id) {
    "bathrooms" -> resources.getString(R.string.bathrooms)
    "bedrooms" -> resources.getString(R.string.bedrooms)
    "beds" -> resources.getString(R.string.beds)
    "rooms" -> resources.getString(R.string.rooms)
    "shops" -> resources.getString(R.string.shops)
    "showerRooms" -> resources.getString(R.string.showerRooms)
    "sleeps" -> resources.getString(R.string.sleeps)
    "terraces" -> resources.getString(R.string.terraces)
    "balconies" -> resources.getString(R.string.balconies)
    "toiletrooms" -> resources.getString(R.string.toiletrooms)
    "balcony" -> resources.getString(R.string.balcony)
    "cellar" -> resources.getString(R.string.cellar)
    "commercial" -> resources.getString(R.string.commercial)
    "condominium" -> resources.getString(R.string.condominium)
    "depot" -> resources.getString(R.string.depot)
    "flat" -> resources.getString(R.string.flat)
    "garden" -> resources.getString(R.string.garden)
    "terrace" -> resources.getString(R.string.terrace)
    "external" -> resources.getString(R.string.external)
    "groundOccupancy" -> resources.getString(R.string.groundOccupancy)
    "internal" -> resources.getString(R.string.internal)
    "land" -> resources.getString(R.string.land)
    "living" -> resources.getString(R.string.living)
    "office" -> resources.getString(R.string.office)
    "usable" -> resources.getString(R.string.usable)
    "total" -> resources.getString(R.string.total)
    "weighted" -> resources.getString(R.string.weighted)
    "amenities" -> resources.getString(R.string.amenities)
    "carports" -> resources.getString(R.string.carports)
    "depots" -> resources.getString(R.string.depots)
    "flats" -> resources.getString(R.string.flats)
    "floors" -> resources.getString(R.string.floors)
    "garagesInside" -> resources.getString(R.string.garagesInside)
    "garagesOutside" -> resources.getString(R.string.garagesOutside)
    "offices" -> resources.getString(R.string.offices)
    "parkingLotsInside" -> resources.getString(R.string.parkingLotsInside)
    "parkingLotsOutside" -> resources.getString(R.string.parkingLotsOutside)
    "peopleMax" -> resources.getString(R.string.peopleMax)
    "condition" -> resources.getString(R.string.condition)
    "constructionSchedule" -> resources.getString(R.string.constructionSchedule)
    "constructionType" -> resources.getString(R.string.constructionType)
    "constructionYear" -> resources.getString(R.string.constructionYear)
    "environment" -> resources.getString(R.string.environment)
    "expectedPrice" -> resources.getString(R.string.expectedPrice)
    "heating" -> resources.getString(R.string.heating)
    "hotWater" -> resources.getString(R.string.hotWater)
    "hotWaterWaste" -> resources.getString(R.string.hotWaterWaste)
    "orientation" -> resources.getString(R.string.orientation)
    "renovationYear" -> resources.getString(R.string.renovationYear)
    "sellingTiming" -> resources.getString(R.string.sellingTiming)
    "standing" -> resources.getString(R.string.standing)
    "id" -> resources.getString(R.string.id)
    "name" -> resources.getString(R.string.name)
    "number" -> resources.getString(R.string.number)
    "type" -> resources.getString(R.string.type)
    else -> id
}
