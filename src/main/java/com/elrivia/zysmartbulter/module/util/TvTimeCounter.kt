/*
 * Turns a TextView into a disabled countdown label and restores it afterwards. The constructor
 * records the view's original text and colour and holds the view only weakly. When the view's
 * context is an AppCompatActivity, it also registers on that lifecycle so the timer is cancelled
 * on destroy. Each tick shows the remaining seconds in grey and blocks clicks; onFinish restores
 * clickability, colour and text. Nothing runs until the inherited start() is called.
 */
package com.elrivia.zysmartbulter.module.util

import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elrivia.zysmartbulter.R
import java.lang.ref.WeakReference

class TvTimeCounter @JvmOverloads constructor(
    tv: TextView,
    millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture + 300, countDownInterval), LifecycleEventObserver {
    private val color_2: Int = tv.currentTextColor
    private val value: String = tv.text.toString()
    /**
     * Held weakly so the timer does not keep the view alive; once it is collected, tick and finish
     * do nothing.
     */
    private val mTextView: WeakReference<TextView>

    init {
        mTextView = WeakReference(tv)
        if (tv.context is AppCompatActivity) {
            (tv.context as AppCompatActivity).lifecycle.addObserver(this)
        }
    }

    fun cancelCount() {
        cancel()
    }

    override fun onFinish() {
        if (mTextView.get() != null) {
            val view = mTextView.get()
            view!!.isClickable = true
            view.setTextColor(color_2)
            view.text = value
        }
    }

    /**
     * Cancelling on destroy stops further callbacks against a finished screen.
     * CountDownTimer.cancel does not call onFinish, so the view is left in its countdown state.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelCount()
        }

    }

    override fun onTick(millisUntilFinished: Long) {
        if (mTextView.get() != null) {
            val view = mTextView.get()
            view!!.isClickable = false
            // For example, 45300 ms left becomes 45, which is inserted into the format_reckon
            // string.
            val last = millisUntilFinished / 1000
            val s: String = String.format(
                view.context.getString(R.string.format_reckon),
                last
            )
            view.text = s
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_text_grey_949494))
        }
    }

}
