// Stand-in (stubs/): callback of a home read. It stands in for the Tuya SDK's ITuyaHomeResultCallback, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String code, String error);
}
