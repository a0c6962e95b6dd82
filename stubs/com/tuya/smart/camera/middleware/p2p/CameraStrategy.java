// Stand-in (stubs/): the choice of P2P camera class by P2P type. It stands in for the Tuya SDK's
// CameraStrategy, which no registry here serves; written from the app's callers only. Every type
// gets the stand-in session StandInCameraP2P.
package com.tuya.smart.camera.middleware.p2p;

public final class CameraStrategy {
    private CameraStrategy() {
    }

    /** A class with a public no-argument constructor whose instances are ICameraP2P. */
    public static Class<?> getCamera(int p2pType) {
        return StandInCameraP2P.class;
    }
}
