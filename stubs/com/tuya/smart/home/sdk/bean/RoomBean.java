// Stand-in (stubs/): a room of the home and its devices. It stands in for the Tuya SDK's RoomBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class RoomBean {
    private final long roomId;
    private final String name;
    private final List<DeviceBean> deviceList;

    public RoomBean(long roomId, String name, List<DeviceBean> deviceList) {
        this.roomId = roomId;
        this.name = name;
        this.deviceList = deviceList;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
