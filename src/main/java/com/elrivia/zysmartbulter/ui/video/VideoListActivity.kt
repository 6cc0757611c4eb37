/*
 * Shows a paged list of videos and plays one of them at a time in a single shared VideoView. The
 * view model's resultVideoList fills the adapter and ends the refresh layout's spinners, while
 * onRefresh and onLoadMore move the page counter and request pages. When the adapter reports a
 * tap, startPlay releases the player, gives it a proxied URL, moves the player view into the
 * tapped row's container and starts it. onPause releases the player and onDestroy unregisters it
 * from VideoViewManager; initView wires the controller into the player once, before any row can be
 * tapped.
 */
package com.elrivia.zysmartbulter.ui.video

import com.elrivia.zysmartbulter.util.UrlUtil
import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ProxyHelper
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityVideoListBinding
import com.elrivia.zysmartbulter.databinding.ItemVideoListBinding
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.ijk.IjkPlayer
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class VideoListActivity : BaseMVVMActivity<ActivityVideoListBinding, MainViewModel>(),
    OnRefreshLoadMoreListener {
    private val mAdapter: VideoListAdapter by lazy { VideoListAdapter(this) }
    /**
     * Last page requested: onRefresh resets it to 1 and onLoadMore increments it, while initData
     * asks for page 1 without touching it.
     */
    private var page: Int = 1
    /**
     * One player for the whole list; startPlay moves it between rows instead of creating one per
     * item.
     */
    private val mVideoView: VideoView<IjkPlayer> by lazy { VideoView(this) }
    private val mController: StandardVideoController by lazy { StandardVideoController(this) }
    /**
     * Builds the controller's component stack once and attaches it to the shared player. Automatic
     * orientation is off, so full screen is entered and left only through startPlay and the
     * VodControlView button.
     */
    private fun initVideoView() {
        mController.setEnableOrientation(false)
        mController.addControlComponent(ErrorView(this))
        mController.addControlComponent(CompleteView(this))
        mController.addControlComponent(TitleView(this))
        mController.addControlComponent(VodControlView(this).apply {
            // Toggles from the current state, so the same button both enters and leaves full
            // screen.
            fullScreenClickListener = {
                if (mVideoView.isFullScreen) {
                    mVideoView.stopFullScreen()
                } else {
                    mVideoView.startFullScreen()
                }
            }
        })
        mController.addControlComponent(GestureView(this))
        mVideoView.setVideoController(mController)
        mVideoView.setLooping(false)
    }

    /**
     * Ends the current playback, then leaves full screen if it is still active, so the activity is
     * not left in full screen after playback stops.
     */
    private fun releaseVideoView() {
        mVideoView.release()
        if (mVideoView.isFullScreen) {
            mVideoView.stopFullScreen()
        }
    }

    /**
     * pos indexes the adapter's data list, and itemView must be a direct child of recyclerView
     * because it goes to getChildViewHolder and is cast to the ItemVideoListBinding holder.
     */
    private fun startPlay(pos: Int, itemView: View) {
        // Releasing first ends any earlier video before the shared player gets a new URL.
        releaseVideoView()
        val proxy = ProxyHelper.getProxy(this)
        // The item's filePath is expanded to a full URL and then rewritten through the proxy, and
        // the player plays the proxy's URL.
        val url = proxy.getProxyUrl(
            UrlUtil.getFullUrl(
                mAdapter.getDataList()[pos].video.filePath
            )
        )
        mVideoView.setUrl(url)
        mVideoView.startFullScreen()
        mVideoView.setScreenScaleType(3)
        val childViewHolder =
            mBinding.recyclerView.getChildViewHolder(itemView) as BaseViewHolder<ItemVideoListBinding>
        // The tapped row's previewView is registered as a component of the shared controller.
        mController.addControlComponent(childViewHolder.binding.previewView, true)
        // Detach the shared player view from its previous item before re-attaching it
        VideoViewUtil.removeFromParent(mVideoView)
        // Index 0 places the player below the container's other children.
        childViewHolder.binding.playerContainer.addView(mVideoView, 0)
        // Registered under the "list" tag, which onDestroy removes again.
        VideoViewManager.instance().add(mVideoView, "list")
        mVideoView.start()
    }

    override fun createViewBinding(): ActivityVideoListBinding =
        ActivityVideoListBinding.inflate(layoutInflater)

    override fun initData() {
        mViewModel.getVideoList(1)
        mViewModel.resultVideoList.observe(this) {
            // Page 1, as after a pull-to-refresh, replaces the list; later pages are appended.
            mAdapter.refreshAdapter(it.records, it.current == 1L)

            // Reaching the last page (current equal to pages, e.g. 3 of 3) stops further
            // load-more; both finish calls run on every result, closing whichever spinner is
            // active.
            mBinding.refreshLayout.setNoMoreData(it.current == it.pages)
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        mBinding.topToolbar.titleText.text = getString(R.string.view_videos)
        mBinding.topToolbar.titleText.visibility = View.VISIBLE
        mBinding.topToolbar.backButton.setOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 16 dp gap below every row, converted to pixels each time offsets are
                // computed.
                val dp10 = DimensionUtil.dp2px(
                    this@VideoListActivity.baseContext,
                    16.0f
                )
                outRect.bottom = dp10
            }
        })
        mAdapter.setPlayListener(object : VideoListAdapter.OnStartPlayListener {
            override fun startPlay(position: Int, itemView: View) {
                this@VideoListActivity.startPlay(position, itemView)
            }
        })
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initVideoView()
        // Locks the list screen to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

        // Example: after two load-mores page is 3 and page 3 is requested; a refresh sets it back
        // to 1.
        this.page += 1
        mViewModel.getVideoList(this.page)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground; a new tap is needed to play
        // again.
        releaseVideoView()
    }

    override fun onDestroy() {
        // Removes the player registered in startPlay before the activity is torn down.
        VideoViewManager.instance().remove("list")
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.page = 1
        mViewModel.getVideoList(1)
    }
}
