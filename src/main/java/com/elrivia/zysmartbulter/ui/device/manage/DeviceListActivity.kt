/*
 * Shows two device lists, own devices and ones shared by others, in a ViewPager2 linked to a tab
 * bar. Each page is a DeviceListFragment built from its position and kept in fragmentMap. On the
 * first page, the right nav button switches between share-all and cancel using its selected state
 * and passes that state to the current fragment's shareAll. On other pages the button is hidden.
 */
package com.elrivia.zysmartbulter.ui.device.manage

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityDeviceListBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity

class DeviceListActivity : BaseActivity<ActivityDeviceListBinding>() {
    /**
     * Keyed by page position; null until initView and after onDestroy, so every access uses safe
     * calls.
     */
    var fragmentMap: MutableMap<Int, Fragment>? = null
    override fun initView() = with(mBinding) {
        navBar.tvTitle.text = getString(R.string.device_manage)
        navBar.tvTitle.isVisible = true
        navBar.ivBack.setOnClickListener { finish() }
        val titles = mutableListOf(
            getString(R.string.text_mine_device), getString(R.string.text_other_share)
        )
        val mDataList = List(2) {
            object : BaseTabEntity() {
                override fun getTitle(): String = titles[it]
            }
        }
        fragmentMap = mutableMapOf()
        viewerVp2.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val fragment = DeviceListFragment.newInstance(position)
                fragmentMap?.set(position, fragment)
                return fragment
            }

            override fun getItemCount(): Int = titles.size
        }
        tabBar.setTitles(mDataList)
        tabBar.setViewPager(viewerVp2)
        changeLastTitle(false)
        viewerVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position > 0) navBar.tvRight.isVisible = false
                else {
                    navBar.tvRight.isVisible = true
                    // Set again each time page 0 is selected, replacing the earlier listener.
                    navBar.tvRight.setOnClickListener {
                        val textView = it as TextView
                        // Flips the state before the call, so shareAll gets the new value: an
                        // unselected button becomes selected, shows cancel, and calls
                        // shareAll(true).
                        changeLastTitle(!textView.isSelected)
                        // If the map lacks the page, falls back to FragmentStateAdapter's tag, f
                        // plus the item id, which defaults to the position; a result that is not a
                        // DeviceListFragment becomes null and nothing is shared.
                        val fragment = (fragmentMap?.get(viewerVp2.currentItem)
                            ?: supportFragmentManager.findFragmentByTag("f${viewerVp2.currentItem}")) as? DeviceListFragment
                        fragment?.shareAll(textView.isSelected)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        fragmentMap = null
        super.onDestroy()
    }

    /**
     * Selected means sharing is on and the button offers cancel; unselected offers share all.
     */
    fun changeLastTitle(isSelect: Boolean) {
        mBinding.navBar.tvRight.isSelected = isSelect
        if (isSelect) {
            mBinding.navBar.tvRight.text = getString(R.string.text_cancel)
        } else {
            mBinding.navBar.tvRight.text = getString(R.string.text_share_all)
        }
    }

    override fun createViewBinding(): ActivityDeviceListBinding =
        ActivityDeviceListBinding.inflate(layoutInflater)


}
