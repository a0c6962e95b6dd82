// Stand-in (stubs/): the night-vision values of data point 108. It stands in for the Tuya SDK's NightStatusMode, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.model;

public enum NightStatusMode {
    AUTO("0"),
    CLOSE("1"),
    OPEN("2");

    private final String dpValue;

    NightStatusMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
