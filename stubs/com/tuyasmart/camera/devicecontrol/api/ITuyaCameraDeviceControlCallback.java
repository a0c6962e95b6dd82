// Stand-in (stubs/): callback of a camera data-point write or read. It stands in for the Tuya SDK's ITuyaCameraDeviceControlCallback, which no registry
// here serves; written from the app's callers only.
package com.tuyasmart.camera.devicecontrol.api;

import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel;

/**
 * The app implements this in two forms: by request code, data-point id and JSON payload, and (in
 * its unused helper copies) by device id, notify kinds and value. The stand-in device calls both;
 * each has an empty default, so an implementation overrides only the form it uses.
 */
public interface ITuyaCameraDeviceControlCallback<T> {
    default void onSuccess(int code, String dpId, String payload) {
    }

    default void onFailure(int code, String dpId, String payload) {
    }

    default void onSuccess(String devId, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, Object value) {
    }

    default void onFailure(String devId, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction,
                           String errCode, String errMsg) {
    }
}
