// Stand-in (stubs/): callback of a call that answers with one value. It stands in for the Tuya SDK's ITuyaResultCallback, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
