/*
 * Builds the help-centre screen as tabs over a ViewPager. The view model's title list both labels
 * the tabs and feeds the pager adapter, which creates one HelpCenterFragment per title from that
 * title's id. The nav bar shows a title, a back button that closes the screen, and a right icon
 * that opens VideoListActivity.
 */
package com.elrivia.zysmartbulter.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityHelpCenterBinding
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.HelpCenterTitleEntity
import com.elrivia.zysmartbulter.ui.video.VideoListActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel

class HelpCenterActivity : BaseMVVMActivity<ActivityHelpCenterBinding, MainViewModel>() {

    /**
     * Created lazily on first use, with this activity as the host of its fragments.
     */
    private val mAdapter: StateAdapter by lazy { StateAdapter(this)}

    override fun initData() {
        mViewModel.helpCenterTitleResult.observe(this){ it: BaseListWrapper<HelpCenterTitleEntity> ->
            mBinding.tabLayout.setTitles(it.records)
            // Tabs and pages are built from the same records list, so tab i and page i refer to
            // the same entry.
            mAdapter.addData(it.records)
        }
        mViewModel.getHelpCenterTitles()
    }

    override fun initView() {
        mBinding.apply {
            navBar.tvTitle.text = getString(R.string.help_center)
            navBar.tvTitle.visibility = View.VISIBLE
            navBar.backIb.setOnClickListener { finish() }

            navBar.ivRight.setImageResource(R.mipmap.icn_pop_video)
            navBar.ivRight.visibility = View.VISIBLE
            navBar.ivRight.setOnClickListener{
                val intent = Intent(this@HelpCenterActivity, VideoListActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }

            tabLayout.setupWithViewPager(viewPager)
            viewPager.adapter = mAdapter
        }
    }

    class StateAdapter(activity: HelpCenterActivity) : FragmentStateAdapter(activity) {
        /**
         * Backing list for the pages, indexed by position, so its order is the tab order.
         */
        private val list  = ArrayList<HelpCenterTitleEntity>()

        override fun createFragment(position: Int): Fragment {
            return HelpCenterFragment.new(list[position].id)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        fun addData(list: List<HelpCenterTitleEntity>) {
            this.list.addAll(list)
            // Records are appended rather than replaced, so a second delivery of titles adds
            // another set of pages after the first set.
            notifyItemRangeChanged(0,this.list.size)
        }
    }

    override fun createViewBinding(): ActivityHelpCenterBinding {
        return ActivityHelpCenterBinding.inflate(layoutInflater)
    }
}
