package com.elrivia.zysmartbulter.ui.message

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityMessageBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import com.elrivia.zysmartbulter.widget.mtablayout.TabEntity

class MessageActivity : BaseMVVMActivity<ActivityMessageBinding, MainViewModel>() {
    /**
     * Tab to open first; 1 when the "pos" extra is absent.
     */
    private val position by lazy { intent.getIntExtra("pos", 1) }
    private val adapter by lazy { ViewPagerAdapter(this) }
    private fun createTitles(): List<BaseTabEntity> {
        val titles = arrayListOf<BaseTabEntity>()
        // message_titles needs at least two entries, since indices 0 and 1 are read.
        with(resources.getStringArray(R.array.message_titles)) {
            for (it in this) {
                titles.add(TitleEntity(it).apply { isShowRedDot = false })
            }
        }
        return titles
    }

    override fun createViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.apply {
            resultUnreadAlarm.observe(this@MessageActivity) {
                // Tab 0 is alarms: the dot shows when the unread count is above zero.
                with(mBinding.tabBar) {
                    (tabEntities[0] as TabEntity).isShowRedDot = it > 0
                    refresh()
                }
            }
            resultUnreadSystem.observe(this@MessageActivity) {
                // Tab 1 is system messages.
                with(mBinding.tabBar) {
                    (tabEntities[1] as TabEntity).isShowRedDot = it > 0
                    refresh()
                }
            }
            markMsgResult.observe(this@MessageActivity) {
                with(mBinding) {
                    // Clearing applies to the page on screen: its dot goes off and its fragment is
                    // cleared.
                    val pos = vpMessages.currentItem
                    val fragment = supportFragmentManager.findFragmentByTag("f$pos") as MessageFragment
                    with(tabBar) {
                        (tabEntities[pos] as TabEntity).isShowRedDot = false
                        refresh()
                        fragment.clear()
                    }
                }
            }
        }
    }

    override fun initView() {
        with(mBinding) {
            vpMessages.adapter = adapter
            tabBar.setViewPager(vpMessages)
            tabBar.titles = createTitles()
            tabBar.setCurrentTab(position)

            layoutNavBar.tvTitle.text = getString(R.string.message)
            layoutNavBar.tvTitle.visibility = View.VISIBLE
            layoutNavBar.btnBack.setOnClickListener { finish() }
            layoutNavBar.tvRight.visibility = View.VISIBLE
            layoutNavBar.tvRight.text = getString(R.string.text_clear_unread)
            layoutNavBar.tvRight.setOnClickListener {
                // The current page index selects what to clear: 0 alarms, 1 system.
                mViewModel.clearMessage(vpMessages.currentItem)
            }
        }
    }

    /**
     * Unread counts are refetched each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.apply {
            getAlarmUnreadNum()
            getSystemUnreadNum()
        }
    }

    class TitleEntity(private val title: String) : BaseTabEntity() {
        override fun getTitle(): String {
            return title
        }
    }

    private inner class ViewPagerAdapter(activity: MessageActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // Two pages, matching the two tabs.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                MessageFragment
                    .newMessageFragment()
            } else {
                MessageFragment
                    .newSystemFragment()
            }
        }
    }
}
