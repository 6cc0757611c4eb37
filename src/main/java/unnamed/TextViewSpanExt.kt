package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Shows text with range (first inclusive, last exclusive) in color; returns the view for chaining.
 */
fun TextView.colorSpan(text: String, range: IntRange, @ColorInt color: Int): TextView {
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
    return this
}

/**
 * Shows text with range (first inclusive, last exclusive) scaled by proportion.
 */
fun TextView.sizeSpan(text: String, range: IntRange, proportion: Float): TextView {
    val span = SpannableString(text)
    span.setSpan(RelativeSizeSpan(proportion), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
    return this
}
