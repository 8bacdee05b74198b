/*
 * Gives the capture tests a JPEG camera frame as an android.media.Image. Its one plane hands out
 * the compressed bytes, the way camera JPEG images carry them, so code that reads plane 0's buffer
 * gets a complete JPEG. The static jpegBytes also serves tests that need only the bytes.
 */
package com.talbetro.surecash;

import android.graphics.ImageFormat;
import android.media.Image;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/** A JPEG frame as the camera hands it over. */
public final class CameraFrame extends Image {
    /**
     * These bytes are encoded once in the constructor and reused for every read of the plane.
     */
    private final byte[] jpeg;
    private final int width;
    private final int height;

    public CameraFrame(int width, int height) {
        this.width = width;
        this.height = height;
        this.jpeg = jpegBytes(width, height);
    }

    /**
     * Draws a picture of the given size with java.awt and encodes it, so the bytes decode as a
     * real JPEG of that width and height.
     */
    public static byte[] jpegBytes(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().setColor(Color.ORANGE);
        image.getGraphics().fillRect(width / 4, height / 4, width / 2, height / 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writing goes to memory; the checked IOException is rethrown unchecked so that
            // neither the constructor nor its callers need a throws clause.
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * The timestamp, transform and scaling mode are always 0.
     */
    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        // Strides are 0 because compressed data has no row layout.
        return new Plane[]{new Plane() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                // Each call wraps the array anew, so every reader starts at position 0 whatever an
                // earlier reader consumed.
                return ByteBuffer.wrap(jpeg);
            }
        }};
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void close() {
    }
}
