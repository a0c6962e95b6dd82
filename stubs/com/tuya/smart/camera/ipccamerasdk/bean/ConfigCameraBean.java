// Stand-in (stubs/): the settings a P2P camera session is created with. It stands in for the Tuya SDK's ConfigCameraBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.camera.ipccamerasdk.bean;

public class ConfigCameraBean {
    private String devId;
    private String localKey;
    private String initString;
    private String token;
    private int p2pType;
    private String localId;
    private String password;
    private String p2pId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getInitString() {
        return initString;
    }

    public void setInitString(String initString) {
        this.initString = initString;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getP2pType() {
        return p2pType;
    }

    public void setP2pType(int p2pType) {
        this.p2pType = p2pType;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }
}
