// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// the text found in an image. The stand-in's recognizer finds none, so its result holds no text.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
}
