// Stand-in (stubs/): the camera business object that fetches a camera's P2P settings. It stands in
// for the Tuya SDK's TuyaSmartCameraP2P, which no registry here serves; written from the app's
// callers only. The settings come from the device of the in-memory home (StandInHome); the
// callback answers at once on the calling thread.
package com.tuya.smart.camera.middleware.p2p;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.home.sdk.StandInHome;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaSmartCameraP2P {
    public void requestCameraInfo(String devId, ICameraConfig callback) {
        DeviceBean bean = StandInHome.getDevice(devId);
        if (bean == null) {
            callback.onFailure(new BusinessResponse(), null, "no device " + devId);
            return;
        }
        Object p2pType = bean.getSkills() == null ? null : bean.getSkills().get("p2pType");
        ConfigCameraBean config = new ConfigCameraBean();
        config.setDevId(devId);
        config.setLocalKey(bean.getLocalKey());
        config.setP2pType(p2pType instanceof Integer ? (Integer) p2pType : StandInHome.DEFAULT_P2P_TYPE);
        config.setP2pId(devId);
        config.setInitString("");
        config.setToken("");
        config.setPassword(bean.getLocalKey());
        if (StandInHome.getUser() != null) {
            config.setLocalId(StandInHome.getUser().getUid());
        }
        callback.onSuccess(new BusinessResponse(), config, "ok");
    }

    public void destroyCameraBusiness() {
    }
}
