// Stand-in (stubs/): the motion sensitivity values of data point 106. It stands in for the Tuya SDK's MotionSensitivityMode, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.model;

public enum MotionSensitivityMode {
    LOW("0"),
    MIDDLE("1"),
    HIGH("2");

    private final String dpValue;

    MotionSensitivityMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
