/*
 * Concrete data binding for the voice command record item, rooted in a CardView. Its public
 * constructor asks mapBindings for five slots: the root at 0 and the four TextViews at 1 to 4, as
 * listed in sViewsWithIds. It then casts the slots and hands them to ItemVoiceCmdRecordBinding. No
 * variables or observed fields exist, so mDirtyFlags is the only state: it is set by
 * invalidateAll, read by hasPendingBindings and zeroed by executeBindings.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public class ItemVoiceCmdRecordBindingImpl extends ItemVoiceCmdRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers are indices into the array from mapBindings: content_tv is 1,
        // execute_at_tv 2, create_at_tv 3 and button_tv 4.
        ItemVoiceCmdRecordBindingImpl.sViewsWithIds.put(R.id.content_tv, 1);
        ItemVoiceCmdRecordBindingImpl.sViewsWithIds.put(R.id.execute_at_tv, 2);
        ItemVoiceCmdRecordBindingImpl.sViewsWithIds.put(R.id.create_at_tv, 3);
        ItemVoiceCmdRecordBindingImpl.sViewsWithIds.put(R.id.button_tv, 4);
    }

    public ItemVoiceCmdRecordBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root,
                        5,
                        ItemVoiceCmdRecordBindingImpl.sIncludes,
                        ItemVoiceCmdRecordBindingImpl.sViewsWithIds));
    }

    private ItemVoiceCmdRecordBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                          @NonNull final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 4 becomes buttonTv, slot 1
        // contentTv, slot 3 createAtTv and slot 2 executeAtTv.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        mboundView0 =
                (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty right away, so the first rebind request runs executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-bits value of -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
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
