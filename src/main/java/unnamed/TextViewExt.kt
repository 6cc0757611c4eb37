package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Shows text with the characters from start (inclusive) to end (exclusive) in color.
 */
fun TextView.setSpanColor(text: String, @ColorInt color: Int, start: Int, end: Int) {
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
}
