// Stand-in (stubs/): the pan-tilt direction type; the app only names it as a parameter type, so it holds no constants. It stands in for the Tuya SDK's PTZDirection, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.model;

public enum PTZDirection {
}
