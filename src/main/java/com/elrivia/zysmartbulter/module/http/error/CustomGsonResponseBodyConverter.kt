/*
 * Reads the whole body once as text and parses it first as the BaseData envelope to check success.
 * If that check fails, it throws ApiException with the code, message and raw text. On success the
 * same text is re-encoded and parsed by the adapter into the target type.
 */
package com.elrivia.zysmartbulter.module.http.error

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.elrivia.zysmartbulter.module.base.BaseData
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class CustomGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>
) :
    Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val res = value.string()

        // The envelope parse ignores the target type, and only the success flag, code and message
        // are used from it.
        val baseState: BaseData<*> = gson.fromJson(res, BaseData::class.java)
        if (!baseState.isSuccess) {
            value.close()
            throw ApiException(baseState.code!!, baseState.msg, res)
        }

        val contentType = value.contentType()
        val charset: Charset =
            contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val inputStream: InputStream = ByteArrayInputStream(res.toByteArray(charset))
        val reader = InputStreamReader(inputStream, charset)

        // ResponseBody只能读取一次，这里用已读出的字符串重新构造reader交给adapter解析
        value.use {
            val jsonReader = gson.newJsonReader(reader)
            val result: Any? = adapter.read(jsonReader)
            // Any content left after the first JSON value is rejected instead of being silently
            // dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result as T
        }
    }
}
