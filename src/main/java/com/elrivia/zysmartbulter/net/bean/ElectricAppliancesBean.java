/*
 * Represents an appliance attached to a device, with an on/off status bound to the UI, and can
 * convert itself into a DeviceTypeBean. Only setSwitchStatus notifies data binding; the other
 * fields change silently. It is Serializable, along with the FileInfoBean type it builds.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class ElectricAppliancesBean extends BaseObservable implements Serializable {

    private String id;
    private String deviceId;
    private String elecId;
    private String name;
    private Integer switchStatus;
    private Integer sort;
    private Long createTime;
    /**
     * Plain path string that asTypeBean is the only reader of in this class.
     */
    private String filePathToBeSelected;
    private String presetRoomId;

    /**
     * Builds a fresh DeviceTypeBean using elecId, not id, as the type id. It wraps
     * filePathToBeSelected in a new FileInfoBean as the to-be-selected image. The other image
     * slots, the selection and the air flag are left unset, so isAir on the result is false.
     */
    public DeviceTypeBean asTypeBean() {
        DeviceTypeBean deviceTypeBean = new DeviceTypeBean();
        deviceTypeBean.setId(elecId);
        deviceTypeBean.setCreateTime(createTime);
        deviceTypeBean.setSort(sort);
        deviceTypeBean.setName(name);
        deviceTypeBean.setPresetRoomId(presetRoomId);
        FileInfoBean fileInfo = new FileInfoBean();
        fileInfo.setFilePath(filePathToBeSelected);
        deviceTypeBean.setFileInfoToBeSelected(fileInfo);
        return deviceTypeBean;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getElecId() {
        return elecId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Bindable
    public Integer getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Compares by unboxing, so switchStatus must be non-null. Only 1 means on; 0 or any other
     * value is off.
     */
    public boolean isOn() {
        return switchStatus == 1;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setElecId(String elecId) {
        this.elecId = elecId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchStatus(Integer switchStatus) {
        this.switchStatus = switchStatus;
        // data-binding id of the switchStatus property
        notifyPropertyChanged(33);
    }

    /**
     * Prints id, device, elec id, name, status, sort and time; filePathToBeSelected and
     * presetRoomId are not included.
     */
    @Override
    public String toString() {
        return "ElectricAppliancesBean{" +
                "id='" + id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", elecId='" + elecId + '\'' +
                ", name='" + name + '\'' +
                ", switchStatus=" + switchStatus +
                ", sort=" + sort +
                ", createTime=" + createTime +
                '}';
    }
}
