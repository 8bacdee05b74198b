// Stand-in for Firebase ML Vision's entry point (com.google.firebase.ml.vision.FirebaseVision),
// which is not served here and has no model to run. Its detectors answer with what the caller has
// put in the scene (show*): the faces, the text and the labels that the camera sees, through real
// gms Tasks.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();
    static List<FirebaseVisionFace> faces = new ArrayList<>();
    static com.google.firebase.ml.vision.i.b_2 text = new com.google.firebase.ml.vision.i.b_2(new ArrayList<>());
    static List<FirebaseVisionImageLabel> labels = new ArrayList<>();

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionFaceDetector getVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        return new FirebaseVisionFaceDetector();
    }

    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }

    public FirebaseVisionImageLabeler getOnDeviceAutoMLImageLabeler(FirebaseVisionOnDeviceAutoMLImageLabelerOptions options) {
        return new FirebaseVisionImageLabeler(options);
    }

    public static void showFaces(FirebaseVisionFace... scene) {
        faces = new ArrayList<>(Arrays.asList(scene));
    }

    public static void showText(com.google.firebase.ml.vision.i.b_2 scene) {
        text = scene;
    }

    public static void showLabels(FirebaseVisionImageLabel... scene) {
        labels = new ArrayList<>(Arrays.asList(scene));
    }

    public static List<FirebaseVisionFace> faces() {
        return new ArrayList<>(faces);
    }

    public static com.google.firebase.ml.vision.i.b_2 text() {
        return text;
    }

    public static List<FirebaseVisionImageLabel> labels() {
        return new ArrayList<>(labels);
    }
}
