// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetectorOptions (com.google.firebase.ml.vision.f.d_2):
// the stand-in detector has no model to tune, so the builder's settings change nothing.
package com.google.firebase.ml.vision.f;

public final class d_2 {
    public static final class a {
        public void f(int performanceMode) {
        }

        public void d(int landmarkMode) {
        }

        public void c(int classificationMode) {
        }

        public void e(float minFaceSize) {
        }

        public void b() {
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
