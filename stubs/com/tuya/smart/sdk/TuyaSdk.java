// Stand-in (stubs/): the SDK's start-up entry. It stands in for the Tuya SDK's TuyaSdk, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk;

import android.app.Application;

public final class TuyaSdk {
    private TuyaSdk() {
    }

    /** The stand-in needs no set-up: the home lives in memory (see TuyaHomeSdk). */
    public static void init(Application app) {
    }
}
