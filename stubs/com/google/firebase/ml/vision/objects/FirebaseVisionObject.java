// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// one detected object. The stand-in's detector finds none.
package com.google.firebase.ml.vision.objects;

public class FirebaseVisionObject {
}
