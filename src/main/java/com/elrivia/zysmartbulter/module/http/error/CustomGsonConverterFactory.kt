/*
 * Retrofit converter factory that looks up the Gson adapter for each declared type and hands it to
 * custom converters for request and response bodies. Instances come from create(), which builds
 * the factory around a default Gson.
 */
package com.elrivia.zysmartbulter.module.http.error

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CustomGsonConverterFactory(val gson: Gson) :
    Converter.Factory() {
    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return CustomGsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        // The converter is typed Any, and the declared type lives only in the adapter, so the
        // result is cast unchecked inside convert.
        return CustomGsonResponseBodyConverter<Any>(gson, adapter)
    }

    companion object {
        fun create(): CustomGsonConverterFactory {
            return create(Gson())
        }

        /**
         * This overload is private and reachable only through create(), so the null check covers
         * the nullable parameter.
         */
        private fun create(gson: Gson?): CustomGsonConverterFactory {
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            return CustomGsonConverterFactory(gson)
        }
    }
}
