// Stand-in (stubs/): callback of the activator-token request. It stands in for the Tuya SDK's ITuyaActivatorGetToken, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
