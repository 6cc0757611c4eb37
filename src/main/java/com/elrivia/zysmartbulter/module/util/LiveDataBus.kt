package com.elrivia.zysmartbulter.module.util

import androidx.lifecycle.MutableLiveData

/**
 * App-wide named channels: one MutableLiveData per key, made on first use. The type only casts;
 * senders and observers of a key must agree on it.
 */
object LiveDataBus {

    private val channels = HashMap<String, MutableLiveData<Any>>()

    @JvmStatic
    fun getInstance(): LiveDataBus = this

    @JvmStatic
    fun get(): LiveDataBus = this

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun <T> getChannel(key: String, type: Class<T>): MutableLiveData<T> = with(key, type)
}
