/*
 * Builds one shared OkHttp client and, once initRetrofit is called with a base URL, two Retrofit
 * instances over it: one with CustomGsonConverterFactory, the other with the stock Gson converter.
 * Every request gets an Accept-Language header, and requests whose URL is not on the exempt
 * login/config list also carry a bearer token from TokenUtil and the push service device id.
 * getService and getNoneAppServerService throw until initRetrofit has run, and calling it again
 * replaces both instances.
 */
package com.elrivia.zysmartbulter.module.http

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.elrivia.zysmartbulter.module.http.error.CustomGsonConverterFactory

import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object RetrofitUtil {

    /**
     * Shared by both Retrofit instances, so the timeouts, interceptors and no-cookie policy apply
     * to every call.
     */
    private val mOkClient: OkHttpClient
    private var mRetrofit : Retrofit? = null
    private var mNoneAppServeRetrofit: Retrofit? = null


    init {
        mOkClient = OkHttpClient.Builder()
            .callTimeout(30,TimeUnit.SECONDS)
            .connectTimeout(30,TimeUnit.SECONDS)
            .readTimeout(30,TimeUnit.SECONDS)
            .writeTimeout(30,TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .cookieJar(CookieJar.NO_COOKIES)
            .addInterceptor(HttpLoggingInterceptor { }.setLevel(
                HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(object :Interceptor{
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    // Headers go onto a rebuilt copy, and the original request is used only to
                    // read its URL.
                    var builder = chain.request().newBuilder()
                    builder.addHeader("Accept-Language","zh")
                    //为请求拦截器lambda表达式提供上下文 可以在该代码段内抓到request
                    if (checkIsNeedToken(request.url.toString())){
                        // A missing token or device id is sent as an empty value instead of
                        // leaving the header out.
                        builder.addHeader("Authorization","bearer ${TokenUtil.getToken()?:""}")
                        builder.addHeader("AliDeviceId",PushServiceFactory.getCloudPushService().deviceId?:"")
                    }
                    return chain.proceed(builder.build())
                }
            })
            .build()
        //拦截器 针对某些接口不需要token 不需要传递token的接口加入后 不会加入token
    }
    /**
     * Matches by substring anywhere in the full URL, so query strings also count; for example, a
     * URL ending in /api/login/bd?x=1 returns false.
     */
    private fun checkIsNeedToken(url:String) : Boolean{
        if (url.contains("/api/login/register")
            ||url.contains("login?grant_type=app")
            ||url.contains("/api/login/send/login/code")
            ||url.contains("/api/login/send/bd/code")
            ||url.contains("/api/login/send/forget/password/code")
            ||url.contains("/api/login/send/register/code")
            || url.contains("/api/login/forget/password")
            ||url.contains("/api/config/getInfoByCode")
            ||url.contains("/api/login/bd")){
            return false
        }
        return true
        //如果返回false,则不会在请求头添加token
    }
    fun <T>getNoneAppServerService(serviceClass: Class<T>) : T{
        // Throws UninitializedPropertyAccessException before initRetrofit, and each call asks
        // Retrofit to create a new proxy.
        return mNoneAppServeRetrofit?.create(serviceClass)?: throw UninitializedPropertyAccessException("Retrofit必须初始化")
    }
    fun <T>getService(serviceClass: Class<T>) : T{
        return mRetrofit?.create(serviceClass)?: throw UninitializedPropertyAccessException("Retrofit必须初始化")
    }
    fun initRetrofit(serverUrl:String):RetrofitUtil{
        mRetrofit = Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(mOkClient)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .build()

        mNoneAppServeRetrofit = Retrofit.Builder().baseUrl(serverUrl)
            .client(mOkClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Returning the object allows chaining, as in
        // initRetrofit(url).getService(SomeApi::class.java).
        return this
    }
}
