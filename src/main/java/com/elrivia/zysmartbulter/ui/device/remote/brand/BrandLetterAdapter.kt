/*
 * Shows the letters A to Z as a side index and turns touches on it into letter picks. The init
 * block loads the 26 letters once. When the adapter is attached, a touch listener forwards every
 * raw event to touchCall. On a press or a drag, it also finds the row under the finger and passes
 * that row's letter to letterSelectedCall. Both callbacks are optional and are read when each
 * event arrives, so they can be set after the adapter is attached.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.databinding.ItemBrandLettersBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder

internal class BrandLetterAdapter(context: Context) : BaseAdapter<Char, ItemBrandLettersBinding>(context) {

    init {
        addData(('A'..'Z').toList())
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemBrandLettersBinding {
        return ItemBrandLettersBinding.inflate(LayoutInflater.from(context), viewGroup, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setOnTouchListener { v, event ->
            touchCall?.invoke(event)
            if (event.action == MotionEvent.ACTION_MOVE ||
                event.action == MotionEvent.ACTION_DOWN
            ) {
                // Touch coordinates are truncated to whole pixels before the lookup
                recyclerView.findChildViewUnder(event.x.toInt().toFloat(), event.y.toInt().toFloat())?.let {
                    val adapterPosition = recyclerView.getChildAdapterPosition(it)
                    // A child with NO_POSITION has no adapter index, so using it to index dataList
                    // would be invalid.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        letterSelectedCall?.invoke(dataList[adapterPosition].toString())
                    }
                }
            }
            // Returning true consumes the event in this listener, so the RecyclerView's own
            // onTouchEvent is not called for it.
            return@setOnTouchListener true
        }
    }

    override fun bind(holder: BaseViewHolder<ItemBrandLettersBinding>, binding: ItemBrandLettersBinding, itemData: Char, position: Int) {
        binding.root.text = itemData.toString()
    }

    var letterSelectedCall: ((String) -> Unit)? = null
    var touchCall: ((MotionEvent) -> Unit)? = null
}
