/*
 * Wraps any view binding as a RecyclerView holder for brand lists.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class VH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
