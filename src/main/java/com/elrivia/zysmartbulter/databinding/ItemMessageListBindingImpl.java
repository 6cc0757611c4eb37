/*
 * Binds an AlarmMessageBean to a message-list card: device name, instruction, formatted creation
 * time, an unread dot, and an icon loaded from the message's FileInfoBean. Local field 1 observes
 * the message and local field 0 observes its current FileInfoBean. Property callbacks set dirty
 * bits, and executeBindings copies and clears the mask, then updates only the views whose bits are
 * set. Bit 0x40 is the full-refresh bit and is part of every view mask.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean;
import com.elrivia.zysmartbulter.net.bean.FileInfoBean;
import com.elrivia.zysmartbulter.util.FormatUtil;
import com.elrivia.zysmartbulter.util.ImageUtil;

public class ItemMessageListBindingImpl extends ItemMessageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout is reached through binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    private final CardView mboundView0;

    public ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the CardView root and 1 to 5 are the icon, device name, unread dot,
        // instruction and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the nested FileInfoBean and 1 for the AlarmMessageBean.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.instructionText.setTag(null);
        this.timeText.setTag(null);
        this.tvDeviceName.setTag(null);
        this.unreadDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every view mask, so this one bit refreshes the whole card.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setAlarmMessage((AlarmMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmMessage(AlarmMessageBean AlarmMessage) {
        // Moves the slot-1 observer to the new message. Bit 0x2 is in every message-derived mask,
        // so a new message redraws all views.
        updateRegistration(1, AlarmMessage);
        this.mAlarmMessage = AlarmMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFileInfo((FileInfoBean) object, fieldId);
            case 1 :
                return onChangeAlarmMessage((AlarmMessageBean) object, fieldId);
        }
        return false;
    }
    /**
     * Both bits set here, 0x1 and 0x4, appear only in the icon mask 0x47, so file-info changes
     * reload just the icon.
     */
    private boolean onChangeFileInfo(FileInfoBean FileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed and sets the whole-message bit 0x2. The other ids
     * each feed one view: 0x1 the icon (0x47), 0x8 the device name (0x4a), 0x10 the instruction
     * (0x52) and 0x20 the time (0x62).
     */
    private boolean onChangeAlarmMessage(AlarmMessageBean AlarmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during binding set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmMessageBean alarmMessage = mAlarmMessage;
        boolean hasFileInfo = false;
        int unreadDotVisibility;
        FileInfoBean fileInfo;
        String instruction;
        long createTime;
        String deviceName;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                // A null message or a null create time unboxes to 0L, which is then passed to
                // formatDateFull.
                createTime = ViewDataBinding.safeUnbox(alarmMessage != null ? alarmMessage.getCreateTime() : null);
            }
            else {
                createTime = 0L;
            }
            long readStatusFlags = dirtyFlags & 0x42L;
            if (readStatusFlags != 0) {
                // A null read status unboxes to 0 and counts as unread. For example, null or 0
                // makes the dot VISIBLE, while 1 makes it GONE.
                boolean unread = ViewDataBinding.safeUnbox(alarmMessage != null ? alarmMessage.getReadStatus() : null) == 0;
                if (readStatusFlags != 0) {
                    dirtyFlags |= unread ? 1024L : 512L;
                }
                unreadDotVisibility = unread ? View.VISIBLE : View.GONE;
            }
            else {
                unreadDotVisibility = 0;
            }
            long fileInfoFlags = dirtyFlags & 0x47L;
            if (fileInfoFlags != 0) {
                fileInfo = (alarmMessage != null) ? alarmMessage.getFileInfo() : null;
                // Re-points slot 0 at the message's current FileInfoBean, or drops it on null, so
                // later changes to that object reach onChangeFileInfo.
                updateRegistration(0, fileInfo);
                if (fileInfo != null) {
                    hasFileInfo = true;
                }
                if (fileInfoFlags != 0) {
                    if (hasFileInfo) {
                            // 0x100 marks a non-null file info and is the only condition under
                            // which the path is read below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                fileInfo = null;
            }
            if ((dirtyFlags & 0x4aL) != 0 && alarmMessage != null) {
                deviceName = alarmMessage.getDeviceName();
            }
            else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x52L) != 0 && alarmMessage != null) {
                instruction = alarmMessage.getInstruction();
            }
            else {
                instruction = null;
            }
        }
        else {
            createTime = 0L;
            unreadDotVisibility = 0;
            instruction = null;
            fileInfo = null;
            deviceName = null;
        }
        String filePath = (dirtyFlags & 0x100L) != 0 && fileInfo != null ? fileInfo.getFilePath() : null;
        long fileInfoFlags = dirtyFlags & 0x47L;
        // Forces a null path whenever the file info was not re-read or is absent, so a stale path
        // is never reused.
        if (fileInfoFlags == 0 || !hasFileInfo) {
            filePath = null;
        }
        // The icon is reloaded when the message, its file-info reference or that file info's own
        // properties change.
        if (fileInfoFlags != 0) {
            ImageUtil.loadNormalImage(this.icon, filePath);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            FormatUtil.setText(this.instructionText, instruction);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            FormatUtil.formatDateFull(this.timeText, createTime);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            FormatUtil.setText(this.tvDeviceName, deviceName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.unreadDot.setVisibility(unreadDotVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
