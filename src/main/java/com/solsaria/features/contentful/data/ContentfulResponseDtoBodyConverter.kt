/*
 * Retrofit converter that reads the whole response body as text and parses it with a new
 * ContentfulParser on each call.
 */
package com.solsaria.features.contentful.data

import okhttp3.ResponseBody
import retrofit2.Converter

class ContentfulResponseDtoBodyConverter: Converter<ResponseBody, ContentfulResponseDto> {
    override fun convert(value: ResponseBody): ContentfulResponseDto? {
        val rawContent = value.string()
        return ContentfulParser().parse(rawContent)
    }
}
