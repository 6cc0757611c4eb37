/*
 * Plain serializable record of a device and its model, filled from JSON by objectFromData and read
 * back through getters. Gson matches JSON keys to the private field names, so renaming a field
 * changes which key fills it. deviceModelId, deviceModelName and nodeFileInfoList have getters but
 * no setters, so only deserialization fills them.
 */
package com.elrivia.zysmartbulter.net.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 设备依附中心bean
 */
public class DeviceBean implements Serializable {
    private String deviceCode;
    private String deviceModelCode;
    private String deviceModelId;
    /**
     * Primitive int, so a missing JSON key leaves 0, while the boxed Integer fields stay null in
     * the same case.
     */
    private int isAir;
    private String deviceModelName;
    private String deviceModelProductKey;
    private String id;
    private String name;
    private Integer boundState;
    private Integer switchNum;
    private Integer type;
    /**
     * Stays null when the JSON has no such array, so callers must check before iterating.
     */
    private List<NodePicFile> nodeFileInfoList;
    private Integer unifiedControl;

    /**
     * A new Gson is built on each call. Malformed JSON makes Gson throw JsonSyntaxException, and a
     * null string gives null.
     */
    public static DeviceBean objectFromData(String str) {

        return new Gson().fromJson(str, DeviceBean.class);
    }

    public Integer getBoundState() {
        return boundState;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceModelCode() {
        return deviceModelCode;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDeviceModelProductKey() {
        return deviceModelProductKey;
    }

    public String getId() {
        return id;
    }

    public int getIsAir() {
        return isAir;
    }

    public String getName() {
        return name;
    }

    public List<NodePicFile> getNodeFileInfoList() {
        return nodeFileInfoList;
    }

    public Integer getSwitchNum() {
        return switchNum;
    }

    public Integer getType() {
        return type;
    }


    public Integer getUnifiedControl() {
        return unifiedControl;
    }

    public void setBoundState(Integer boundState) {
        this.boundState = boundState;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceModelCode(String deviceModelCode) {
        this.deviceModelCode = deviceModelCode;
    }

    public void setDeviceModelProductKey(String deviceModelProductKey) {
        this.deviceModelProductKey = deviceModelProductKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAir(int isAir) {
        this.isAir = isAir;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchNum(Integer switchNum) {
        this.switchNum = switchNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnifiedControl(Integer unifiedControl) {
        this.unifiedControl = unifiedControl;
    }
}
