// Stand-in (stubs/): callback of every P2P camera operation. It stands in for the Tuya SDK's OperationDelegateCallBack, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
