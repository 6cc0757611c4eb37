/*
 * Binds each VideoListBean to a row showing its title and a preview whose thumbnail and start
 * button are found by the video controller library's ids. Tapping the start button reports the
 * row's position and root view to the single OnStartPlayListener, which the activity uses to move
 * its shared player into that row.
 */
package com.elrivia.zysmartbulter.ui.video

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemVideoListBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.VideoListBean
import xyz.doikki.videocontroller.R as ControllerR

class VideoListAdapter(context: Context) : BaseAdapter<VideoListBean, ItemVideoListBinding>(context) {
    /**
     * Null until setPlayListener is called; taps before then do nothing.
     */
    private var listener: OnStartPlayListener? = null

    fun setPlayListener(listener: OnStartPlayListener) {
        this.listener = listener
    }

    override fun bind(holder: BaseViewHolder<ItemVideoListBinding>,
                      binding: ItemVideoListBinding, itemData: VideoListBean, position: Int
    ) {
        binding.titleText.text = itemData.title

        // Loads the thumbnail straight from filePath into the preview's thumb image.
        Glide.with(context)
            .load(itemData.video.filePath)
            .into(binding.previewView.findViewById<ImageView>(ControllerR.id.thumb))

        val startPlayView = binding.previewView.findViewById<ImageView>(ControllerR.id.start_play)
        startPlayView.setOnClickListener {
            // position is captured at bind time, and binding.root is passed because the listener
            // looks up the row's view holder from it.
            listener?.startPlay(position, binding.root)
        }
        // Replaces the start button's look with this app's icon, clearing its background and
        // padding.
        startPlayView.setImageResource(R.mipmap.icn_countdown_start)
        startPlayView.setBackgroundColor(Color.TRANSPARENT)
        startPlayView.setPadding(0, 0, 0, 0)
    }

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int) = ItemVideoListBinding.inflate(
        LayoutInflater.from(context), viewGroup, false)

    /**
     * Implemented by the activity to start playback for the tapped row.
     */
    interface OnStartPlayListener {
        fun startPlay(position: Int, itemView: View)
    }
}
