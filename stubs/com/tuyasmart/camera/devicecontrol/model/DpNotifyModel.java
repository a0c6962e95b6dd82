// Stand-in (stubs/): the data-point notification kinds; the app only names the nested types, so they hold no constants. It stands in for the Tuya SDK's DpNotifyModel, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.model;

public class DpNotifyModel {
    public enum ACTION {
    }

    public enum SUB_ACTION {
    }
}
