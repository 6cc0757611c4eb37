/*
 * Feeds raw JSON bodies to the response converter from CustomGsonConverterFactory, typed as
 * BaseData<UserInfoBean>. A body with code 0 becomes the typed envelope. Any other code is thrown
 * as an ApiException that carries the code, the msg and the untouched body. A body without a code
 * gives code -1, and a second JSON value after the object is rejected by Gson itself.
 */
package com.elrivia.zysmartbulter

import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.http.error.ApiException
import com.elrivia.zysmartbulter.module.http.error.CustomGsonConverterFactory
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The converter that reads every answer of the cloud: the BaseData envelope and its codes. */
class ResponseConverterTest {
    private val type = object : TypeToken<BaseData<UserInfoBean>>() {}.type
    /**
     * Built once with no annotations and a null Retrofit, and every test below uses this same
     * converter.
     */
    private val converter = CustomGsonConverterFactory.create().responseBodyConverter(type, arrayOf(), null)

    /**
     * Wraps the text as an application/json body; the result is Any? because the tests either cast
     * it or expect a throw.
     */
    private fun convert(json: String): Any? = converter.convert(json.toResponseBody("application/json".toMediaType()))

    @Test
    fun successGivesTheTypedData() {
        @Suppress("UNCHECKED_CAST")
        val data = convert("""{"code":0,"msg":"ok","data":{"nickName":"林晓"}}""") as BaseData<UserInfoBean>
        assertTrue(data.isSuccess)
        assertEquals("林晓", data.data!!.nickName)
    }

    @Test
    fun otherCodesBecomeApiExceptionsWithTheBody() {
        for ((code, msg) in listOf(5 to "登录已过期", 1 to "密码错误")) {
            // The whole body is kept as a string so that originData can be compared with it
            // exactly.
            val body = """{"code":$code,"msg":"$msg","data":{"x":1}}"""
            try {
                convert(body)
                // Getting past convert counts as a failure, because every code other than 0 must
                // throw.
                fail("code $code must not pass")
            } catch (e: ApiException) {
                assertEquals(code, e.code)
                assertEquals(msg, e.message)
                assertEquals(body, e.originData())
            }
        }
    }

    @Test
    fun aBodyWithoutCodeFailsAndTrailingContentIsRefused() {
        try {
            convert("""{"msg":"?"}""")
            fail()
        } catch (e: ApiException) {
            // With no code field, the thrown ApiException has code -1.
            assertEquals(-1, e.code)
        }
        try {
            // A second JSON value follows the object, so the converter throws Gson's
            // JsonParseException rather than an ApiException; reaching the empty catch is the
            // pass.
            convert("""{"code":0,"data":{}} {}""")
            fail()
        } catch (e: com.google.gson.JsonParseException) {
        }
    }
}
