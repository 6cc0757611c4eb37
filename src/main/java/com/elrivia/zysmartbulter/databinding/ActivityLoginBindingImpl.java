/*
 * Binds the phoneLoginMode flag on the login screen to the visibility of two input rows and two
 * tab labels. mapBindings collects the layout's views into a 21-slot array; the constructor passes
 * the slots to the base class in its parameter order, binds the included logo layout and schedules
 * a first full bind. setPhoneLoginMode stores the flag, marks it dirty and requests a rebind.
 * executeBindings then takes the flags under a lock, unboxes the flag and sets the four
 * visibilities together.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 20 come from ids in this table. Slot 0 is the root, and slots 1 to 5 (the
        // password row, code row, both tabs and the logo include) are found by mapBindings without
        // entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.cb_pwd_visibility, 9);
        sViewsWithIds.put(R.id.et_ver_code, 10);
        sViewsWithIds.put(R.id.tv_get_ver_code, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.tv_register_account, 13);
        sViewsWithIds.put(R.id.v_ver_line, 14);
        sViewsWithIds.put(R.id.tv_forget_password, 15);
        sViewsWithIds.put(R.id.tv_fast_login, 16);
        sViewsWithIds.put(R.id.iv_wechat, 17);
        sViewsWithIds.put(R.id.iv_qq, 18);
        sViewsWithIds.put(R.id.iv_alipay, 19);
        sViewsWithIds.put(R.id.cb_agreement, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nullable because the include in slot 5 may not be found; it is then left null instead of
     * being bound.
     */
    @Nullable
    private final com.elrivia.zysmartbulter.databinding.MergeLoginLogoBinding layoutLogo;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold indices 0 through 20; the highest index used, 20 for cbAgreement, must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 1 becomes clPassword, 2 becomes clVerCode, 4 becomes
        // tvPhoneLoginTab and 3 becomes tvPasswordLoginTab, matching the superclass parameter
        // order and not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Only the views that executeBindings writes to, plus the root, have their binding tags
        // cleared.
        this.clPassword.setTag(null);
        this.clVerCode.setTag(null);
        this.layoutLogo = (bindings[5] != null) ? com.elrivia.zysmartbulter.databinding.MergeLoginLogoBinding.bind((android.view.View) bindings[5]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhoneLoginTab.setTag(null);
        this.tvPasswordLoginTab.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the four visibilities are set even if setPhoneLoginMode is
        // never called; a null flag then counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only the full-rebind bit, which executeBindings treats the
            // same way as a flag change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false and leaves the binding unchanged.
        if (20 == variableId) {
            setPhoneLoginMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneLoginMode(@Nullable java.lang.Boolean PhoneLoginMode) {
        // The field is written before the dirty bit is set, so the pending bind sees the new
        // value.
        this.mPhoneLoginMode = PhoneLoginMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of phoneLoginMode, as used in setVariable
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean phoneLoginMode = mPhoneLoginMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode = false;
        boolean notPhoneLoginMode = false;
        int visibleInPhoneLoginMode = 0;
        int visibleOutsidePhoneLoginMode = 0;

        // 0x3 matches either the flag bit or the full-rebind bit; after construction the flags are
        // 0x2, so this branch runs on the first bind.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null flag skips the unbox, so the boolean keeps its false default.
            if (phoneLoginMode != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(phoneLoginMode)
                androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode = androidx.databinding.ViewDataBinding.safeUnbox(phoneLoginMode);
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // INVISIBLE, not GONE, so hidden views keep their space in the layout. For example,
            // true makes clPassword and tvPasswordLoginTab visible.
            visibleInPhoneLoginMode = ((androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


            // read !androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode
            notPhoneLoginMode = !androidxDatabindingViewDataBindingSafeUnboxPhoneLoginMode;
            if((dirtyFlags & 0x3L) != 0) {
                if(notPhoneLoginMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // The opposite of the value above: with true, clVerCode and tvPhoneLoginTab become
            // INVISIBLE; with false or null, they become VISIBLE while the other pair is hidden.
            visibleOutsidePhoneLoginMode = ((notPhoneLoginMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four views are always set together, so each pair is visible exactly when the
            // other pair is hidden.
            this.clPassword.setVisibility(visibleInPhoneLoginMode);
            this.clVerCode.setVisibility(visibleOutsidePhoneLoginMode);
            this.tvPhoneLoginTab.setVisibility(visibleOutsidePhoneLoginMode);
            this.tvPasswordLoginTab.setVisibility(visibleInPhoneLoginMode);
        }
    }
    // bit 0: phoneLoginMode changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
