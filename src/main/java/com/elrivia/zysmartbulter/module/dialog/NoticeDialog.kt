/*
 * Builds a dialog in code: a hidden title line, a message, and a row of equal-width cancel and
 * confirm buttons on a white panel. NoticeDialogBuilder collects the message, button texts and
 * listener, and build hands itself to the private constructor, whose init reads them once to fill
 * the views. The listener, however, is read from the builder at each click.
 */
package com.elrivia.zysmartbulter.module.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elrivia.zysmartbulter.R

/**
 * Notice dialog: an optional title, the message and a cancel and a confirm button. Made through
 * NoticeDialogBuilder; a null button text keeps the default one.
 */
class NoticeDialog private constructor(activity: Activity, builder: NoticeDialogBuilder) :
    Dialog(activity, R.style.Common_Dialog) {

    /**
     * Declared above init so it already exists when init adds it to the content, since Kotlin runs
     * initializers in declaration order.
     */
    private val titleTv = TextView(activity).apply {
        textSize = 17f
        gravity = Gravity.CENTER
        setTextColor(activity.getColor(R.color.color_text_black_202021))
        visibility = View.GONE
    }

    init {
        // This must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 20 dp in pixels, truncated: density 2.75 gives 55, and the panel's bottom padding is
        // half of that, 27.
        val pad = (20 * activity.resources.displayMetrics.density).toInt()
        val messageTv = TextView(activity).apply {
            text = builder.message
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(activity.getColor(R.color.color_text_black_202021))
            setPadding(0, pad, 0, pad)
        }
        val cancelBtn = Button(activity).apply {
            text = builder.cancelText ?: activity.getString(R.string.text_cancel)
            setOnClickListener {
                // Cancel dismisses before notifying, and with no listener it still closes the
                // dialog.
                dismiss()
                builder.listener?.onCancel()
            }
        }
        val confirmBtn = Button(activity).apply {
            text = builder.confirmText ?: activity.getString(R.string.text_confirm)
            setTextColor(activity.getColor(R.color.color_text_blue_1890ff))
            // Confirm does not dismiss: the listener receives the dialog and decides. With no
            // listener the tap does nothing.
            setOnClickListener { builder.listener?.onConfirm(this@NoticeDialog) }
        }
        val buttons = LinearLayout(activity)
        // Zero width with weight 1 splits the row equally between the two buttons.
        buttons.addView(cancelBtn, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(confirmBtn, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad / 2)
            addView(titleTv)
            addView(messageTv)
            addView(buttons)
        }
        setContentView(content)
    }

    override fun setTitle(title: CharSequence?) {
        titleTv.text = title
        // The title line appears only for non-empty text, so passing null or an empty string hides
        // it again.
        titleTv.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class NoticeDialogBuilder(private val activity: Activity) {
        internal var listener: NoticeListener? = null
        internal var message: String? = null
        internal var cancelText: String? = null
        internal var confirmText: String? = null

        fun setListener(listener: NoticeListener?) = apply { this.listener = listener }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setCancelText(text: String?) = apply { cancelText = text }

        fun setConfirmText(text: String?) = apply { confirmText = text }

        fun build(): NoticeDialog = NoticeDialog(activity, this)
    }
}
