/*
 * A generic RecyclerView adapter that keeps a list of T items, creates one ViewBinding row per
 * item through the subclass's createViewBinding and bind, and wires optional click and long-click
 * callbacks onto each row's root. An opt-in empty-state row replaces the list when a load has
 * happened, the list is empty and isDisplayNoDataView returns true. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder all consult isNeedEmptyView, so they agree on that
 * single row. Mutators change mDataList first and then send the matching notify call. The empty
 * row's size depends on the RecyclerView captured in onAttachedToRecyclerView.
 */
package com.elrivia.zysmartbulter.module.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.utils.DensityUtil;
import com.elrivia.zysmartbulter.databinding.LayoutNoDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter基础适配器
 * @param <T>
 */
public abstract class BaseAdapter<T,V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final String TAG = "BaseAdapter";
    /**
     * viewType
     */
    private static final int NO_DATA_VIEW = Integer.MAX_VALUE;

    /**
     * 首次加载数据
     */
    private boolean isAfterDataLoad = false;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 数据
     */
    protected List<T> mDataList;

    /**
     * item click
     */
    protected OnItemClickListener<T> mOnItemClickListener;
    /**
     * RecyclerView
     */
    private RecyclerView mRecyclerView;

    public BaseAdapter(@NonNull Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * 是否需要空布局
     * @return
     */
    private boolean isNeedEmptyView(){
        // All three must hold. For example, a subclass returning true from isDisplayNoDataView
        // gets one empty row after refreshAdapter with an empty list, but zero rows before any
        // load.
        return isAfterDataLoad && isDataEmpty() && isDisplayNoDataView();
    }

    /**
     * 添加多条数据
     * @param dataList
     */
    public void addData(List<T> dataList) {
        isAfterDataLoad = true;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                mDataList.add(dataList.get(i));
                // Notifies one insertion per item at its new last index; adding 3 items to 2
                // existing ones reports positions 2, 3 and 4.
                notifyItemInserted(mDataList.size() - 1);
            }
        }
    }

    /**
     * adapter add one data
     *
     * @param data
     */
    public void addItem(@NonNull T data) {
        // Read before the flag and the list change, because adding the item turns the empty-row
        // condition off.
        boolean wasEmptyView = isNeedEmptyView();
        isAfterDataLoad = true;
        mDataList.add(data);
        if (wasEmptyView) {
            // The row count stays at 1 because the empty row becomes the new item, so position 0
            // is reported as changed rather than inserted.
            notifyItemChanged(0);
        } else {
            notifyItemInserted(mDataList.size() - 1);
        }
    }

    /**
     * clear adapter data
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearAdapter() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * clear data
     */
    public void clearData() {
        mDataList.clear();
        mDataList = null;
    }

    /**
     * get context
     *
     * @return
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * get data list
     *
     * @return
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 获取空布局
     * @param parent
     * @return
     */
    protected View getEmptyView(ViewGroup parent){
        LayoutNoDataBinding binding = LayoutNoDataBinding.inflate(LayoutInflater.from(getContext()),parent,false);
        return binding.getRoot();
    }

    @Override
    public int getItemCount() {
        if (isNeedEmptyView()){
            return 1;
        }
        return mDataList.size();
    }

    /**
     * get Item by position
     *
     * @param position
     * @return
     */
    public T getItemDataByPosition(@IntRange(from = 0) int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isNeedEmptyView()){
            return NO_DATA_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * data empty
     *
     * @return
     */
    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    public boolean isNonEmpty() {
        return !mDataList.isEmpty();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * refresh adapter data
     *
     * @param data
     * @param isRefresh true replaces the data, false appends it
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter(@NonNull List<T> data, boolean isRefresh) {
        isAfterDataLoad = true;
        if (isRefresh) {
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        } else {
            int positionStart = mDataList.size();
            mDataList.addAll(data);
            // Reports only the appended block, starting at the old size; appending 2 items to 5
            // notifies positions 5 and 6.
            notifyItemRangeInserted(positionStart, data.size());
        }
    }

    /**
     * refresh the adapter with data
     *
     * @param data
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter(@NonNull List<T> data) {
        isAfterDataLoad = true;
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * refresh by position
     *
     * @param position
     */
    public void refreshAdapter(int position) {
        notifyItemChanged(position);
    }

    /**
     * remove item
     *
     * @param position
     */
    public void removeItem(int position) {
        int index = position;
        mDataList.remove(index);
        notifyItemRemoved(index);
        // Rebinds every row from the removed index to the end, because each row's click lambdas
        // captured its old position in onBindViewHolder.
        notifyItemRangeChanged(index, getDataList().size() - index);
    }

    /**
     * remove item
     *
     * @param t
     */
    public void removeItem(T t) {
        int index = this.mDataList.indexOf(t);
        if (index >= 0) {
            mDataList.remove(t);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getDataList().size() - index);
        }
    }

    public abstract void bind(@NonNull BaseViewHolder<V> holder, @NonNull V v, T t, int position);

    public abstract V createViewBinding(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof BaseBindingViewHolder){
            T data = mDataList.get(position);
            BaseBindingViewHolder<V> baseBindingViewHolder = (BaseBindingViewHolder<V>) holder;
            bind(baseBindingViewHolder,baseBindingViewHolder.binding,data,position);
            // Listeners are attached only if one is set at bind time. The inner null checks cover
            // the listener being cleared later. Position and data are values captured at bind
            // time, not looked up at click time.
            if (mOnItemClickListener != null){
                baseBindingViewHolder.binding.getRoot().setOnClickListener(v -> {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(position,data,v);
                    }
                });
                baseBindingViewHolder.binding.getRoot().setOnLongClickListener(v -> {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemLongClick(position,data,v);
                    }
                    // Returning true consumes the long press, so a normal click does not follow
                    // it.
                    return true;
                });
            }
        }else if (holder instanceof BaseEmptyViewHolder){
            BaseEmptyViewHolder baseEmptyViewHolder = (BaseEmptyViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = baseEmptyViewHolder.itemView.getLayoutParams();
            final int minHeight = DensityUtil.dip2px(getContext(),400);
            // Uses the RecyclerView's measured height but at least 400dp; a 300px-tall list on a
            // density-2 screen gets 800px. mRecyclerView is only set once the adapter is attached.
            layoutParams.height = Math.max(mRecyclerView.getMeasuredHeight(),minHeight);
            layoutParams.width = baseEmptyViewHolder.group.getMeasuredWidth();
        }


    }

    /**
     * 是否需要显示空布局
     * @return
     */
    protected boolean isDisplayNoDataView() {
        // Subclasses return true here to opt into the empty-state row.
        return false;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NO_DATA_VIEW){
            return new BaseEmptyViewHolder(parent,getEmptyView(parent));
        }
        // viewType is passed through, so subclasses that override getItemViewType can return
        // different bindings.
        return new BaseBindingViewHolder(createViewBinding(parent,viewType));
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
