/*
 * Retrofit request-body converter. convert serialises the parameter into an in-memory buffer
 * through Gson's own JSON writer, so Gson's writer settings apply. It then wraps the text as a
 * RequestBody with one shared JSON media type.
 */
package com.elrivia.zysmartbulter.module.http.error

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.io.StringWriter

/**
 * Writes a request body object as UTF-8 JSON with the adapter Gson chose for the parameter type.
 */
class CustomGsonRequestBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>
) : Converter<Any, RequestBody> {

    override fun convert(value: Any): RequestBody {
        val out = StringWriter()
        // use closes the writer after write returns, so all output is flushed to the buffer before
        // toString reads it.
        gson.newJsonWriter(out).use {
            // adapter is typed with a star, so it is cast before write can accept the value; the
            // cast is not checked, and the value reaches the adapter as it is.
            @Suppress("UNCHECKED_CAST")
            (adapter as TypeAdapter<Any>).write(it, value)
        }
        return out.toString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
