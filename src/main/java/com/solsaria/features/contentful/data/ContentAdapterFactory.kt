/*
 * Gson factory that returns a ContentAdapter for every requested type, cast unchecked to that
 * type's adapter.
 */
package com.solsaria.features.contentful.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class ContentAdapterFactory: TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return ContentAdapter(gson) as TypeAdapter<T>
    }

}
