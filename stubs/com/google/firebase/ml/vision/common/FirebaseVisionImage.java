// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// a frame to run a detector on, here an NV21 byte array with its metadata.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {

    private final byte[] bytes;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        this.bytes = bytes;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        if (bytes == null || metadata == null) {
            throw new NullPointerException("bytes and metadata must not be null");
        }
        return new FirebaseVisionImage(bytes, metadata);
    }
}
