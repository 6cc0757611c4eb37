/*
 * Wraps one stored file: its path, its id and an explanatory name. The path is the only bindable
 * part, and setting it refreshes every binding on the bean. newByPath gives a bean holding only a
 * path.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class FileInfoBean extends BaseObservable implements Serializable {

    private String fileExplainName;
    private String fileId;
    private String filePath;

    /**
     * Leaves fileId and fileExplainName null. The notification from setFilePath fires before any
     * observer can be attached to the new bean, so it has no effect at this point.
     */
    public static FileInfoBean newByPath(String filePath) {
        FileInfoBean fileInfoBean = new FileInfoBean();
        fileInfoBean.setFilePath(filePath);
        return fileInfoBean;
    }

    public String getFileExplainName() {
        return fileExplainName;
    }

    public String getFileId() {
        return fileId;
    }

    @Bindable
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
        // notifyChange signals that every property changed, not just filePath, so all bound views
        // of this bean re-read their values.
        notifyChange();
    }

    @Override
    public String toString() {
        return "FileInfosBean{" +
                "fileExplainName='" + fileExplainName + '\'' +
                ", fileId='" + fileId + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
