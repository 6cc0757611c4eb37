/*
 * Binds a HelpCenterDetailBean to the help-center detail screen. mapBindings gathers the layout's
 * views into a five-slot array, which the private constructor hands to the base class, and it then
 * schedules a first full bind. setHelpCenterDetail stores the bean, sets a dirty bit and asks for
 * a rebind. executeBindings later takes and clears the dirty flags under a lock, reads the title
 * and create time, and passes them to FormatUtil for the two text views. mDirtyFlags is the only
 * state shared across threads, and every read or write of it holds the instance lock.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public class ActivityHelpCenterDetailBindingImpl extends ActivityHelpCenterDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: the nav bar goes to 3 and the web view to 4. Slot 0 is the
        // root, and slots 1 and 2 are the title and create-time views that mapBindings finds
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_toolbar_tb, 3);
        sViewsWithIds.put(R.id.web_wv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHelpCenterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must cover the highest slot used, which is 4; a smaller count would leave
        // the web view or nav bar out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHelpCenterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 3 is empty, layoutNavBar is passed as null rather than bound.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? LayoutNavBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // tags after setup.
        this.rootLayout.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first bind, so the text views are filled even if setHelpCenterDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with the full-rebind bit and drops any pending bean bit, since a
            // full rebind covers it anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (6 == variableId) {
            setHelpCenterDetail((com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpCenterDetail(@Nullable com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean HelpCenterDetail) {
        // The field is written before the dirty bit is set, so a bind triggered by that bit reads
        // the new bean.
        this.mHelpCenterDetail = HelpCenterDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of helpCenterDetail, as used in setVariable
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (its local field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this bind
        // sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpCenterDetailTitle = null;
        long helpCenterDetailCreateTime = 0;
        com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean helpCenterDetail = mHelpCenterDetail;
        java.lang.Long helpCenterDetailCreateTimeJavaLangObjectNull = null;

        // 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so
        // the views are filled on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (helpCenterDetail != null) {
                    // read helpCenterDetail.title
                    helpCenterDetailTitle = helpCenterDetail.getTitle();
                    // read helpCenterDetail.createTime
                    helpCenterDetailCreateTimeJavaLangObjectNull = helpCenterDetail.getCreateTime();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(helpCenterDetail.createTime)
                helpCenterDetailCreateTime = androidx.databinding.ViewDataBinding.safeUnbox(helpCenterDetailCreateTimeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters run on every dirty pass, including when the bean is null; the title
            // then goes to FormatUtil as null.
            com.elrivia.zysmartbulter.util.FormatUtil.formatDate(this.tvCreateTime, helpCenterDetailCreateTime);
            com.elrivia.zysmartbulter.util.FormatUtil.setText(this.tvTitle, helpCenterDetailTitle);
        }
    }
    // bit 0: helpCenterDetail changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
