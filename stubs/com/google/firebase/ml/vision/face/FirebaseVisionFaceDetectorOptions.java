// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// the face detector's settings (speed or accuracy, and whether to classify smiles and open eyes).
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {

    public static final int ACCURATE = 2;
    public static final int ALL_CLASSIFICATIONS = 2;

    private final int performanceMode;
    private final int classificationMode;

    private FirebaseVisionFaceDetectorOptions(Builder builder) {
        this.performanceMode = builder.performanceMode;
        this.classificationMode = builder.classificationMode;
    }

    public static class Builder {

        private int performanceMode = 1;
        private int classificationMode = 1;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(this);
        }
    }
}
