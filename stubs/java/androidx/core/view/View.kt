// Stand-in for AndroidX core-ktx's View/ViewGroup extensions (stubs/): isVisible and children.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = (0 until childCount).asSequence().map { getChildAt(it) }.iterator()
    }
