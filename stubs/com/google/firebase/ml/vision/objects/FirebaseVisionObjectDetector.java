// Stand-in for ML Kit for Firebase (com.google.firebase:firebase-ml-vision, which no registry here serves):
// the on-device object detector. It finds no objects: processImage completes with an empty list.
package com.google.firebase.ml.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionObjectDetector {

    private final FirebaseVisionObjectDetectorOptions options;

    public FirebaseVisionObjectDetector(FirebaseVisionObjectDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionObject>> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(Collections.<FirebaseVisionObject>emptyList());
    }
}
