package com.solsaria.features.contentful.data

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Claims only ContentfulResponseDto bodies, which ContentfulParser reads; every other type falls
 * through to the next converter factory.
 */
class ContentfulConvertorFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == ContentfulResponseDto::class.java) ContentfulResponseDtoBodyConverter() else null
}
