/*
 * Observable state for one device's detail screen, combining the device record with its list of
 * electric appliances and an index into that list. The device is in unified mode when
 * unifiedControlStatus is 1. In that mode the switch that is shown and written is the device-level
 * switchStatus; otherwise it is the status of the appliance at currentIndex. getAction and
 * getSwitchNowStatus read this shared state to build display text, refreshSwitchResult writes a
 * switch result back into it, and unifiedControlCheckedOrNot moves currentIndex to -2 or back to 0
 * when the mode is toggled. isNeedHideButton reports a one-shot flag, which
 * setUnifiedControlStatus rearms when the mode changes.
 */
package com.elrivia.zysmartbulter.net.bean;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.elrivia.zysmartbulter.App;
import com.elrivia.zysmartbulter.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceDetailBean extends BaseObservable implements Serializable {

    public static final int ON = 1;
    public static final int OFF = 0;
    /**
     * Same value, -2, that unifiedControlCheckedOrNot writes into currentIndex when unified
     * control is turned on.
     */
    public static final int UNIFIED_CONTROL = -2;
    private String id;

    private Integer share;
    private String devicePic;
    private Integer connectStatus;
    private Long createTime;
    private String deviceClosePic;
    private String deviceCode;
    private String deviceId;
    private String deviceModelId;
    private String deviceName;
    private String deviceOpenPic;
    private String deviceModelCode;
    private Integer faultStatus;
    private String name;

    private Integer onlineStatus;
    @Bindable
    private Integer switchStatus;
    private Integer unifiedControlStatus;
    private Integer unifiedControl;
    private Integer switchNum;
    @Bindable
    private List<ElectricAppliancesBean> electricAppliances;
    private String deviceModelName;
    private String textOnlineStatus;
    /**
     * Position in electricAppliances of the appliance being controlled. It holds -2 after unified
     * control is turned on, so readers either range-check it or clamp it before indexing.
     */
    @Bindable
    private int currentIndex = 0;
    private Integer type;
    private List<NodePicFile> nodeFileInfoList;
    private String action;
    /**
     * One-shot flag for isNeedHideButton. False lets the next call report true, and that call sets
     * it back to true.
     */
    private boolean isSetHideButton;

    @Bindable
    public String getAction() {
        Resources resources = App.getInstance().getResources();
        // Per-appliance text is built only when unified mode is off and type is 1. Both
        // unifiedControlStatus and type are unboxed here, so neither may be null. Any other type
        // falls through to the unified text.
        if (!isUnifiedControl() && type == 1) {
            String eleName = "";
            String switchString = "";
            // Guards against a missing list and against currentIndex falling outside it, such as -2.
            if (electricAppliances != null && currentIndex >= 0 && electricAppliances.size() > currentIndex) {
                eleName = electricAppliances.get(currentIndex).getName();
                switchString = getSwitchString(electricAppliances.get(currentIndex).getSwitchStatus());
            }
            // An empty action means there is no valid appliance or it has an empty name. Example:
            // appliance "Lamp" switched on gives the single-control format filled with the on
            // string and then "Lamp".
            action = switchString.equals("") || eleName.equals("") ? "" : String.format(
                    resources.getString(R.string.format_device_control_single),
                    switchString, eleName);
        } else {
            // switchStatus is unboxed into getSwitchString's int parameter, so it must be
            // non-null.
            action = String.format(resources.getString(R.string.format_device_control_unified),
                    getSwitchString(switchStatus));
        }
        return action;
    }

    /**
     * 获取与当前开关状态相反的状态
     */
    public Integer getAntiSwitchStatus() {
        // 1 gives 0 and any other value gives 1; for example, 0 gives 1. A null switchStatus
        // throws.
        return switchStatus.equals(ON) ? 0 : 1;
    }

    public Integer getConnectStatus() {
        return connectStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    @Bindable
    public int getCurrentIndex() {
        new StringBuilder().append("getCurrentIndex: ").append(currentIndex);
        return currentIndex;
    }

    public String getDeviceClosePic() {
        return deviceClosePic;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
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

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceOpenPic() {
        return deviceOpenPic;
    }

    public String getDevicePic() {
        return devicePic;
    }

    /**
     * Builds a new list on each call. It skips appliances whose elecId is "-1" and converts the
     * rest with asTypeBean. A null appliance list gives an empty list.
     */
    public List<DeviceTypeBean> getDeviceTypeList() {
        List<DeviceTypeBean> tempList = new ArrayList<>();
        if (electricAppliances != null) {
            for (ElectricAppliancesBean bean : electricAppliances) {
                if (!TextUtils.equals(bean.getElecId(), "-1")) {
                    tempList.add(bean.asTypeBean());
                }
            }
        }

        return tempList;
    }

    /**
     * Declared as dependent on electricAppliances, so it is re-evaluated when that property is
     * notified. Both null and empty count as empty.
     */
    @Bindable("electricAppliances")
    public boolean getEleListEmptyStatus() {
        return electricAppliances == null || electricAppliances.size() == 0;
    }

    @Bindable
    public List<ElectricAppliancesBean> getElectricAppliances() {
        return electricAppliances;
    }

    public Integer getFaultStatus() {
        return faultStatus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NodePicFile> getNodeFileInfoList() {
        return nodeFileInfoList;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public Integer getShare() {
        return share;
    }

    /**
     * Example: in unified mode it returns switchStatus. Otherwise currentIndex 1 over a two-item
     * list returns the second appliance's status, and an index of -2 or one past the end gives 0.
     */
    @Bindable({"currentIndex", "switchStatus", "electricAppliances"})
    public int getSwitchNowStatus() {

        if (isUnifiedControl()) {
            return switchStatus;
        } else if (electricAppliances != null && currentIndex >= 0 && electricAppliances.size() > currentIndex) {
            return electricAppliances.get(currentIndex).getSwitchStatus();
        } else {
            return 0;
        }
    }

    public Integer getSwitchNum() {
        return switchNum;
    }

    @Bindable
    public Integer getSwitchStatus() {
        return switchStatus;
    }

    @Bindable
    public String getTextOnlineStatus() {
        // Also caches the text in textOnlineStatus. onlineStatus must be non-null, and any value
        // other than 1 shows offline.
        return textOnlineStatus = App.getInstance().getString(onlineStatus == 1 ? R.string.online : R.string.offline);
    }

    public Integer getType() {
        return type;
    }

    public Integer getUnifiedControl() {
        return unifiedControl;
    }

    @Bindable
    public Integer getUnifiedControlStatus() {
        return unifiedControlStatus;
    }

    @Bindable
    public boolean isDisplayUnifiedControl() {
        // Reads unifiedControl, a separate field from the unifiedControlStatus that
        // isUnifiedControl checks. A null value throws on unboxing.
        return unifiedControl == 1;
    }

    private String getSwitchString(int isOn) {
        return App.getInstance().getResources().getString(isOn == 1 ? R.string.on : R.string.off);
    }

    /**
     * Gives true at most once per rearm, and only while unified mode is on, because every call
     * sets the flag. Later calls return false until setUnifiedControlStatus changes the mode or
     * unifiedControlCheckedOrNot(true) clears the flag.
     */
    public boolean isNeedHideButton() {
        boolean retNeedHide = !isSetHideButton && isUnifiedControl();
        isSetHideButton = true;
        return retNeedHide;
    }

    public boolean isShare() {
        return share == 1;
    }

    public boolean isSwitchOn() {
        return switchStatus == 1;
    }

    @Bindable
    public boolean isUnifiedControl() {
        return unifiedControlStatus == 1;
    }

    /**
     * Stores the result in switchStatus and then in the affected appliances. In unified mode every
     * appliance gets it, so electricAppliances must be non-null. Otherwise only the appliance at
     * currentIndex is updated, after a negative index is reset to 0, and the index must be below
     * the list size. Example: not unified, currentIndex -2, three appliances: the index becomes 0
     * and the first appliance is set. Each update notifies with the same binding id that
     * setCurrentIndex uses.
     */
    public void refreshSwitchResult(boolean isOn) {
        switchStatus = isOn ? 1 : 0;
        if (isUnifiedControl()) {
            for (ElectricAppliancesBean bean : electricAppliances) {
                bean.setSwitchStatus(switchStatus);
                notifyPropertyChanged(5);
            }
        } else {
            if (electricAppliances != null && electricAppliances.size() > 0) {
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                electricAppliances.get(currentIndex).setSwitchStatus(switchStatus);
                notifyPropertyChanged(5);
            }
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConnectStatus(Integer connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * No bounds check is made here; the readers handle -2 and out-of-range values themselves.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyPropertyChanged(5);
    }

    public void setDeviceClosePic(String deviceClosePic) {
        this.deviceClosePic = deviceClosePic;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelCode(String deviceModelCode) {
        this.deviceModelCode = deviceModelCode;
    }

    public void setDeviceModelId(String deviceModelId) { this.deviceModelId = deviceModelId; }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOpenPic(String deviceOpenPic) {
        this.deviceOpenPic = deviceOpenPic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setElectricAppliances(List<ElectricAppliancesBean> electricAppliances) {
        this.electricAppliances = electricAppliances;
        notifyPropertyChanged(11);
    }

    public void setFaultStatus(Integer faultStatus) {
        this.faultStatus = faultStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public void setSwitchNum(Integer switchNum) {
        this.switchNum = switchNum;
    }

    public void setSwitchStatus(Integer switchStatus) {
        this.switchStatus = switchStatus;
        notifyPropertyChanged(33);
        isSwitchOn();
    }

    public void setTextOnlineStatus(String textOnlineStatus) {
        this.textOnlineStatus = textOnlineStatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnifiedControl(Integer unifiedControl) {
        this.unifiedControl = unifiedControl;
    }

    /**
     * The hide-button flag is rearmed only when the mode really changes. The new value must be
     * non-null, or unboxing throws; a null current value counts as a change.
     */
    public void setUnifiedControlStatus(Integer unifiedControlStatus) {
        if (this.unifiedControlStatus == null
                || unifiedControlStatus.intValue() != this.unifiedControlStatus.intValue()) {
            isSetHideButton = false;
        }
        this.unifiedControlStatus = unifiedControlStatus;
        notifyPropertyChanged(37);
    }

    @Override
    public String toString() {
        return "DeviceDetailBean{" +
                "id='" + id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceModelId='" + deviceModelId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", switchStatus=" + switchStatus +
                ", onlineStatus=" + onlineStatus +
                ", connectStatus=" + connectStatus +
                ", faultStatus=" + faultStatus +
                ", createTime=" + createTime +
                ", deviceOpenPic='" + deviceOpenPic + '\'' +
                ", deviceClosePic='" + deviceClosePic + '\'' +
                ", type=" + type +
                ", unifiedControl=" + unifiedControl +
                ", unifiedControlStatus=" + unifiedControlStatus +
                ", switchNum=" + switchNum +
                ", electricAppliances=" + electricAppliances +
                ", currentIndex=" + currentIndex +
                ", textOnlineStatus='" + textOnlineStatus + '\'' +
                ", action='" + action + '\'' +
                '}';
    }

    /**
     * Sets the mode directly. Unlike setUnifiedControlStatus and unifiedControlCheckedOrNot, it
     * sends no notification, leaves currentIndex alone and does not touch the hide-button flag.
     */
    public void unifiedControl(boolean unifiedStatus) {
        unifiedControlStatus = unifiedStatus ? 1 : 0;
    }

    /**
     * Keeps currentIndex consistent with the chosen mode. Turning the mode on moves the index to
     * -2; turning it off moves -2 back to 0 and leaves any other index unchanged. Going through
     * setCurrentIndex sends a notification only when the index actually changes. The hide-button
     * flag is cleared when turning on and set when turning off.
     */
    public void unifiedControlCheckedOrNot(boolean isUnifiedControl) {
        isSetHideButton = !isUnifiedControl;
        if (isUnifiedControl) {
            unifiedControlStatus = 1;
            if (currentIndex != -2) {
                setCurrentIndex(-2);
            }
        } else {
            unifiedControlStatus = 0;
            if (currentIndex == -2) {
                setCurrentIndex(0);
            }
        }
    }
}
