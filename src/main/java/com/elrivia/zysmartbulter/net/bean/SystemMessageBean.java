/*
 * Represents a system notice and is the IMessage implementation that reports itself as a system
 * message. The IMessage methods map onto its own fields: content to newsContent, title to
 * newsTitle, message id to id, timestamp to createTime, and markAsRead sets flag to 0. The news
 * text setters and setCreateTime notify data binding; the flag, fileInfo and newsType setters do
 * not. Its nested FileInfoBean shadows the package's top-level FileInfoBean inside this class, so
 * the fileInfo field uses the nested, non-observable type.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class SystemMessageBean extends BaseObservable implements Serializable, IMessage {

    private Long createTime;
    private FileInfoBean fileInfo;
    private Integer flag;
    private String id;
    private String newsContent;
    private String newsSketch;
    private String newsTitle;

    private Integer newsType;

    @Override
    public String getContent() {
        return newsContent;
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public FileInfoBean getFileInfo() {
        return fileInfo;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same id as getId.
     */
    @Override
    public String getMessageId() {
        return id;
    }

    @Bindable
    public String getNewsContent() {
        return newsContent;
    }

    @Bindable
    public String getNewsSketch() {
        return newsSketch;
    }

    @Bindable
    public String getNewsTitle() {
        return newsTitle;
    }

    public Integer getNewsType() {
        return newsType;
    }

    @Override
    public Long getTimeStamp() {
        return createTime;
    }

    @Override
    public String getTitle() {
        return newsTitle;
    }

    /**
     * Sets flag to 0 in this object only. It sends no change notification and makes no other call,
     * so bound views keep showing the old state until they rebind.
     */
    @Override
    public void markAsRead() {
        this.flag = 0;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        // data-binding id of the createTime property
        notifyPropertyChanged(4);
    }

    public void setFileInfo(FileInfoBean fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
        // data-binding id of the newsContent property
        notifyPropertyChanged(24);
    }

    public void setNewsSketch(String newsSketch) {
        this.newsSketch = newsSketch;
        // data-binding id of the newsSketch property
        notifyPropertyChanged(25);
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
        // data-binding id of the newsTitle property
        notifyPropertyChanged(26);
    }

    public void setNewsType(Integer newsType) {
        this.newsType = newsType;
    }

    /**
     * Leaves out newsType. fileInfo prints with the nested class's default identity text, since
     * that class defines no toString.
     */
    @Override
    public String toString() {
        return "SystemMessageBean{" +
                "createTime=" + createTime +
                ", fileInfo=" + fileInfo +
                ", flag=" + flag +
                ", id='" + id + '\'' +
                ", newsContent='" + newsContent + '\'' +
                ", newsSketch='" + newsSketch + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                '}';
    }

    /**
     * Always true for this class, so callers can branch on it without checking the concrete type.
     */
    @Override
    public boolean isSystemMessage() {
        return true;
    }

    /**
     * Nested holder with the same three fields as the top-level FileInfoBean but without data
     * binding. It is the type stored in fileInfo and is Serializable along with the message.
     */
    public static class FileInfoBean implements Serializable {

        private String fileExplainName;
        private String fileId;
        private String filePath;

        public String getFileExplainName() {
            return fileExplainName;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFileExplainName(String fileExplainName) {
            this.fileExplainName = fileExplainName;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
