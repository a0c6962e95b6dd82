// Stand-in (stubs/): listener of the smart-mode activator. It stands in for the Tuya SDK's ITuyaSmartActivatorListener, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
