/*
 * Builds a Gson that writes null fields as explicit JSON nulls, with the same ApiError and AreaDto
 * deserializers as GsonProvider, so both parse those types identically and differ only when
 * serializing.
 */
package com.solsaria.toothpick

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solsaria.data.api.auth_network.AreaDto
import com.solsaria.data.api.errors.ApiError
import com.solsaria.data.api.errors.ApiErrorDeserializer
import com.solsaria.ui.details.areas.AreaDtoDeserializer
import javax.inject.Inject
import javax.inject.Provider

class GsonWithSerializeNullsProvider @Inject constructor() : Provider<Gson> {
    override fun get(): Gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(ApiError::class.java, ApiErrorDeserializer())
        .registerTypeAdapter(AreaDto::class.java, AreaDtoDeserializer())
        .create()
}
