// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// one detected barcode, and the barcode format constants. The stand-in's detector finds none.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    public static final int FORMAT_ALL_FORMATS = 0;
}
