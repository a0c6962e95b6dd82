// Stand-in (stubs/): the handle on one home. It stands in for the Tuya SDK's ITuyaHome, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public interface ITuyaHome {
    /** Reads the home from the cloud (here: from memory). */
    void getHomeDetail(ITuyaHomeResultCallback callback);

    /** Reads the home from the local cache (here: the same memory). */
    void getHomeLocalCache(ITuyaHomeResultCallback callback);

    /** The home as last read, or null. */
    HomeBean getHomeBean();
}
