/*
 * Builds the default Gson with custom deserializers for ApiError and AreaDto; null fields are left
 * out when serializing, which is the only difference from GsonWithSerializeNullsProvider.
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

class GsonProvider @Inject constructor() : Provider<Gson> {
    override fun get(): Gson = GsonBuilder()
        .registerTypeAdapter(ApiError::class.java, ApiErrorDeserializer())
        .registerTypeAdapter(AreaDto::class.java, AreaDtoDeserializer())
        .create()
}
