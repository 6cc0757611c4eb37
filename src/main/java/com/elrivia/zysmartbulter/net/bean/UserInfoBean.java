/*
 * Holds a user's profile as an observable data-binding model; the setters for birth date, head
 * icon path and formatted sex call notifyPropertyChanged so bound views refresh, while the other
 * setters only store. The sex label is derived from the sex code: setSex stores the code, then
 * setFormatSex recomputes the label and raises its notification. The nested FilePathBean announces
 * only its own path change, so setFilePath on this object raises no notification.
 */
package com.elrivia.zysmartbulter.net.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.elrivia.zysmartbulter.App;
import com.elrivia.zysmartbulter.R;

public class UserInfoBean extends BaseObservable {

    private String aliyunToken;

    private String birthDate;

    private FilePathBean filePath;

    private String nickName;

    private String sex;

    private String userId;

    private String userMobileDense;

    /**
     * Last computed label; it is null until getFormatSex, setFormatSex or setSex runs, and
     * toString prints it as null before then.
     */
    private String formatSex;
    private String headIconPath;

    public UserInfoBean() {
    }

    public String getAliyunToken() {
        return aliyunToken;
    }

    @Bindable
    public String getBirthDate() {
        // Null is mapped to an empty string so bound text views never receive null; a stored
        // value, even an empty one, is returned unchanged.
        return birthDate==null?"":birthDate;
    }

    public FilePathBean getFilePath() {
        return filePath;
    }

    @Bindable
    public String getFormatSex() {
        // Any value other than exactly "M" maps to the female string, including null and lowercase
        // "m", because TextUtils.equals accepts null and compares case-sensitively. The getter
        // also overwrites the cached field as a side effect.
        return formatSex = TextUtils.equals("M", this.sex) ? App.getInstance().getString(R.string.male) : App.getInstance().getString(R.string.female);
    }

    @Bindable
    public String getHeadIconPath() {
        return headIconPath;
    }

    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobileDense() {
        return userMobileDense;
    }

    public void setAliyunToken(String aliyunToken) {
        this.aliyunToken = aliyunToken;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        // Observers of the property with this fixed id are asked to re-read their bound value once
        // the new date is stored.
        notifyPropertyChanged(2);
    }

    public void setFilePath(FilePathBean filePath) {
        this.filePath = filePath;
    }

    public void setFormatSex(String formatSex) {
        // 参数不使用，由 sex 重新计算
        this.formatSex = getFormatSex();
        notifyPropertyChanged(16);



    }

    public void setHeadIconPath(String headIconPath) {
        this.headIconPath = headIconPath;
        notifyPropertyChanged(18);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
        // The code must be stored before this call, since the label is recomputed from this.sex.
        // For example, setSex("M") yields the male label, while setSex("F") or setSex(null) yields
        // the female one.
        setFormatSex(this.sex);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobileDense(String userMobileDense) {
        this.userMobileDense = userMobileDense;
    }

    @Override
    public String toString() {
        // The token is left out of the output.
        return "UserInfoBean{" +
                "birthDate='" + birthDate + '\'' +
                ", filePath=" + filePath +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", userId='" + userId + '\'' +
                ", userMobileDense='" + userMobileDense + '\'' +
                ", formatSex='" + formatSex + '\'' +
                ", headIconPath='" + headIconPath + '\'' +
                '}';
    }

    public static class FilePathBean extends BaseObservable {
        private String fileExplainName;
        private String fileId;
        private String filePath;
        public FilePathBean() {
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
            notifyPropertyChanged(15);
        }

        @Override
        public String toString() {
            return "FilePathBean{" +
                    "fileExplainName='" + fileExplainName + '\'' +
                    ", fileId='" + fileId + '\'' +
                    ", filePath='" + filePath + '\'' +
                    '}';
        }
    }


}
