// Stand-in (stubs/): a user the home's owner shares devices with. It stands in for the Tuya SDK's SharedUserInfoBean, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class SharedUserInfoBean {
    private final long memeberId;
    private final String userName;
    private final List<String> devIds;

    public SharedUserInfoBean(long memeberId, String userName, List<String> devIds) {
        this.memeberId = memeberId;
        this.userName = userName;
        this.devIds = devIds;
    }

    /** Spelt as the SDK spells it. */
    public long getMemeberId() {
        return memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public List<String> getDevIds() {
        return devIds;
    }
}
