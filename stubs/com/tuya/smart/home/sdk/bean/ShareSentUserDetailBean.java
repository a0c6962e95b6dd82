// Stand-in (stubs/): the devices shared with one user. It stands in for the Tuya SDK's ShareSentUserDetailBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class ShareSentUserDetailBean {
    private final List<DeviceBean> devices;

    public ShareSentUserDetailBean(List<DeviceBean> devices) {
        this.devices = devices;
    }

    public List<DeviceBean> getDevices() {
        return devices;
    }
}
