// Stand-in (stubs/): the smart-mode (EZ) activator. It stands in for the Tuya SDK's ITuyaActivator, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
