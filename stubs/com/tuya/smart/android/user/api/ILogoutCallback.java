// Stand-in (stubs/): callback of a logout. It stands in for the Tuya SDK's ILogoutCallback, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
