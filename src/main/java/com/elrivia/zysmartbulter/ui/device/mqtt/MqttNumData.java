/*
 * Holds one int count, passed to the constructor and kept in a public mutable field.
 */
package com.elrivia.zysmartbulter.ui.device.mqtt;

public class MqttNumData {
    public MqttNumData(int num){
        this.num=num;
    }
    public int num;
}
