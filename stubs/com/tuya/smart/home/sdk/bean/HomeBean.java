// Stand-in (stubs/): a read of the home: its devices and rooms. It stands in for the Tuya SDK's HomeBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HomeBean {
    private final long homeId;
    private final String name;
    private final List<DeviceBean> deviceList;
    private final List<DeviceBean> sharedDeviceList;
    private final List<RoomBean> rooms;

    public HomeBean(long homeId, String name, List<DeviceBean> deviceList, List<DeviceBean> sharedDeviceList,
                    List<RoomBean> rooms) {
        this.homeId = homeId;
        this.name = name;
        this.deviceList = deviceList;
        this.sharedDeviceList = sharedDeviceList;
        this.rooms = rooms;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    /** Every device of the home, the shared ones included. */
    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    /** The devices that other users shared with this one (also in getDeviceList). */
    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }
}
