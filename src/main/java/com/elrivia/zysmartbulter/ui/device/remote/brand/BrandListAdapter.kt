/*
 * Builds a flat list that mixes letter headers with brand rows, and scrolls it to a letter or to a
 * name match. addBrands groups the beans by getFirstLetter and orders the groups by the first
 * character of each key. It then flattens them into displayList as a String header followed by
 * that header's beans. The type of each element then picks the view type and the binding.
 * moveByLetter and moveByName use the RecyclerView captured in onAttachedToRecyclerView, so they
 * must only be called after the adapter is attached.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.databinding.ItemBrandListBinding
import com.elrivia.zysmartbulter.databinding.ItemBrandTitleBinding
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean

private const val TAG = "BrandListAdapter"

internal class BrandListAdapter : RecyclerView.Adapter<VH>() {
    /**
     * Holds String headers and RemoteBrandBean rows in display order; isTitle and onBindViewHolder
     * rely on these being the only two types.
     */
    val displayList = ArrayList<Any>()
    private lateinit var recyclerView: RecyclerView

    private lateinit var context: Context

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addBrands(list: List<RemoteBrandBean>) {
        displayList.clear()
        val groups = list.reSort()
        groups.forEach { item ->
            displayList.add(item.first)
            displayList.addAll(item.second)
        }
        Log.d(TAG, "addBrands: ${displayList.size}")
        notifyDataSetChanged()
    }

    /**
     * Groups start in the order their letter is first seen, and beans keep their input order
     * within a group. For example, beans with letters B, A, B give (B,[b1,b2]) then (A,[a1]), and
     * the sort below turns this into A first, then B.
     */
    private fun List<RemoteBrandBean>.reSort(): List<Pair<String, List<RemoteBrandBean>>> {
        val list = ArrayList<Pair<String, ArrayList<RemoteBrandBean>>>()
        this.forEach { item ->
            val pair = list.findLast { it.first == item.getFirstLetter() } ?: Pair(
                item.getFirstLetter(),
                ArrayList<RemoteBrandBean>()
            ).also { list.add(it) }
            pair.second.add(item)
        }
        // Only the first character of each key is compared, and sortBy is stable, so keys sharing
        // that character keep their grouping order.
        list.sortBy { it.first[0] }
        return list
    }

    private fun isTitle(position: Int): Boolean {
        return displayList[position] is String
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isTitle(position)) TITLE else CONTENT
    }

    fun moveByLetter(s: String) {
        // Only headers are Strings, and each key appears once, so this finds that letter's header.
        // A letter with no brands gives -1, and the list does not move.
        val lastIndexOf = displayList.lastIndexOf(s)
        Log.d(TAG, "moveByLetter: $lastIndexOf")
        if (lastIndexOf == -1) return
        recyclerView.scrollToPosition(lastIndexOf)
    }

    fun moveByName(s: String) {
        if (s.isEmpty()) return
        // The match is a case-sensitive substring test on either name and stops at the first row
        // in display order. Headers are skipped by the type check.
        val i = displayList.indexOfFirst { it is RemoteBrandBean && (it.name.contains(s) || it.nameEn.contains(s)) }
        if (i == -1) return
        // The smooth scroll is posted to the view's message queue, so it runs after the current
        // call returns rather than inside it.
        recyclerView.post { recyclerView.smoothScrollToPosition(i) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val binding = holder.binding
        if (binding is ItemBrandTitleBinding) {
            binding.root.text = displayList[position] as String
        } else if (binding is ItemBrandListBinding) {
            val item = displayList[position] as RemoteBrandBean
            binding.root.text = item.getText()
            // The listener is set again on every bind, so a recycled row reports the bean it
            // currently shows.
            binding.root.setOnClickListener {
                itemTapCall?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: ViewBinding = if (viewType == TITLE)
            ItemBrandTitleBinding.inflate(layoutInflater, parent, false)
        else
            ItemBrandListBinding.inflate(layoutInflater, parent, false)
        return VH(binding)
    }

    companion object {
        const val TITLE = 0
        const val CONTENT = 1
    }

    var itemTapCall: ((item: RemoteBrandBean) -> Unit)? = null
}
