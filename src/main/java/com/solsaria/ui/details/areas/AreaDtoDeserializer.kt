/*
 * Gson deserializer that builds an AreaDto from one JSON object. Numeric top-level fields other
 * than unit, areas and values become the surface map. The "unit" object becomes a RepoValueDto.
 * The "areas" and "values" arrays go back through the Gson context, so nested AreaDto values use
 * whichever adapter that context has registered.
 */
package com.solsaria.ui.details.areas

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.solsaria.data.api.auth_network.AreaDto
import com.solsaria.data.api.auth_network.AreaSurfacesDto
import com.solsaria.data.api.auth_network.DetailedAreaDto
import com.solsaria.data.api.auth_network.RepoValueDto
import java.lang.reflect.Type

class AreaDtoDeserializer : JsonDeserializer<AreaDto> {
    /**
     * These TypeToken subclasses capture the generic list types that context.deserialize needs at
     * runtime.
     */
    private class DetailedAreaListType : TypeToken<List<DetailedAreaDto>>()
    private class AreaListType : TypeToken<List<AreaDto>>()
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): AreaDto {
        /**
         * Both arguments are required, and a missing one raises a JsonParseException instead of a
         * null result.
         */
        if (json == null || context == null) {
            throw JsonParseException("Configure Gson in GsonProvider.")
        }

        /**
         * Throws IllegalStateException when the element is not a JSON object.
         */
        val obj = json.asJsonObject

        val ignoredKeys = listOf("unit", "areas", "values")

        // Every other numeric top-level field is a surface value
        val surfaces = obj.entrySet().filter { it.key !in ignoredKeys && it.value.isJsonPrimitive }.mapNotNull { entry ->
            val primitive = entry.value.asJsonPrimitive
            // String and boolean primitives are dropped here, so a boolean "original" never
            // reaches the surface map.
            if (primitive.isNumber) entry.key to primitive.asNumber.toDouble() else null
        }.toMap()

        /**
         * A missing "original" field counts as false.
         */
        val areasOriginal = obj["original"]?.asBoolean ?: false

        /**
         * Returns null when "unit" is absent, leaving the unit null. A missing id or name becomes
         * an empty string.
         */
        val unitObj = obj.getAsJsonObject("unit")
        val unit = unitObj?.let {
            RepoValueDto(
                id = it["id"]?.asString ?: "", name = it["name"]?.asString ?: ""
            )
        }

        val detailedAreasType = DetailedAreaListType().type

        /**
         * A missing or non-array field, or a null result from the context, yields an empty list.
         */
        val detailedAreas: List<DetailedAreaDto> = obj["areas"]?.takeIf { it.isJsonArray }?.let { context.deserialize<List<DetailedAreaDto>?>(it, detailedAreasType) } ?: emptyList()

        val areaListType = AreaListType().type

        val areas: List<AreaDto> = obj["values"]?.takeIf { it.isJsonArray }?.let { context.deserialize<List<AreaDto>?>(it, areaListType) } ?: emptyList()

        return AreaDto(
            surfacesDto = AreaSurfacesDto(
                items = surfaces, unit = unit
            ), values = areas, areas = detailedAreas, original = areasOriginal
        )
    }
}
