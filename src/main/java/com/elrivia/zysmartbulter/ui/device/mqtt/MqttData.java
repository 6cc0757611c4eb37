/*
 * Carries one MQTT message between device screens as a plain mutable record: an operation code, a
 * node id, integer and string values, type codes and an untyped extra payload. The is* predicates
 * classify a message by comparing msgOperation against the Operation constants, so callers can
 * branch on the message kind without reading the raw code.
 */
package com.elrivia.zysmartbulter.ui.device.mqtt;

public class MqttData {
    /**
     * msgOperation 取值见 Operation
     */

    private Object extra;

    private String msgId;
    private Integer msgOperation;
    private String nodeId;
    private Integer val;
    private Integer msgType;
    private Integer valType;
    private String val1;

    @Override
    public String toString() {
        // The extra payload is left out of the printed form.
        return "MqttData{" +
                "val=" + val +
                ", msgType=" + msgType +
                ", valType=" + valType +
                ", val1='" + val1 + '\'' +
                ", msgId='" + msgId + '\'' +
                ", msgOperation=" + msgOperation +
                ", nodeId='" + nodeId + '\'' +
                '}';
    }

    public boolean isPowerStatus() {
        // msgOperation is an Integer that is unboxed for this comparison, so a message whose
        // operation was never set throws NullPointerException here and in the other is* checks
        // instead of returning false.
        return this.msgOperation == Operation.DEVICE_STATUS;//获取设备状态
    }

    public boolean isDeviceSwitch() {
        return this.msgOperation == Operation.DEVICE_TURN_ON_OR_OFF;//获取设备开关
    }

    public boolean isDeviceError() {
        return this.msgOperation == Operation.DEVICE_ERROR;//获取设备错误
    }

    public boolean isDeviceTimeOut() {
        return this.msgOperation == Operation.TIME_OUT;//获取设备超时
    }

    public boolean isRunningDeviceNum() {
        return this.msgOperation == Operation.RUNNING_DEVICE_NUM;//获取运行设备数量
    }
    public boolean isRunningStatus() {
        return this.msgOperation == Operation.RUNNING_STATUS;//获取运行状态
    }

    /**
     * Constants declared in an annotation type are implicitly public static final ints. The codes
     * 0 to 8 are the values matched against msgOperation, and six of them have an is* predicate in
     * this class.
     */
    public static @interface Operation {
        int DEVICE_STATUS = 0;
        int DEVICE_TURN_ON_OR_OFF = 1;
        int DEVICE_ERROR = 2;
        int TIME_OUT = 3;
        int RUNNING_DEVICE_NUM = 4;
        int EV_DEVICE_ALARM = 5;
        int RUNNING_STATUS = 6;
        int CONTROL_BATCH=7;
        int EV_SETTING_RESET=8;
    }

    /**
     * Like Operation, an annotation type that serves only as a holder of implicitly static int
     * constants.
     */
    public static @interface ControlType {
        int SINGLE = 1;
        int UNIFIED = 2;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getVal() {
        return val;
    }

    public void setVal(Integer val) {
        this.val = val;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Integer getValType() {
        return valType;
    }

    public void setValType(Integer valType) {
        this.valType = valType;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getMsgOperation() {
        return msgOperation;
    }

    public void setMsgOperation(Integer msgOperation) {
        this.msgOperation = msgOperation;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
