/*
 * Shows voice-command records in a two-page pager with a tab bar, and a nav-bar button that asks
 * the view model to clear the records of the page now shown. Tab titles come from a string array,
 * and the tab bar is bound to the pager so that tab i selects page i. The clear request carries
 * the current page index. When clearRecordResult later reports true, the activity looks up that
 * page's RecordFragment and has it empty its list and reload from page 1.
 */
package com.elrivia.zysmartbulter.ui.voice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityVoiceCmdRecordBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity

/**
 *  指令记录列表
 *
 */
class CmdRecordListActivity : BaseMVVMActivity<ActivityVoiceCmdRecordBinding, MainViewModel>() {

    /**
     * Exactly two pages. Each is a RecordFragment given its page index, and the fragment sends
     * that index with every record request.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                val fragment = RecordFragment(position)
                return fragment
            }
        }
    }

    /**
     * Makes one tab entry per string in voice_cmd_record_titles, in array order and with no red
     * dot. Each entry captures its own string, so the entry for the second title always returns
     * that title.
     */
    private fun createTitles(): MutableList<BaseTabEntity> {
        val list: MutableList<BaseTabEntity> = ArrayList()
        val titles: Array<out String> = resources.getStringArray(R.array.voice_cmd_record_titles)
        for (s in titles) {
            list.add(object : BaseTabEntity() {
                override fun getTitle(): String {
                    return s
                }

                override fun isShowRedDot(): Boolean {
                    return false
                }
            })
        }
        return list
    }

    override fun initData() {
        val clearRecordResult = mViewModel.clearRecordResult
        clearRecordResult.observe(this) {
            if (it) {
                // Only a true result reloads, and only on the page now shown. That is the same
                // page index the clear button sent; the pager's tag finds the page even when the
                // system restored it.
                val fragment = supportFragmentManager.findFragmentByTag("f${mBinding.viewPager.currentItem}") as RecordFragment
                fragment.clearList()
            }
        }
    }

    override fun initView() {
        mBinding.viewPager.adapter = adapter
        mBinding.tabBar.setViewPager(mBinding.viewPager)
        mBinding.tabBar.titles = createTitles()
        mBinding.tabBar.currentTab = 0
        mBinding.navBar.titleView.text = getString(R.string.text_audio_cmd_record)
        mBinding.navBar.titleView.visibility = View.VISIBLE
        mBinding.navBar.backView.setOnClickListener { finish() }
        mBinding.navBar.rightText.visibility = View.VISIBLE
        mBinding.navBar.rightText.text = getString(R.string.text_clear_unread)
        // Passes the visible page index, so only that tab's records are cleared. The outcome comes
        // back through clearRecordResult, which is observed in initData.
        mBinding.navBar.rightText.setOnClickListener {
            mViewModel.clearCmdRecord(mBinding.viewPager.currentItem)
        }
    }

    override fun createViewBinding(): ActivityVoiceCmdRecordBinding {
        return ActivityVoiceCmdRecordBinding.inflate(layoutInflater)
    }
}
