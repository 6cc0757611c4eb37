/*
 * Holds the newest device message: device id and name, device type name, an instruction text, a
 * code, read and solve statuses, an alarm prompt duration and an image file. makeMessage1 and
 * makeMessage2 split it into two display lines. The first names the device and its type; the
 * second gives the instruction.
 */
package com.elrivia.zysmartbulter.net.bean;

public class NewestMessageBean {

    private String code;
    private Long createTime;
    private String deviceId;
    private String deviceName;
    private String deviceTypeName;
    /**
     * Uses the package's top-level FileInfoBean, not the nested one in SystemMessageBean.
     */
    private FileInfoBean fileInfo;
    private String id;
    private String instruction;
    private Integer readStatus;
    private Integer solve;
    private Integer alarmPromptDuration;

    public Integer getAlarmPromptDuration() {
        return alarmPromptDuration;
    }

    public String getCode() {
        return code;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public FileInfoBean getFileInfo() {
        return fileInfo;
    }

    public String getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public Integer getSolve() {
        return solve;
    }

    /**
     * Concatenates with no separator, so name "Lamp" and type "Switch" give "LampSwitch". A null
     * part is written as the text "null", so a null type gives "Lampnull".
     */
    public String makeMessage1() {
        return this.deviceName + this.deviceTypeName;
    }

    /**
     * Returns the instruction unchanged, which may be null.
     */
    public String makeMessage2() {
        return instruction;
    }

    public void setAlarmPromptDuration(Integer alarmPromptDuration) {
        this.alarmPromptDuration = alarmPromptDuration;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setFileInfo(FileInfoBean fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public void setSolve(Integer solve) {
        this.solve = solve;
    }
}
