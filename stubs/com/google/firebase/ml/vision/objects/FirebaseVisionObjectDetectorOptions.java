// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// the object detector's settings (stream or single-image mode, several objects, classification).
package com.google.firebase.ml.vision.objects;

/**
 * Builder fields start at detector mode 1 with both flags off, and build() copies them into the
 * final fields of a new options object.
 */
public class FirebaseVisionObjectDetectorOptions {

    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;
    private final boolean multipleObjects;
    private final boolean classification;

    private FirebaseVisionObjectDetectorOptions(Builder builder) {
        this.detectorMode = builder.detectorMode;
        this.multipleObjects = builder.multipleObjects;
        this.classification = builder.classification;
    }

    public static class Builder {

        private int detectorMode = 1;
        private boolean multipleObjects;
        private boolean classification;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableMultipleObjects() {
            this.multipleObjects = true;
            return this;
        }

        public Builder enableClassification() {
            this.classification = true;
            return this;
        }

        public FirebaseVisionObjectDetectorOptions build() {
            return new FirebaseVisionObjectDetectorOptions(this);
        }
    }
}
