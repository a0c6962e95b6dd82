// Stand-in (stubs/): callback of a call that answers with no value. It stands in for the Tuya SDK's IResultCallback, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
