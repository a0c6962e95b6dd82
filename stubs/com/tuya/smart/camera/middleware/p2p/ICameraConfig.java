// Stand-in (stubs/): callback of the camera-info request. It stands in for the Tuya SDK's ICameraConfig, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.camera.middleware.p2p;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;

public interface ICameraConfig {
    void onSuccess(BusinessResponse response, ConfigCameraBean config, String msg);

    void onFailure(BusinessResponse response, ConfigCameraBean config, String msg);
}
