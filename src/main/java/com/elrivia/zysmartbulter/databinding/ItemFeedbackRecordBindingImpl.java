/*
 * Binds a FeedbackRecordBean to a feedback-list row: avatar, content, contact, date, type, reply
 * text and up to three attachment thumbnails. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes a
 * snapshot of the mask, clears it, reads only the getters whose bit groups are set, and pushes the
 * values to views through ImageUtil and FormatUtil. The record is observed as local field 0 and
 * the first three list items as local fields 3, 2 and 1, so a change inside one attachment reloads
 * only its own thumbnail.
 */
package com.elrivia.zysmartbulter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean;
import com.elrivia.zysmartbulter.net.bean.FileInfoBean;
import com.elrivia.zysmartbulter.util.FormatUtil;
import com.elrivia.zysmartbulter.util.ImageUtil;
import com.elrivia.zysmartbulter.util.ResProvider;

import java.util.List;

public class ItemFeedbackRecordBindingImpl extends ItemFeedbackRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_images has no binding expression, so it is registered here by id to receive slot 10
        // of the bindings array.
        sViewsWithIds.put(R.id.ll_images, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ItemFeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-element array, slots 0 to 10, which
        // the private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local-field slots, 0 to 3, that updateRegistration
        // uses: the record plus three attachments.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clearing each tag removes the marker that the binding layout placed on the view, once
        // mapBindings has used it to find the view.
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContact.setTag(null);
        this.tvDate.setTag(null);
        this.tvType.setTag(null);
        this.tvReply.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-refresh bit, and every view mask in executeBindings contains
                // it, so this one bit redraws the whole row.
                mDirtyFlags = 0x8000L;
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
        // Returns false for any id other than 6 or 17, so a caller can tell that this layout does
        // not declare that variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setFeedbackRecord((FeedbackRecordBean) variable);
        }
        else if (17 == variableId) {
            setFormatUtil((FormatUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackRecord(FeedbackRecordBean FeedbackRecord) {
        // Moves the local-field-0 observer from the old record to the new one, so the new record's
        // property changes reach onChangeFeedbackRecord. Bit 0x1 is part of every record-derived
        // mask, so swapping the record refreshes all views.
        updateRegistration(0, FeedbackRecord);
        this.mFeedbackRecord = FeedbackRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFormatUtil(FormatUtil FormatUtil) {
        this.mFormatter = FormatUtil;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackRecord((FeedbackRecordBean) object, fieldId);
            case 1 :
                return onChangeFileInfo1((FileInfoBean) object, fieldId);
            case 2 :
                return onChangeFileInfo2((FileInfoBean) object, fieldId);
            case 3 :
                return onChangeFileInfo3((FileInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackRecord(FeedbackRecordBean FeedbackRecord, int fieldId) {
        // Field id 0 means all properties changed and sets the whole-record bit. Each other id
        // sets one bit, and that bit appears in a single view mask: 0x20 only in the avatar mask
        // 0x8021, 0x40 content, 0x80 the attachment list, 0x100 contact, 0x200 type, 0x400 date
        // and 0x800 reply.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileInfo3(FileInfoBean FileInfo3, int fieldId) {
        // The bean in slot 3 is list element 0, so both of its bits, 0x8 and 0x4000, appear only
        // in ivImage1's mask 0xc089.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileInfo2(FileInfoBean FileInfo2, int fieldId) {
        // The bean in slot 2 is list element 1, so its bits 0x4 and 0x2000 appear only in
        // ivImage2's mask 0xa085.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileInfo1(FileInfoBean FileInfo1, int fieldId) {
        // The bean in slot 1 is list element 2, so its bits 0x2 and 0x1000 appear only in
        // ivImage3's mask 0x9083.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives during binding
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackRecordBean feedbackRecord = mFeedbackRecord;
        // The format id is only needed when tvDate is rewritten; otherwise it stays 0 and goes
        // unused.
        int dateFormat = (dirtyFlags & 0x8401L) != 0L ? R.string.format_feedback_date : 0;
        String feedbackTypeText;
        List<FileInfoBean> fileInfos;
        boolean fileInfosNull;
        String thirdFilePath;
        String secondFilePath;
        String firstFilePath;
        String replyContent;
        String createDate;
        String telephone;
        boolean replyContentNull;
        String userAvatar;
        String contentInfo;

        // This mask covers every bit the setters and callbacks can set. When none is set, every
        // value below falls back to null or false.
        if ((dirtyFlags & 0xffefL) != 0) {
            // safeUnbox turns a null record or a null type into 0 before the ResProvider lookup.
            feedbackTypeText = (dirtyFlags & 0x8201L) != 0L
                    ? ResProvider.getFeedbackType(ViewDataBinding.safeUnbox(feedbackRecord != null ? feedbackRecord.getFeedbackType() : null))
                    : null;
            telephone = (dirtyFlags & 0x8101L) != 0L && feedbackRecord != null ? feedbackRecord.getTelephone() : null;
            if ((dirtyFlags & 0xf08fL) != 0) {
                fileInfos = (feedbackRecord != null) ? feedbackRecord.getFileInfos() : null;
                // Whether the list is null decides which size checks run further down.
                long visibilityFlags = dirtyFlags & 0x8081L;
                if (visibilityFlags != 0L) {
                    fileInfosNull = fileInfos == null;
                    if (visibilityFlags != 0L) {
                        // Branch bits above 0xffff are only read later in this method and never
                        // reach mDirtyFlags. A non-null list sets 0x10140000, whose parts 0x40000,
                        // 0x100000 and 0x10000000 enable the three size checks.
                        dirtyFlags |= fileInfosNull ? 0x20280000L : 0x10140000L;
                    }
                } else {
                    fileInfosNull = false;
                }
                // getFromList returns null when the list is shorter than the index. For example,
                // with a 2-element list, index 2 yields null, updateRegistration(1, null) drops
                // the slot-1 observer, and thirdFilePath is null. A non-null item gets an
                // observer, so a later change to it reaches onChangeFileInfo1.
                if ((dirtyFlags & 0x9083L) != 0L) {
                    // third attachment, registered as local field 1
                    FileInfoBean fileInfo1 = fileInfos != null ? ViewDataBinding.getFromList(fileInfos, 2) : null;
                    updateRegistration(1, fileInfo1);
                    thirdFilePath = (fileInfo1 != null) ? fileInfo1.getFilePath() : null;
                } else {
                    thirdFilePath = null;
                }
                if ((dirtyFlags & 0xa085L) != 0L) {
                    // second attachment, registered as local field 2
                    FileInfoBean fileInfo2 = fileInfos != null ? ViewDataBinding.getFromList(fileInfos, 1) : null;
                    updateRegistration(2, fileInfo2);
                    secondFilePath = (fileInfo2 != null) ? fileInfo2.getFilePath() : null;
                } else {
                    secondFilePath = null;
                }
                if ((dirtyFlags & 0xc089L) != 0L) {
                    // first attachment, registered as local field 3
                    FileInfoBean fileInfo3 = fileInfos != null ? ViewDataBinding.getFromList(fileInfos, 0) : null;
                    updateRegistration(3, fileInfo3);
                    firstFilePath = (fileInfo3 != null) ? fileInfo3.getFilePath() : null;
                } else {
                    firstFilePath = null;
                }
            }
            else {
                secondFilePath = null;
                firstFilePath = null;
                fileInfos = null;
                thirdFilePath = null;
                fileInfosNull = false;
            }
            long replyFlags = dirtyFlags & 0x8801L;
            if (replyFlags != 0L) {
                replyContent = (feedbackRecord != null) ? feedbackRecord.getReplyContent() : null;
                replyContentNull = replyContent == null;
                if (replyFlags != 0L) {
                    // A null reply sets 0x82000000. A non-null reply sets 0x41000000, whose
                    // 0x1000000 part enables the emptiness test below.
                    dirtyFlags |= replyContentNull ? 2181038080L : 1090519040L;
                }
            } else {
                replyContent = null;
                replyContentNull = false;
            }
            contentInfo = (dirtyFlags & 0x8041L) != 0L && feedbackRecord != null ? feedbackRecord.getContentInfo() : null;
            userAvatar = (dirtyFlags & 0x8021L) != 0L && feedbackRecord != null ? feedbackRecord.getUserAvatar() : null;
            // A null record or a null create time unboxes to 0 before FormatUtil.formatDate.
            createDate = (dirtyFlags & 0x8401L) != 0L
                    ? FormatUtil.formatDate(ViewDataBinding.safeUnbox(feedbackRecord != null ? feedbackRecord.getCreateTime() : null)) : null;
        }
        else {
            createDate = null;
            secondFilePath = null;
            firstFilePath = null;
            feedbackTypeText = null;
            fileInfos = null;
            thirdFilePath = null;
            telephone = null;
            contentInfo = null;
            replyContent = null;
            userAvatar = null;
            replyContentNull = false;
            fileInfosNull = false;
        }
        int typeFormat = (dirtyFlags & 0x8201L) != 0L ? R.string.format_feedback_type : 0;
        int contactFormat = (dirtyFlags & 0x8101L) != 0L ? R.string.format_feedback_contact : 0;
        // This test only runs on the non-null-reply path, so replyContent is not null here unless
        // that bit is absent.
        boolean replyContentEmpty = (dirtyFlags & 0x1000000L) != 0L && (replyContent == null || replyContent.length() == 0);
        // A null reply is shown as an empty string instead of null.
        String replyText = (dirtyFlags & 0x8801L) != 0L ? (replyContentNull ? "" : replyContent) : null;
        boolean showFirst;
        boolean showSecond;
        boolean showThird;
        // The size checks show a thumbnail per existing item. For example, a 2-element list gives
        // showFirst and showSecond true and showThird false, so ivImage3 becomes GONE.
        if ((dirtyFlags & 0x10140000L) != 0L) {
            int size = fileInfos != null ? fileInfos.size() : 0;
            showFirst = (dirtyFlags & 0x40000L) != 0L && size > 0;
            showSecond = (dirtyFlags & 0x100000L) != 0L && size > 1;
            showThird = (dirtyFlags & 0x10000000L) != 0L && size > 2;
        } else {
            showThird = false;
            showFirst = false;
            showSecond = false;
        }
        long visibilityFlags = dirtyFlags & 0x8081L;
        int firstVisibility;
        int thirdVisibility;
        int secondVisibility;
        if (visibilityFlags != 0L) {
            if (fileInfosNull) {
                showFirst = true;
            }
            if (fileInfosNull) {
                showSecond = true;
            }
            if (fileInfosNull) {
                showThird = true;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showFirst ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x8081L) != 0L) {
                dirtyFlags |= showSecond ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x8081L) != 0L) {
                dirtyFlags |= showThird ? 8589934592L : 4294967296L;
            }
            firstVisibility = showFirst ? View.VISIBLE : View.GONE;
            thirdVisibility = showThird ? View.VISIBLE : View.GONE;
            secondVisibility = showSecond ? View.VISIBLE : View.GONE;
        } else {
            thirdVisibility = 0;
            firstVisibility = 0;
            secondVisibility = 0;
        }
        long replyFlags = dirtyFlags & 0x8801L;
        int replyVisibility;
        if (replyFlags != 0L) {
            // A null reply counts as empty. For example, a null or "" reply gives GONE, while "ok"
            // gives VISIBLE.
            if (replyContentNull) {
                replyContentEmpty = true;
            }
            if (replyFlags != 0L) {
                dirtyFlags |= replyContentEmpty ? 134217728L : 67108864L;
            }
            replyVisibility = replyContentEmpty ? View.GONE : View.VISIBLE;
        } else {
            replyVisibility = 0;
        }
        // Each view is touched only when its mask matches. A record swap (0x1) updates everything,
        // while a path change in list element 0 (0x4000) reloads only ivImage1.
        if ((dirtyFlags & 0xc089L) != 0) {
            ImageUtil.loadNormalImage(this.ivImage1, firstFilePath);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.ivImage1.setVisibility(firstVisibility);
            this.ivImage2.setVisibility(secondVisibility);
            this.ivImage3.setVisibility(thirdVisibility);
        }
        if ((dirtyFlags & 0xa085L) != 0) {
            ImageUtil.loadNormalImage(this.ivImage2, secondFilePath);
        }
        if ((dirtyFlags & 0x9083L) != 0) {
            ImageUtil.loadNormalImage(this.ivImage3, thirdFilePath);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ImageUtil.loadHeadIcon(this.ivAvatar, userAvatar);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            FormatUtil.formatText(this.tvContact, contactFormat, telephone);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            FormatUtil.formatText(this.tvDate, dateFormat, createDate);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            FormatUtil.formatText(this.tvType, typeFormat, feedbackTypeText);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // The text is written before the visibility, and both use the same reply mask, so they
            // always change together.
            FormatUtil.reply(this.tvReply, replyText);
            this.tvReply.setVisibility(replyVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            FormatUtil.setText(this.tvContent, contentInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
