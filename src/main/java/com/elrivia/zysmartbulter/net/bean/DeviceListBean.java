/*
 * Observable row model for a device list, holding display fields, status flags and a local
 * selection flag. The status fields are primitive ints, and each has both an int setter and an
 * Integer setter. Among those overloads, only the Integer versions of setOnlineStatus and
 * setSwitchStatus notify data binding; setDeviceName and setDeviceOpenPic notify as well.
 * getTextOnlineStatus is declared as dependent on onlineStatus, so notifying that property also
 * refreshes the text.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.elrivia.zysmartbulter.App;
import com.elrivia.zysmartbulter.R;

import java.io.Serializable;

/**
 * Description : 设备bean
 */
public class DeviceListBean extends BaseObservable implements Serializable {

    /**
     * Primitive, so an unset value reads as 0. The Integer getters box the value and therefore
     * never return null.
     */
    private int bindStatus;
    private String deviceClosePic;
    private String deviceId;
    @Bindable
    private String deviceName;
    private String deviceOpenPic;
    private String id;
    // 在线状态：1 在线
    private int onlineStatus;
    /**
     * Its int setter stores without notifying, so a bound switch view refreshes only when the
     * Integer overload is called.
     */
    private int switchStatus;
    //是否是被共享的设备
    private int share;
    // 设备类型
    private int type;

    // 被选中
    private boolean isSelected;

    private String deviceModelName;

    private String devicePic;

    private String deviceRoomName;

    private String filePathPng;

    private String filePathRun;
    private String filePathRecentlyUsedClose;
    private String filePathToBeSelected;
    private String shareUserName;
    private String deviceModelCode;


    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getDeviceClosePic() {
        return deviceClosePic;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModelCode() {
        return deviceModelCode;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    @Bindable
    public String getDeviceOpenPic() {
        return deviceOpenPic;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public String getDeviceRoomName() {
        return deviceRoomName;
    }

    public String getFilePathPng() {
        return filePathPng;
    }

    public String getFilePathRecentlyUsedClose() {
        return filePathRecentlyUsedClose;
    }

    public String getFilePathRun() {
        return filePathRun;
    }

    public String getFilePathToBeSelected() {
        return filePathToBeSelected;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public Integer getShare() {
        return share;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    @Bindable
    public Integer getSwitchStatus() {
        return switchStatus;
    }

    @Bindable("onlineStatus")
    public String getTextOnlineStatus() {
        // Only 1 counts as online; 0 or any other value shows the offline string.
        return App.getInstance().getString(onlineStatus == 1 ? R.string.online : R.string.offline);
    }

    public Integer getType() {
        return type;
    }

    public boolean isOnline() {
        return onlineStatus == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShareDevice() {
        return share == 1;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * Java picks this overload for boxed arguments and the int one for primitives. A null Integer
     * throws when it is unboxed into the field.
     */
    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDeviceClosePic(String deviceClosePic) {
        this.deviceClosePic = deviceClosePic;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(7);
    }

    public void setDeviceOpenPic(String deviceOpenPic) {
        this.deviceOpenPic = deviceOpenPic;
        notifyPropertyChanged(8);
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        this.deviceRoomName = deviceRoomName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Notifies so that the bound online text is recomputed. The int overload below stores without
     * notifying, so the static type of the argument decides whether bound views refresh.
     */
    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
        notifyPropertyChanged(27);
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Local UI state that no network field feeds; toString leaves it out.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setSwitchStatus(Integer switchStatus) {
        this.switchStatus = switchStatus;
        notifyPropertyChanged(33);
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out the picture paths, room, model and share-user fields, as well as the
        // selection flag.
        return "DeviceListBean{" +
                "bindStatus=" + bindStatus +
                ", deviceClosePic='" + deviceClosePic + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceOpenPic='" + deviceOpenPic + '\'' +
                ", id='" + id + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", switchStatus=" + switchStatus +
                ", type=" + type +
                ", share=" + share +
                '}';
    }
}
