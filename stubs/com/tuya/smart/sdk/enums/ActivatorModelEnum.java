// Stand-in (stubs/): the activator modes the app uses. It stands in for the Tuya SDK's ActivatorModelEnum, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ
}
