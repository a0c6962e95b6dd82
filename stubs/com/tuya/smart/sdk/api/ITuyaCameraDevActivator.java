// Stand-in (stubs/): the camera (QR code) activator. It stands in for the Tuya SDK's ITuyaCameraDevActivator, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.sdk.api;

public interface ITuyaCameraDevActivator {
    void start();

    void stop();

    void onDestroy();
}
