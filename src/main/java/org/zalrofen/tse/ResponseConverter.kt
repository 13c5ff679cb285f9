/*
 * Wraps Retrofit body parsing so callers receive only the payload. Every requested type T is
 * parsed as KamaitachiApi.KamaitachiResponse<T> by the next converter. The unwrapper returns body
 * when success is true, and otherwise throws ApiRequestException.
 */
package org.zalrofen.tse

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

object ResponseConverter : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val envelopeType = OneParameterType(KamaitachiApi.KamaitachiResponse::class, type)
        // Passing this factory as the one to skip makes Retrofit choose the next converter, so
        // this factory never parses its own envelope.
        val baseConverter = retrofit.nextResponseBodyConverter<KamaitachiApi.KamaitachiResponse<Any>>(this, envelopeType, annotations)
        return Unwrapper(baseConverter)
    }

    private class Unwrapper<T>(private val delegate: Converter<ResponseBody, KamaitachiApi.KamaitachiResponse<T>>) : Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody): T {
            val result = delegate.convert(value)
            if (result != null && result.success) {
                @Suppress("UNCHECKED_CAST")
                return result.body as T
            } else {
                // When the parsed envelope is null, the message falls back to "unknown cause".
                val cause = result?.description ?: "unknown cause"
                throw ApiRequestException(cause)
            }
        }
    }
}
