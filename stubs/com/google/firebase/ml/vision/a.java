// Stand-in for Firebase ML Vision's entry point (com.google.firebase.ml.vision.a), which is not
// served here and has no model to run. Its detectors answer with what the caller has put in the
// scene (show*): the faces, the text and the labels that the camera sees, through real gms Tasks.
package com.google.firebase.ml.vision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a {
    private static final a INSTANCE = new a();
    static List<com.google.firebase.ml.vision.f.a> faces = new ArrayList<>();
    static com.google.firebase.ml.vision.i.b_2 text = new com.google.firebase.ml.vision.i.b_2(new ArrayList<>());
    static List<com.google.firebase.ml.vision.g.b_2> labels = new ArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public com.google.firebase.ml.vision.f.c_2 e(com.google.firebase.ml.vision.f.d_2 options) {
        return new com.google.firebase.ml.vision.f.c_2();
    }

    public com.google.firebase.ml.vision.i.c_2 d() {
        return new com.google.firebase.ml.vision.i.c_2();
    }

    public com.google.firebase.ml.vision.g.c_2 c(com.google.firebase.ml.vision.g.d_2 options) {
        return new com.google.firebase.ml.vision.g.c_2(options);
    }

    public static void showFaces(com.google.firebase.ml.vision.f.a... scene) {
        faces = new ArrayList<>(Arrays.asList(scene));
    }

    public static void showText(com.google.firebase.ml.vision.i.b_2 scene) {
        text = scene;
    }

    public static void showLabels(com.google.firebase.ml.vision.g.b_2... scene) {
        labels = new ArrayList<>(Arrays.asList(scene));
    }

    public static List<com.google.firebase.ml.vision.f.a> faces() {
        return new ArrayList<>(faces);
    }

    public static com.google.firebase.ml.vision.i.b_2 text() {
        return text;
    }

    public static List<com.google.firebase.ml.vision.g.b_2> labels() {
        return new ArrayList<>(labels);
    }
}
