/*
 * Describes a device type: image file records for its different states, a name, a sort order, a
 * preset room, a creation time and an air flag. name and selected are the bindable properties, and
 * only their setters notify data binding, so a bound view refreshes when either changes. The other
 * setters notify nothing. ElectricAppliancesBean.asTypeBean builds instances of this class from an
 * appliance.
 */
package com.elrivia.zysmartbulter.net.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class DeviceTypeBean extends BaseObservable {

    private FileInfoBean fileInfoPng;
    private FileInfoBean fileInfoToBeSelected;
    private FileInfoBean fileInfoOpen;
    private FileInfoBean fileInfoClose;
    private FileInfoBean fileInfoRun;
    private String id;
    private String name;
    private Integer sort;
    private boolean isSelected;
    private String presetRoomId;/*	预设的房间id	string*/
    private Long createTime;
    private FileInfoBean fileInfoRecentlyUsedClose;
    /**
     * Raw numeric flag; isAir turns it into a boolean.
     */
    private Integer isAir;

    public Long getCreateTime() {
        return createTime;
    }

    public FileInfoBean getFileInfoClose() {
        return fileInfoClose;
    }

    public FileInfoBean getFileInfoOpen() {
        return fileInfoOpen;
    }

    public FileInfoBean getFileInfoPng() {
        return fileInfoPng;
    }

    public FileInfoBean getFileInfoRecentlyUsedClose() {
        return fileInfoRecentlyUsedClose;
    }

    public FileInfoBean getFileInfoRun() {
        return fileInfoRun;
    }

    public FileInfoBean getFileInfoToBeSelected() {
        return fileInfoToBeSelected;
    }

    public String getId() {
        return id;
    }

    public Integer getIsAir() {
        return isAir;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public String getPresetRoomId() {
        return presetRoomId;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Only an exact 1 counts as air. Null, 0 or any other number gives false, and a null value
     * does not throw here because it is checked before unboxing.
     */
    public boolean isAir() {
        return isAir != null && isAir == 1;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFileInfoClose(FileInfoBean fileInfoClose) {
        this.fileInfoClose = fileInfoClose;
    }

    public void setFileInfoOpen(FileInfoBean fileInfoOpen) {
        this.fileInfoOpen = fileInfoOpen;
    }

    public void setFileInfoToBeSelected(FileInfoBean fileInfoToBeSelected) {
        this.fileInfoToBeSelected = fileInfoToBeSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAir(Integer isAir) {
        this.isAir = isAir;
    }

    /**
     * The field is assigned before notifying, so a bound view that re-reads getName sees the new
     * value.
     */
    public void setName(String name) {
        this.name = name;
        // data-binding id of the name property
        notifyPropertyChanged(23);
    }

    public void setPresetRoomId(String presetRoomId) {
        this.presetRoomId = presetRoomId;
    }

    /**
     * Selection lives only in this object. The notification makes bound views re-read isSelected
     * after the field changes.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        // data-binding id of the selected property
        notifyPropertyChanged(29);
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Nested file-info records are printed through their own toString, so each appears with its
     * path, id and explanatory name.
     */
    @Override
    public String toString() {
        return "DeviceTypeBean{" +
                "createTime=" + createTime +
                ", fileInfoClose=" + fileInfoClose +
                ", fileInfoOpen=" + fileInfoOpen +
                ", fileInfoPng=" + fileInfoPng +
                ", fileInfoRecentlyUsedClose=" + fileInfoRecentlyUsedClose +
                ", fileInfoRun=" + fileInfoRun +
                ", fileInfoToBeSelected=" + fileInfoToBeSelected +
                ", presetRoomId='" + presetRoomId + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", isSelected=" + isSelected +
                ", isAir=" + isAir +
                '}';
    }
}
