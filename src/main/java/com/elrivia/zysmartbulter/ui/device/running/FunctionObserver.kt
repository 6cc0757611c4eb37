/*
 * Adapts a plain function to an androidx Observer; two wrappers are equal, and hash alike, when
 * they hold the same function.
 */
package com.elrivia.zysmartbulter.ui.device.running

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
  override fun onChanged(value: T) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    return other is FunctionObserver<*> && function == other.function
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
