/*
 * Two dialog callbacks: one asks to send an SMS, one submits a code string.
 */
package com.elrivia.zysmartbulter.widget.popup

interface EmsDialogListener {
    fun sendSms()
    fun submit(code: String)
}
