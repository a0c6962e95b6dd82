// Stand-in (stubs/): the sound sensitivity values of data point 140. It stands in for the Tuya SDK's SoundSensitivityMode, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.model;

public enum SoundSensitivityMode {
    LOW("0"),
    HIGH("1");

    private final String dpValue;

    SoundSensitivityMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
