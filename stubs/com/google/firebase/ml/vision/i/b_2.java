// Stand-in for Firebase ML Vision's FirebaseVisionText (com.google.firebase.ml.vision.i.b_2): the
// text the caller puts in the scene, as blocks (d_2) of lines (b_3) of elements (a).
package com.google.firebase.ml.vision.i;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the given block list as is, without copying; a() walks blocks, then lines, in list order,
 * so a scene with no lines gives an empty string.
 */
public final class b_2 {
    private final List<d_2> blocks;

    public b_2(List<d_2> blocks) {
        this.blocks = blocks;
    }

    /** The whole text: the lines, one to a row. */
    public String a() {
        List<String> lines = new ArrayList<>();
        for (d_2 block : blocks) {
            for (b_3 line : block.f()) {
                lines.add(line.e());
            }
        }
        return String.join("\n", lines);
    }

    public List<d_2> b() {
        return blocks;
    }

    public static final class d_2 {
        private final List<b_3> lines;

        public d_2(List<b_3> lines) {
            this.lines = lines;
        }

        public List<b_3> f() {
            return lines;
        }
    }

    public static final class b_3 {
        private final String text;
        private final Rect boundingBox;
        private final Point[] cornerPoints;
        private final List<a> elements;

        public b_3(String text, Rect boundingBox, Point[] cornerPoints, List<a> elements) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.cornerPoints = cornerPoints;
            this.elements = elements;
        }

        public Rect a() {
            return boundingBox;
        }

        public Point[] c() {
            return cornerPoints;
        }

        public String e() {
            return text;
        }

        public List<a> f() {
            return elements;
        }
    }

    public static final class a {
        private final Float confidence;

        public a(Float confidence) {
            this.confidence = confidence;
        }

        public Float b() {
            return confidence;
        }
    }
}
