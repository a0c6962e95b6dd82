// Stand-in (stubs/): listener of the camera activator. It stands in for the Tuya SDK's ITuyaSmartCameraActivatorListener, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartCameraActivatorListener {
    void onQRCodeSuccess(String qrcodeUrl);

    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);
}
