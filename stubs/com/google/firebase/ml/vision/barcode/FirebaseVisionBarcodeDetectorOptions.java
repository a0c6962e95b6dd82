// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// the barcode detector's settings (the formats to look for).
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcodeDetectorOptions {

    private final int formats;

    private FirebaseVisionBarcodeDetectorOptions(Builder builder) {
        this.formats = builder.formats;
    }

    public static class Builder {

        private int formats = FirebaseVisionBarcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int more : moreFormats) {
                all |= more;
            }
            this.formats = all;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(this);
        }
    }
}
