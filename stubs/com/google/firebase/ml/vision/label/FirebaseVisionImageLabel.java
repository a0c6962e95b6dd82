// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// one label of an image. The stand-in's labeler finds none.
package com.google.firebase.ml.vision.label;

public class FirebaseVisionImageLabel {
}
