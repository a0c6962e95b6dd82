// Stand-in (stubs/): listener of a P2P camera session's status, frames and echo audio. It stands in for the Tuya SDK's OnP2PCameraListener, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void onSessionStatusChanged(Object camera, int status, int code);

    void receiveFrameDataForMediaCodec(int type, byte[] frame, int width, int height, byte[] info, boolean isKeyFrame, int frameRate);

    void onReceiveSpeakerEchoData(ByteBuffer pcm, int size);

    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                               int nFrameRate, int nIsKeyFrame, long timestamp, long nProgress, long nDuration,
                               Object camera);
}
