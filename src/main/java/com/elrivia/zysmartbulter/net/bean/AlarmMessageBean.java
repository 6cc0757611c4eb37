/*
 * Holds one alarm message as an observable, serializable bean and presents it through the IMessage
 * methods. Those methods map onto its own fields: getMessageId returns id, getTitle returns
 * instruction and getTimeStamp returns createTime, while isSystemMessage is fixed to false. Four
 * setters (createTime, deviceName, fileInfo and instruction) send a data-binding change
 * notification after storing their value, so bound views re-read the getter. The other setters
 * only store the value. markAsRead and setReadStatus both write the readStatus field.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * Description : 警报消息
 */
public class AlarmMessageBean extends BaseObservable implements Serializable, IMessage {
    /**
     * Primitive, so it reads as 0 when the JSON or caller never sets it. Only the value 1 makes
     * isDeviceShareMessage return true.
     */
    private int newsType;
    private Integer alarmPromptDuration;
    private String code;
    private Long createTime;
    private String deviceId;
    private String deviceName;
    private String deviceTypeName;
    private String id;
    private String instruction;
    /**
     * Boxed, so it stays null until a setter or markAsRead writes it.
     */
    private Integer readStatus;
    private Integer solve;
    private FileInfoBean fileInfo;
    private String content;

    /**
     * 是否为设备共享消息
     */
    public boolean isDeviceShareMessage() {
        return newsType == 1;
    }

    public Integer getAlarmPromptDuration() {
        return alarmPromptDuration;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    @Bindable
    public FileInfoBean getFileInfo() {
        return fileInfo;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public String getInstruction() {
        return instruction;
    }

    @Override
    public String getMessageId() {
        // Returns the same field as getId, so changing the id through setId also changes the
        // message id.
        return id;
    }

    public int getNewsType() {
        return newsType;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public Integer getSolve() {
        return solve;
    }

    @Override
    public Long getTimeStamp() {
        // The message time is the creation time, so a message without createTime gives a null
        // timestamp.
        return createTime;
    }

    @Override
    public String getTitle() {
        // The title is the instruction text, so setInstruction also changes what getTitle returns.
        return instruction;
    }

    @Override
    public boolean isSystemMessage() {
        return false;
    }

    @Override
    public void markAsRead() {
        // Only changes the local field, to 1, and sends no binding notification, because
        // getReadStatus is not a bindable property.
        this.readStatus = 1;
    }

    public void setAlarmPromptDuration(Integer alarmPromptDuration) {
        this.alarmPromptDuration = alarmPromptDuration;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        // Notifies after the field is stored, so listeners that re-read the bound getter already
        // see the new value.
        notifyPropertyChanged(4);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(7);
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setFileInfo(FileInfoBean fileInfo) {
        this.fileInfo = fileInfo;
        notifyPropertyChanged(13);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
        notifyPropertyChanged(19);
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public void setSolve(Integer solve) {
        this.solve = solve;
    }

    @Override
    public String toString() {
        // newsType, content and fileInfo are not written into this text.
        return "AlarmMessageBean{" +
                "alarmPromptDuration=" + alarmPromptDuration +
                ", code='" + code + '\'' +
                ", createTime=" + createTime +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceTypeName='" + deviceTypeName + '\'' +
                ", id='" + id + '\'' +
                ", instruction='" + instruction + '\'' +
                ", readStatus=" + readStatus +
                ", solve=" + solve +
                '}';
    }
}
