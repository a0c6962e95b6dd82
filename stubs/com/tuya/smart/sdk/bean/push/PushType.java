// Stand-in (stubs/): the push categories a user can switch. It stands in for the Tuya SDK's PushType, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.bean.push;

public enum PushType {
    PUSH_FAMILY,
    PUSH_NOTIFY,
    PUSH_MARKETING
}
