// Stand-in (stubs/): a device of the home, with its data points. It stands in for the Tuya SDK's DeviceBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.bean;

import java.util.Map;

/**
 * The stand-in home keeps these beans themselves, so a read after a rename or a data-point publish
 * sees the new values.
 */
public class DeviceBean {
    private final String devId;
    private String name;
    private final String deviceCategory;
    private final boolean share;
    private final long time;
    private final String localKey;
    private final Map<String, Object> skills;
    private final Map<String, Object> dps;
    /** The in-memory home has no network: every device is online, on firmware 1.0.0, in UTC. */
    private final boolean online = true;
    private final String verSw = "1.0.0";
    private final String timezoneId = "UTC";

    public DeviceBean(String devId, String name, String deviceCategory, boolean share, long time, String localKey,
                      Map<String, Object> skills, Map<String, Object> dps) {
        this.devId = devId;
        this.name = name;
        this.deviceCategory = deviceCategory;
        this.share = share;
        this.time = time;
        this.localKey = localKey;
        this.skills = skills;
        this.dps = dps;
    }

    public Boolean getIsOnline() {
        return online;
    }

    public String getVerSw() {
        return verSw;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** "sp" for a camera, "wnykq" for an IR blaster. */
    public String getDeviceCategory() {
        return deviceCategory;
    }

    /** True when another user shared this device with the logged-in user. */
    public boolean isShare() {
        return share;
    }

    /** When the device joined, in seconds since the epoch. */
    public long getTime() {
        return time;
    }

    public String getLocalKey() {
        return localKey;
    }

    public Map<String, Object> getSkills() {
        return skills;
    }

    /** The data points by id ("101", "103", ...): Boolean, Integer or String values. */
    public Map<String, Object> getDps() {
        return dps;
    }
}
