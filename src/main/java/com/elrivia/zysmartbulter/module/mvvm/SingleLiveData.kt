/*
 * LiveData that hands each set value to an observer only once. setValue raises a pending flag, and
 * the wrapping observer forwards a change only if it can atomically clear that flag. A
 * re-subscribing observer therefore never receives the old value again.
 */
package com.elrivia.zysmartbulter.module.mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * True from a setValue until the first observer callback consumes it.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner,
                      Observer { t ->
                          if (mPending.compareAndSet(true, false)) {
                              observer.onChanged(t)
                          }
                      }
        )
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Sets the value to null, notifying the observer once.
     */
    @MainThread
    fun call() {
        // Null still counts as a fresh event, because setValue marks it pending.
        value = null
    }
}
