package com.elrivia.zysmartbulter.net.bean;

/**
 * Description : 设备的归属中心
 */
public class DeviceAreaBean {
}
