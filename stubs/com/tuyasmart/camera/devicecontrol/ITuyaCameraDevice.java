// Stand-in (stubs/): the handle on a camera's data points. It stands in for the Tuya SDK's
// ITuyaCameraDevice, which no registry here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback;

public interface ITuyaCameraDevice {
    /**
     * Writes the data point and answers the callback registered for it with the new value; a null
     * value writes nothing and answers the current one.
     */
    void publishCameraDps(String dpId, Object value);

    boolean isSupportCameraDps(String dpId);

    boolean queryBooleanCameraDps(String dpId);

    /** The value as text, "" when the camera has no such data point. */
    String queryStringCurrentCameraDps(String dpId);

    /** The value as a number, -1 when the camera has no such data point or it is not a number. */
    int queryIntegerCurrentCameraDps(String dpId);

    /** Free space on the SD card, or null when unknown. */
    String getStorage_free_info();

    /** Size of the SD card, or null when unknown. */
    String getStorage_total_info();

    /** The callback that answers publishes of the data point; a later one replaces it. */
    <T> void registorTuyaCameraDeviceControlCallback(String dpId, ITuyaCameraDeviceControlCallback<T> callback);

    /** The camera's API P2P settings, as JSON with addr, port, key, sid and timezone. */
    void getAPIP2PCfg(ITuyaDataCallback<String> callback);
}
