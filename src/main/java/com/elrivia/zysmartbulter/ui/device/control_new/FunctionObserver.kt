/*
 * Wraps a function as a LiveData Observer, passing every changed value straight to it.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import androidx.lifecycle.Observer

/*------ 将函数包装为 LiveData 的观察者 -----*/
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
