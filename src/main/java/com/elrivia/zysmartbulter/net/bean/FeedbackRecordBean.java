/*
 * Holds one feedback record: its text, type, creation time, attached files, contact telephone and
 * user avatar. Most getters are marked bindable, but no setter here sends a change notification,
 * so bound views pick up new values only when they rebind. The reply content property is stored in
 * the field named feedbackUser.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class FeedbackRecordBean extends BaseObservable {

    private String contentInfo;
    private Long createTime;
    private Integer feedbackType;
    private List<FileInfoBean> fileInfos;
    private String id;
    private String feedbackUser;
    private String telephone;
    private String userAvatar;

    @Bindable
    public String getContentInfo() {
        return contentInfo;
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    @Bindable
    public Integer getFeedbackType() {
        return feedbackType;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * record.
     */
    @Bindable
    public List<FileInfoBean> getFileInfos() {
        return fileInfos;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the feedbackUser field. setReplyContent writes the same field, and toString prints it
     * under the replyContent label.
     */
    @Bindable
    public String getReplyContent() {
        return feedbackUser;
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    @Bindable
    public String getUserAvatar() {
        return userAvatar;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFileInfos(List<FileInfoBean> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyContent(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Includes the attached file list through each FileInfoBean's toString.
     */
    @Override
    public String toString() {
        return "FeedbackRecordBean{" +
                "contentInfo='" + contentInfo + '\'' +
                ", createTime=" + createTime +
                ", feedbackType=" + feedbackType +
                ", fileInfos=" + fileInfos +
                ", id='" + id + '\'' +
                ", replyContent='" + feedbackUser + '\'' +
                ", telephone='" + telephone + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
