/*
 * Chainable helpers that install a layout manager on a RecyclerView and read back its scroll
 * orientation. Each setter returns the same RecyclerView so calls can be chained. horizontal and
 * vertical may assign the layout manager up to three times in a row, and the last assignment wins.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.elrivia.zysmartbulter.module.ktx.util.SafeGridLayoutManager
import com.elrivia.zysmartbulter.module.ktx.util.SafeLinearLayoutManager
import com.elrivia.zysmartbulter.module.ktx.util.SafeStaggeredGridLayoutManager

/**
 * 流布局
 */
fun RecyclerView.flexbox(): RecyclerView {
    layoutManager = FlexboxLayoutManager(context)
    return this
}

/**
 * 获取布局Orientation
 */
val RecyclerView.orientation: Int
    get() {
        // Yields -1 when no layout manager is set or when it is none of the three checked types,
        // e.g. after flexbox() installs a FlexboxLayoutManager.
        val layoutManager = layoutManager
        return if (layoutManager != null) {
            if (this.layoutManager is LinearLayoutManager) (this.layoutManager as LinearLayoutManager).orientation
            else if (this.layoutManager is GridLayoutManager) (this.layoutManager as GridLayoutManager).orientation
            else if (this.layoutManager is StaggeredGridLayoutManager) (this.layoutManager as StaggeredGridLayoutManager).orientation
            else -1
        } else {
            -1
        }
    }

/**
 * 横向滚动
 */
@Suppress("unused")
fun RecyclerView.horizontal(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView {
    // spanCount 0 gives a linear row. spanCount 3 replaces it with a three-span grid, and with
    // isStaggered a staggered manager of 3 spans replaces that grid.
    layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    if (spanCount != 0) layoutManager = SafeGridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)
    // A staggered grid is only installed when spanCount is non-zero.
    if (isStaggered && spanCount != 0) layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
    return this
}

/**
 * 垂直滚动
 */
@Suppress("unused")
fun RecyclerView.vertical(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView {
    layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The grid here uses the two-argument constructor, so no orientation is passed explicitly.
    if (spanCount != 0) layoutManager = SafeGridLayoutManager(context, spanCount)
    if (isStaggered && spanCount != 0) layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    return this
}
