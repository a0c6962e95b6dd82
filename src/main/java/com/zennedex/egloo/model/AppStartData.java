/*
 * Carries what the app should do when it starts, such as the action to take, the camera or device
 * it targets and the id of the notification that caused the launch. It is Serializable, so it can
 * be passed between Android components. Some getters replace null with a default and others return
 * the field as it is. toString prints only part of the fields, in a JSON-like layout.
 */
package com.zennedex.egloo.model;

import java.io.Serializable;

public class AppStartData implements Serializable {

    public static final String TAG = "AppStartData";

    /**
     * Set through setActionType; getActionType returns null when no action was set, so callers
     * must handle that case.
     */
    public enum START_ACTION_TYPE {
        GO_LIVE, GO_LIVE_BY_MAC, GO_LIVE_TUYA, GO_LIST, GO_SETUP_SDCARD, RESET_DOORBELL,
        REQUEST_REGISTER_DEVICE,
    }

    private Integer camId;
    private String camMac;
    private String camName;
    private String email;
    // Push, Alarm 등 Notification으로 발생한 일이면 Id의 값이 노티피케이션의 고유 Id
    private Integer notificationId;
    // 말 그대로 액션타입. 앱이 시작될 때 특정 뷰로 이동시키기 위한 설정값
    private START_ACTION_TYPE actionType;
    private String message;
    private String targetDevId;
    private String devId;

    public Integer getCamId() {
        // Returns -1 when unset, so a caller cannot tell an unset id from one that was explicitly
        // set to -1.
        return camId == null ? -1 : camId;
    }

    public String getCamName() {
        // Only null becomes "Unknown"; an empty string is returned unchanged. getCamMac and
        // getEmail follow the same rule.
        return camName == null ? "Unknown" : camName;
    }

    public String getCamMac() {
        return camMac == null ? "Unknown" : camMac;
    }

    public String getEmail() {
        return email == null ? "Unknown" : email;
    }

    public Integer getNotificationId() {
        return notificationId == null ? -1 : notificationId;
    }

    public START_ACTION_TYPE getActionType() { return actionType; }

    public void setCamId(Integer camId) {
        this.camId = camId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Unlike the camera getters, devId, targetDevId and message have no default and can come back
     * null.
     */
    public String getDevId() {
        return devId;
    }

    public void setCamName(String camName) {
        this.camName = camName;
    }

    public void setCamMac(String camMac) {
        this.camMac = camMac;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setActionType(START_ACTION_TYPE actionType) {
        this.actionType = actionType;
    }

    public String getTargetDevId() {
        return targetDevId;
    }

    public void setTargetDevId(String targetDevId) {
        this.targetDevId = targetDevId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so the getter defaults do not apply. For example, a null
        // camName prints as "camName":"null", while a null camId prints unquoted as null. The
        // fields message, targetDevId and devId are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\n\t\t");
        builder.append("\"actionType\":").append(actionType).append(",");
        builder.append("\n\t\t");
        builder.append("\"notificationId\":").append(notificationId).append(",");
        builder.append("\n\t\t");
        builder.append("\"camId\":").append(camId).append(",");
        builder.append("\n\t\t");
        builder.append("\"camName\":\"").append(camName).append("\",");
        builder.append("\n\t\t");
        builder.append("\"camMac\":\"").append(camMac).append("\",");
        builder.append("\n\t\t");
        builder.append("\"email\":\"").append(email).append("\"");
        builder.append("\n");
        builder.append("}");
        return builder.toString();
    }
}
