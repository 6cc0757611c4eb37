/*
 * Room record used both as a tab entry and as a banner item. getTitle and getXBannerTitle both
 * return the room name, and getXBannerUrl returns null. Two factories build placeholder rooms
 * without server data: defaultRoom with id "0" and a name from string resources, and evRoom with
 * an empty id and a fixed literal name.
 */
package com.elrivia.zysmartbulter.net.bean;

import com.elrivia.zysmartbulter.App;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity;

import java.io.Serializable;

/**
 * Description : 设备归属中心Bean
 */
public class DeviceRoomBean extends BaseTabEntity implements Serializable, com.stx.xhb.androidx.entity.BaseBannerInfo {
    private Long createTime;
    private FileInfoBean fileInfo;
    private String id;
    private String name;
    private Integer sort;

    /**
     * Only id and name are set; createTime, fileInfo and sort stay null.
     */
    public static DeviceRoomBean defaultRoom() {
        DeviceRoomBean roomBean = new DeviceRoomBean();
        roomBean.id = "0";
        roomBean.name = App.getInstance().getString(R.string.default_value);
        return roomBean;
    }

    /**
     * Its empty id differs from defaultRoom's "0", and its name is a literal instead of a string
     * resource.
     */
    public static DeviceRoomBean evRoom() {
        DeviceRoomBean roomBean = new DeviceRoomBean();
        roomBean.id = "";
        roomBean.name = "户外";
        return roomBean;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public FileInfoBean getFileInfo() {
        return fileInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getXBannerTitle() {
        return name;
    }

    /**
     * Banner items built from rooms carry no image; callers always receive null.
     */
    public Object getXBannerUrl() {
        return null;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFileInfo(FileInfoBean fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
