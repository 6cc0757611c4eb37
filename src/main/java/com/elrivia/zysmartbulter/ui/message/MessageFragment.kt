/*
 * Shows a paged, pull-to-refresh list of either alarm messages or system messages; the kind is
 * fixed by the integer stored under KEY by the companion factories. loadData requests the current
 * page from the shared view model. The matching observer passes the records to the adapter along
 * with whether page is 1, then adopts the server's current page number. Tapping an item marks it
 * read locally, and on the server when still unread. It then opens the message detail screen or,
 * for system items with newsType 1, the device share screen.
 */
package com.elrivia.zysmartbulter.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrivia.zysmartbulter.databinding.FragmentMessageBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.ktx.dealRefresh
import com.elrivia.zysmartbulter.module.mvvm.BaseMvvMFragment
import com.elrivia.zysmartbulter.ui.device.share.DeviceShareActivity
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import unnamed.toBundle

/**
 * Values stored under KEY. Any value other than MESSAGE is handled as the system list.
 */
private const val MESSAGE = 0
private const val SYSTEM = 1
private const val KEY = "key"

class MessageFragment private constructor() : BaseMvvMFragment<FragmentMessageBinding, MainViewModel>(),
        OnRefreshLoadMoreListener {
    /**
     * Missing arguments give 0, which selects the alarm list.
     */
    private val type: Int by lazy { arguments?.getInt(KEY) ?: 0 }

    /**
     * Chosen once from type. The asAlarmAdapter and asSystemAdapter casts below succeed only when
     * type matches the adapter created here.
     */
    private val adapter: BaseAdapter<*, *> by lazy {
        if (type == MESSAGE) {
            AlarmMessageAdapter(requireContext())
        } else {
            SysMessageAdapter(requireContext())
        }
    }

    /**
     * One-based page of the last request. Refresh and clear reset it to 1, and load-more
     * increments it. It is overwritten with the server's current page when a result arrives.
     */
    private var page = 1

    private fun asAlarmAdapter(): AlarmMessageAdapter = adapter as AlarmMessageAdapter

    private fun asSystemAdapter(): SysMessageAdapter = adapter as SysMessageAdapter

    override fun createViewBinding(): FragmentMessageBinding = FragmentMessageBinding.inflate(layoutInflater)

    override fun initData() {
        loadData()
        mViewModel.resultAlarmMessage.observe(this) {
            // page == 1 is evaluated before page is overwritten on the next line, so it reflects
            // the page that was requested.
            asAlarmAdapter().refreshAdapter(it.records ?: arrayListOf(), page == 1)
            page = it.current.toInt()
            dealRefresh(it, mBinding.refreshLayout)
        }

        mViewModel.resultSysMessage.observe(this) {
            asSystemAdapter().refreshAdapter(it.records ?: arrayListOf(), page == 1)
            page = it.current.toInt()
            dealRefresh(it, mBinding.refreshLayout)
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        if (type == MESSAGE) {
            asAlarmAdapter().setOnItemClickListener { pos, bean, _ ->
                // Message id suffix: "0" for system messages, "1" for alarm messages
                if (bean.readStatus == 0) {
                    mViewModel.markRead("${bean.messageId}-${if (bean.isSystemMessage) "0" else "1"}")
                }
                bean.markAsRead()
                adapter.notifyItemChanged(pos)

                val context = requireContext()
                // The whole bean travels as JSON with from 0, so the detail screen shows it
                // without a further request.
                val pairs = arrayOf<Pair<String, Any?>>("from" to 0, "alarm" to Gson().toJson(bean))
                val intent = Intent(context, MessageDetailActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(pairs.toBundle())
                context.startActivity(intent)
            }
        } else {
            asSystemAdapter().setOnItemClickListener { pos, bean, _ ->
                if (bean.flag.toInt() > 0) {
                    mViewModel.markRead("${bean.messageId}-${if (bean.isSystemMessage) "0" else "1"}")
                }
                bean.markAsRead()
                adapter.notifyItemChanged(pos)
                // newsType 1 opens the device share screen with fromMessage set to true instead of
                // the message detail screen.
                if (bean.newsType != 1) {
                    val context = requireContext()
                    val pairs = arrayOf<Pair<String, Any?>>("from" to -1, "system" to Gson().toJson(bean))
                    val intent = Intent(context, MessageDetailActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtras(pairs.toBundle())
                    context.startActivity(intent)
                } else {
                    val context = requireContext()
                    val pairs = arrayOf<Pair<String, Any?>>("fromMessage" to true)
                    val intent = Intent(context, DeviceShareActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtras(pairs.toBundle())
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun loadData() {
        if (type == MESSAGE) {
            mViewModel.getAlarmMessageList(page)
        } else {
            mViewModel.getSystemMessageList(page)
        }
    }

    /**
     * Restarts from the first page like onRefresh, but can be called from outside the refresh
     * layout.
     */
    fun clear() {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the next page. When the result arrives, the observer replaces page with the
        // server's current value.
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    companion object {
        @JvmStatic
        fun newMessageFragment(): MessageFragment {
            return createInstance(MESSAGE)
        }

        @JvmStatic
        fun newSystemFragment(): MessageFragment {
            return createInstance(SYSTEM)
        }

        /**
         * Stores the list kind under KEY in the arguments, where the lazy type property reads it
         * back.
         */
        private fun createInstance(args: Int): MessageFragment {
            val bundle = Bundle().apply { putInt(KEY, args) }
            return MessageFragment().also { it.arguments = bundle }
        }
    }
}
