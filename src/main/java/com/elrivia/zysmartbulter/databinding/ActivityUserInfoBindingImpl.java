/*
 * Keeps the signature and userInfo variables in sync with the user-info screen in both directions.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and pushes just the affected values into the views.
 * userInfo and its nested file-path bean are observed as local fields 0 and 1, so their property
 * changes flow through onFieldChange into the same bits. Three inverse listeners, attached on a
 * full refresh, copy text from the views back into the variables.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    /**
     * No include table is used; the toolbar is mapped by id at slot 7 and bound by hand in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: slots 7 to 15 are
        // these id-only views, slot 0 is the root and slots 1 to 6 are the views bound to
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_toolbar_tb, 7);
        sViewsWithIds.put(R.id.cl_head_icon, 8);
        sViewsWithIds.put(R.id.user_id_cl, 9);
        sViewsWithIds.put(R.id.msg_push_id_cl, 10);
        sViewsWithIds.put(R.id.cl_nickname, 11);
        sViewsWithIds.put(R.id.tv_user_name_label, 12);
        sViewsWithIds.put(R.id.cl_gender, 13);
        sViewsWithIds.put(R.id.cl_birthday, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Reading the current text and calling setSignature marks bit 0x4, so the typed value is
     * stored and a rebind is queued.
     */
    private InverseBindingListener signatureListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the signature variable
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSignature);
            setSignature(callbackArg_0);
        }
    };
    private InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back via userInfo.setNickName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.elrivia.zysmartbulter.net.bean.UserInfoBean userInfo = ActivityUserInfoBindingImpl.this.userInfo;


            // With no userInfo set, the typed nickname is dropped and nothing is written back.
            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {


                // userInfo.setNickName((java.lang.String) callbackArg_0)
                userInfo.setNickName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener userIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back via userInfo.setUserId
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvUserId);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.elrivia.zysmartbulter.net.bean.UserInfoBean userInfo = ActivityUserInfoBindingImpl.this.userInfo;


            // Same null guard as the nickname listener: a null userInfo leaves the edited user id
            // unstored.
            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {


                // userInfo.setUserId((java.lang.String) callbackArg_0)
                userInfo.setUserId(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two objects registered at slots 0 and 1;
        // each cast picks that field's array slot, for example btnSave from slot 15 via
        // sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , bindings[7] != null ? LayoutNavBarBinding.bind((View) bindings[7]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings relied on, leaving them free; setRootTag then attaches
        // this binding to the root view.
        this.ivHeadIcon.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvSignature.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvGender.setTag(null);
        this.etNickname.setTag(null);
        this.tvUserId.setTag(null);
        setRootTag(root);
        // Starts with bit 0x40 set, so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask executeBindings tests, so
                // each view gets rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 38 are the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (21 == variableId) {
            setSignature((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setUserInfo((com.elrivia.zysmartbulter.net.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignature(@Nullable java.lang.String Signature) {
        this.signature = Signature;
        synchronized(this) {
            // Bit 0x4 appears only in the 0x44 test, so a new signature rewrites tvSignature and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.elrivia.zysmartbulter.net.bean.UserInfoBean UserInfo) {
        // Registers the new bean as local field 0 before storing it, replacing any earlier
        // registration, so its later property changes reach onFieldChange.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is in the 0x41, 0x49, 0x51 and 0x63 tests, so a new bean refreshes user id,
            // nickname, gender, birth date and head icon together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the bean and 1 for its
        // file-path bean; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.elrivia.zysmartbulter.net.bean.UserInfoBean) object, fieldId);
            case 1 :
                return onChangeFilePath((com.elrivia.zysmartbulter.net.bean.UserInfoBean.FilePathBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.elrivia.zysmartbulter.net.bean.UserInfoBean UserInfo, int fieldId) {
        // Field id 0 means the whole bean changed and is treated like a new userInfo; ids 16 and 2
        // set the narrower bits 0x8 and 0x10, which gate only the gender and birth-date text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilePath(com.elrivia.zysmartbulter.net.bean.UserInfoBean.FilePathBean FilePath, int fieldId) {
        // Example: field id 15 sets 0x20, which only the 0x63 test includes, so only the head icon
        // is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUserId = null;
        java.lang.String userInfoFormatSex = null;
        com.elrivia.zysmartbulter.net.bean.UserInfoBean.FilePathBean userInfoFilePath = null;
        java.lang.String userInfoNickName = null;
        com.elrivia.zysmartbulter.net.bean.UserInfoBean userInfo = this.userInfo;
        java.lang.String userInfoBirthDate = null;
        java.lang.String userInfoFilePathFilePath = null;
        java.lang.String signature = this.signature;

        // 0x7b covers every bit tied to userInfo or its file path but not 0x4, so a signature-only
        // change skips all bean reads.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                if (userInfo != null) {
                    // read userInfo.getFormatSex()
                    userInfoFormatSex = userInfo.getFormatSex();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (userInfo != null) {
                    // read userInfo.getBirthDate()
                    userInfoBirthDate = userInfo.getBirthDate();
                }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                // Reading the file path here lets updateRegistration follow the current nested
                // bean, or drop the observation when the bean or its path is null.
                if (userInfo != null) {
                    // read userInfo.getFilePath()
                    userInfoFilePath = userInfo.getFilePath();
                }
                // observe the nested file path bean so the head icon follows its changes
                updateRegistration(1, userInfoFilePath);

                if (userInfoFilePath != null) {
                    // read userInfo.getFilePath().getFilePath()
                    userInfoFilePathFilePath = userInfoFilePath.getFilePath();
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (userInfo != null) {
                    // read userInfo.getUserId()
                    userInfoUserId = userInfo.getUserId();

                    // read userInfo.getNickName()
                    userInfoNickName = userInfo.getNickName();
                }
            }
        }
            // These values stay null when userInfo or its file path is null, and the setters below
            // then receive null.
            if ((dirtyFlags & 0x63L) != 0) {
                    com.elrivia.zysmartbulter.util.ImageUtil.loadHeadIcon(this.ivHeadIcon, userInfoFilePathFilePath);
            }
            if ((dirtyFlags & 0x44L) != 0) {
                    com.elrivia.zysmartbulter.util.FormatUtil.setText(this.tvSignature, signature);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // The watchers are installed only on the full-refresh bit, so this happens once
                // per invalidateAll rather than on every rebind.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSignature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signatureListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userIdListener);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    com.elrivia.zysmartbulter.util.FormatUtil.setText(this.tvBirthday, userInfoBirthDate);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    com.elrivia.zysmartbulter.util.FormatUtil.setText(this.tvGender, userInfoFormatSex);
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    // Nickname and user id share the 0x41 mask, so they always refresh together;
                    // for example 0x1 from setUserInfo rewrites both.
                    com.elrivia.zysmartbulter.util.FormatUtil.setText(this.etNickname, userInfoNickName);
                    com.elrivia.zysmartbulter.util.FormatUtil.setText(this.tvUserId, userInfoUserId);
            }
    }
    /**
     * Pending-change bits that executeBindings reads and clears; while nonzero, hasPendingBindings
     * returns true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
