// Stand-in (stubs/): callback of a device's Wi-Fi signal request. It stands in for the Tuya SDK's WifiSignalListener, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String code, String error);
}
