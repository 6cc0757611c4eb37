/*
 * Callback that receives the chosen sex as a pair of two strings.
 */
package com.elrivia.zysmartbulter.widget.popup

interface OnSexSelectedListener {
  fun onSexSelected(entity: Pair<String, String>)
}
