/*
 * Adapts an (Any?) -> Unit function to an androidx Observer. onChanged passes each value to the
 * function. Equality and hashing both use the wrapped function, so two wrappers of one function
 * count as the same observer.
 */
package com.elrivia.zysmartbulter.vm.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("PropertyName")
internal class MainViewModelSamAndroidxLifecycleObserver0(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    // Any observer adapter wrapping the same function counts as equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function(value)
    }
}
