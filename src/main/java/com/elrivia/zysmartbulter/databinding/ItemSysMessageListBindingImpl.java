/*
 * Binds the system message list item, whose root is a CardView, through the data binding library.
 * The public constructor has mapBindings fill a six-slot array, with slot 0 for the root and slots
 * 1 to 5 for the ids registered in sViewsWithIds. The private constructor casts those slots and
 * passes them up. With no variables and no observed fields, mDirtyFlags is the only state:
 * invalidateAll sets a bit, hasPendingBindings reports it and executeBindings zeroes it.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public class ItemSysMessageListBindingImpl extends ItemSysMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then leaves only bit 0x1
     * until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its index in the array mapBindings returns; for example,
        // R.id.iv_img lands at index 4.
        ItemSysMessageListBindingImpl.sViewsWithIds.put(R.id.tv_title, 1);
        ItemSysMessageListBindingImpl.sViewsWithIds.put(R.id.v_dot, 2);
        ItemSysMessageListBindingImpl.sViewsWithIds.put(R.id.tv_content, 3);
        ItemSysMessageListBindingImpl.sViewsWithIds.put(R.id.iv_img, 4);
        ItemSysMessageListBindingImpl.sViewsWithIds.put(R.id.tv_date, 5);
    }

    public ItemSysMessageListBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root,
                        6,
                        ItemSysMessageListBindingImpl.sIncludes,
                        ItemSysMessageListBindingImpl.sViewsWithIds));
    }

    private ItemSysMessageListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
                                          final Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Slots go up in the order 4, 1,
        // 5, 3, 2, that is iv_img, tv_title, tv_date, tv_content, v_dot.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (View) bindings[2]
        );
        mboundView0 =
                (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; it is called only after the lock above is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
