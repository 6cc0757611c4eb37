/*
 * Holds one device-share record and turns it into the display text for the viewer's side of the
 * share. The two context-taking methods choose a string resource based on whether the viewer owns
 * the device, and they store the result in a field. For the description, that stored value is what
 * the bindable no-argument getter serves. So the bindable getter returns null until the context
 * version has run at least once. getRes reaches resources through the App singleton instead of a
 * passed Context.
 */
package com.elrivia.zysmartbulter.net.bean;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.elrivia.zysmartbulter.App;
import com.elrivia.zysmartbulter.R;

public class DeviceShareBean extends BaseObservable {

    private Long createBy;
    private String createName;
    private String deviceId;
    private String deviceName;
    private int deviceType;
    private String devicePic;
    private String id;
    private Integer state;
    private String userId;
    private String userName;
    private String buttonValue;
    private String shareDescription;
    private boolean isSelected;

    /**
     * An owner always gets the cancel-share label, whatever the state. Anyone else gets agreed
     * when state is above zero and not confirmed when it is zero or below: state 1 gives agreed,
     * state 0 gives not_confirm. The non-owner branch unboxes state, so it needs a non-null state
     * there.
     */
    public String getButtonValue(Context context, boolean isOwner) {
        if (isOwner) {
            this.buttonValue = context.getString(R.string.cancel_share);
        } else {
            if (state > 0) {
                this.buttonValue = context.getString(R.string.agreed);
            } else {
                this.buttonValue = context.getString(R.string.not_confirm);
            }
        }
        return buttonValue;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    /**
     * Needs App.getInstance to return an instance, since its resources are read directly with no
     * Context argument.
     */
    public Resources getRes() {
        return App.getInstance().getResources();
    }

    /**
     * An owner gets the share format filled with the recipient's user name, or the nobody text
     * when that name is null or empty. A non-owner gets the shared format filled with the
     * creator's name. isOwner is unboxed, so it must not be null. The result is kept in
     * shareDescription for the bindable getter below.
     */
    public String getShareDescription(Context context, Boolean isOwner) {
        if (isOwner) {
            shareDescription = context.getString(R.string.format_share_device, userName == null || userName.isEmpty() ? context.getString(R.string.text_nobody) : userName);
        } else {
            shareDescription = context.getString(R.string.format_shared_device, this.createName);
        }
        return shareDescription;
    }

    /**
     * Returns only what the context-taking overload last computed. It is null before that first
     * call, and no change notification is raised when the value is recomputed.
     */
    @Bindable
    public String getShareDescription() {
        return shareDescription;
    }

    public Integer getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
