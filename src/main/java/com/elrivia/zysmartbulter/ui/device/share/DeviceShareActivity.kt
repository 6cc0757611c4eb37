/*
 * Shows a two-tab pager of DeviceShareFragment pages with a title-bar toggle that selects or
 * clears everything on the current page. Created pages are kept in fragmentMap so the toggle and
 * page changes can reach them, and lastPosition is the shared current-page cursor. A page change
 * clears the selection on the page being left and resets the toggle; a toggle click flips its
 * state, then forwards it to that page.
 */
package com.elrivia.zysmartbulter.ui.device.share

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityDeviceShareBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import com.elrivia.zysmartbulter.widget.mtablayout.TabEntity

class DeviceShareActivity :
  BaseMVVMActivity<ActivityDeviceShareBinding, DeviceViewModel>(){

  /**
   * Tab positions; changeLastTitle compares against MINE_SHARE_TO_FRIENDS to choose between
   * cancel-all and accept-all labels.
   */
  companion object ShareType{
    const val MINE_SHARE_TO_FRIENDS = 0
    const val FRIENDS_SHARE_TO_ME = 1
  }

  /** fragment 位置和fragment的键值对 */
  private var fragmentMap: MutableMap<Int, Fragment>? = null
  /**
   * Starts equal to page 0, so selecting page 0 first clears nothing.
   */
  private var lastPosition: Int = MINE_SHARE_TO_FRIENDS

  /** 从消息的界面跳过来的*/
  private val isFromMessage by lazy {
    // An intent without this extra opens on the first tab.
    intent.getBooleanExtra("fromMessage", false)
  }

  override fun initView() {
    val binding = mBinding
    binding.navBar.tvTitle.apply {
      text = getString(R.string.device_share)
      visibility = View.VISIBLE
    }
    binding.navBar.ivBack.setOnClickListener { finish() }
    // 构建tablayout
    val titles = mutableListOf(getString(R.string.text_my_share), getString(R.string.text_my_accept))
    val tabs = ArrayList<TabEntity>(titles.size)
    for (index in titles.indices) {
      tabs.add(object : BaseTabEntity() {
        override fun getTitle(): String = titles[index]
      })
    }
    fragmentMap = mutableMapOf()
    binding.vpMessages.adapter = object :
      FragmentStateAdapter(supportFragmentManager, lifecycle) {
      override fun createFragment(position: Int): Fragment {
        val fragment = DeviceShareFragment.newInstance(position)
        // Replaces any fragment stored earlier for this position when the adapter recreates a
        // page.
        fragmentMap?.put(position, fragment)
        return fragment
      }

      override fun getItemCount(): Int {
        return titles.size
      }
    }
    binding.tabBar.setTitles(tabs)
    binding.tabBar.setViewPager(binding.vpMessages)

    if (isFromMessage) {
      // 如果是从消息那里跳过来的
      binding.tabBar.post {
        binding.vpMessages.setCurrentItem(1, true)
      }
    }

    binding.navBar.tvRight.visibility = View.VISIBLE
    if (binding.navBar.tvRight.visibility == View.VISIBLE) {
      binding.vpMessages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Reselecting the current position keeps its selection; only leaving a page clears it.
          if (position != lastPosition) {
            pageAt(lastPosition)?.selectAll(
              lastPosition,
              false
            )
          }
          lastPosition = position
          // Resets the toggle for the new page, e.g. moving to 1 shows the accept-all label.
          changeLastTitle(lastPosition, false)
        }
      })

      // The click flips the toggle first, so view.isSelected then holds the new state that
      // selectAll receives.
      binding.navBar.tvRight.setOnClickListener { view ->
        changeLastTitle(lastPosition, !(view as TextView).isSelected)
        pageAt(lastPosition)?.selectAll(
          lastPosition,
          view.isSelected
        )
      }
    }
  }

  /** The page at position, also when the pager restored it without createFragment. */
  private fun pageAt(position: Int) =
    (fragmentMap?.get(position) ?: supportFragmentManager.findFragmentByTag("f$position")) as? DeviceShareFragment

  /**
   * Selected shows cancel; unselected shows cancel-all on position 0 and accept-all on any other
   * position.
   */
  fun changeLastTitle(position: Int, isSelect: Boolean) {
    mBinding.navBar.tvRight.isSelected = isSelect
    if (isSelect) {
      mBinding.navBar.tvRight.text = getString(R.string.text_cancel)
    } else {
      mBinding.navBar.tvRight.text = if (position == MINE_SHARE_TO_FRIENDS) {
        getString(R.string.text_cancel_all)
      } else {
        getString(R.string.text_accept_all)
      }
    }
  }

  override fun onDestroy() {
    // Drops fragment references before the base class teardown.
    lastPosition = 0
    fragmentMap = null
    super.onDestroy()
  }

  override fun createViewBinding(): ActivityDeviceShareBinding {
    return ActivityDeviceShareBinding.inflate(layoutInflater)
  }
}
