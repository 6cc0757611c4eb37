package com.elrivia.zysmartbulter.widget.mtablayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one tab view (item_tablayout); TabAdapter finds its children by id when binding.
 */
class TabViewHolder extends RecyclerView.ViewHolder {

    TabViewHolder(View itemView) {
        super(itemView);
    }
}
