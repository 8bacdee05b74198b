/*
 * Drives a CameraX preview and an image analysis stream for the base camera fragment, sizing the
 * preview texture to the screen and routing frames either to capture or to document detection.
 * startCamera unbinds earlier use cases, builds both use cases for the chosen lens and binds them
 * to the view lifecycle. The preview listener reattaches and rescales the texture view whenever
 * the output changes. ImageAnalyzer reads the shared flags skipNextFrame, autoCapture, processing
 * and countdownRunning to pick the path for each frame. A manual capture sets skipNextFrame, and
 * the next analyzed frame consumes it.
 */
package com.talbetro.flutter_app.custom_camera;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisConfig;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.OnFocusListener;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.talbetro.surecash.rbl.R;

public class CameraXFragment extends BaseCameraFragment {
    TextureView textureView;
    /**
     * Set by capturePhoto and cleared by the analyzer, which then processes only that next frame.
     */
    boolean skipNextFrame;
    Preview preview;

    @Override
    void updateFacing() {
    }

    /**
     * Rotates the texture view about its center by the display rotation. For example, ROTATION_90
     * on a 1080x1920 view gives postRotate(90, 540, 960). An unknown rotation returns early and
     * leaves the current transform unchanged.
     */
    private void updateTransform() {
        Matrix matrix = new Matrix();

        // Compute the center of the view finder
        float w = textureView.getWidth(), h = textureView.getHeight();
        float centerX = w / 2F;
        float centerY = h / 2F;

        // Rotate the view finder to keep it correctly oriented
        int rotationDegrees = 0;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotationDegrees = 0;
                break;
            case Surface.ROTATION_90:
                rotationDegrees = 90;
                break;
            case Surface.ROTATION_180:
                rotationDegrees = 180;
                break;
            case Surface.ROTATION_270:
                rotationDegrees = 270;
                break;
            default:
                return;
        }
        matrix.postRotate(rotationDegrees, centerX, centerY);
        textureView.setTransform(matrix);
    }


    @Override
    protected void onPreviewReady() {
        try {
            final PackageManager pm = getActivity().getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                Rect focusRect = getCropRect();
                preview.focus(focusRect, focusRect, new OnFocusListener() {
                    @Override
                    public void onFocusLocked(Rect rect) {

                    }

                    @Override
                    public void onFocusUnableToLock(Rect rect) {

                    }
                    @Override
                    public void onFocusTimedOut(Rect rect) {

                    }
                });
            }
        }
        catch (Exception e) {
        }

    }

    @Override
    void startCamera() {
        // Clears earlier use cases so that calling startCamera again does not leave the previous
        // ones bound.
        CameraX.unbindAll();
        if (autoCapture) startCountdown();
        applyPreviewSize();
        PreviewConfig.Builder config = new PreviewConfig.Builder();
        config.setLensFacing(getLensFacing());
        PreviewConfig previewConfig = config.build();

        preview = new Preview(previewConfig);
        preview.enableTorch(false);
        // Tapping the overlay repeats the focus request.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreviewReady();
            }
        });
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output) {
                // Use a surface texture to show the preview
                double relativeScreenRatio = 0;
                // Height for a full-width preview that keeps the texture's aspect ratio, using
                // longer side over shorter side. A 1920x1080 texture on a 1080-wide screen gives
                // 1920*1080/1080 = 1920. Below Lollipop the value stays 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (output.getTextureSize().getWidth() > output.getTextureSize().getHeight()) {
                        relativeScreenRatio = (output.getTextureSize().getWidth() * screenWidth) / output.getTextureSize().getHeight();
                    } else {
                        relativeScreenRatio = (output.getTextureSize().getHeight() * screenWidth) / output.getTextureSize().getWidth();
                    }
                }
                // Re-adding the view at index 0 keeps it as the parent's bottom-most child before
                // it takes the new surface texture.
                ViewGroup parent = (ViewGroup) textureView.getParent();
                parent.removeView(textureView);
                parent.addView(textureView, 0);
                textureView.setSurfaceTexture(output.getSurfaceTexture());
                updateTransform();
                // Relayout happens only when the height differs from the computed value.
                if (textureView.getLayoutParams().height != relativeScreenRatio) {
                    textureView.getLayoutParams().width = (int) screenWidth;
                    textureView.getLayoutParams().height = (int) relativeScreenRatio;
                    textureView.requestLayout();
                }
                // For the front camera, the view shrinks so the crop box plus a 20 pixel margin
                // fits. The smaller of the height and width scales wins, and both dimensions are
                // divided by it. For example, scales of 3.8 and 2.65 give a cropScale of 2.65, so
                // a 1080x1920 view becomes 407x724.
                if (frontCamera) {
                    cropScale = (textureView.getLayoutParams().height - 20) / cropHeight;
                    double cropScaleByWidth = (textureView.getLayoutParams().width - 20) / cropWidth;
                    if (cropScale > cropScaleByWidth) {
                        cropScale = cropScaleByWidth;
                    }
                    textureView.getLayoutParams().width /= cropScale;
                    textureView.getLayoutParams().height /= cropScale;
                    textureView.requestLayout();
                }
            }
        });

        ImageAnalysisConfig.Builder analysisConfigBuilder = new ImageAnalysisConfig.Builder();
        analysisConfigBuilder.setLensFacing(getLensFacing());
        // Frames are requested in the current display rotation, and the analyzer receives the
        // matching rotationDegrees.
        analysisConfigBuilder.setTargetRotation(getActivity().getWindowManager().getDefaultDisplay().getRotation());
        // ACQUIRE_LATEST_IMAGE drops frames that queue up while one is being analyzed, so analysis
        // always works on the newest frame.
        analysisConfigBuilder.setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE);
        ImageAnalysisConfig analysisConfig = analysisConfigBuilder.build();

        ImageAnalysis analysis = new ImageAnalysis(analysisConfig);
        analysis.setAnalyzer(new ImageAnalyzer());
        // Binding to the view lifecycle ties camera use to the fragment's view rather than to the
        // fragment itself.
        CameraX.bindToLifecycle(getViewLifecycleOwner(), analysis, preview);
    }

    /**
     * Maps degrees to Surface.ROTATION_* constants. Any other value throws, and the analyzer's
     * catch then drops that frame.
     */
    public int rotationToSurface(int rotation) {
        switch (rotation) {
            case 0:
                return Surface.ROTATION_0;
            case 90:
                return Surface.ROTATION_90;
            case 180:
                return Surface.ROTATION_180;
            case 270:
                return Surface.ROTATION_270;
            default:
                throw new IllegalArgumentException("Rotation must be 0, 90, 180, or 270.");
        }
    }

    @Override
    void stopCamera() {
        CameraX.unbindAll();
    }

    @Override
    void capturePhoto() {
        if (autoCapture || documentCapturer.isBusy() || documentCapturer.isEnabled() || faceMode) {
            if (!autoCapture && faceMode) {
                if (captureButton != null) {
                    autoCapture = true;
                    captureButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            skipNextFrame = true;
        }
    }

    /**
     * Converts JPEG and YUV_420_888 images through FirebaseVisionImage. For any other format, or
     * if the conversion throws, it falls back to the texture view's current bitmap.
     */
    Bitmap toBitmap(Image image, int rotation) {
        try {
            if ((image.getFormat() != ImageFormat.JPEG) &&
                    (image.getFormat() != ImageFormat.YUV_420_888)) {
                return textureView.getBitmap();
            }
            return FirebaseVisionImage.fromMediaImage(image, rotation).getBitmap();
        } catch (Exception ignored) {
        }
        return textureView.getBitmap();
    }

    /**
     * Hands the bitmap to a DecodeImageTask. Below Lollipop the frame is ignored.
     */
    protected void processImage(Image image, int rotation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bitmap = toBitmap(image, rotation);
            DecodeImageTask task = new DecodeImageTask(bitmap);
            task.execute("");
        }
    }

    CameraX.LensFacing getLensFacing() {
        return frontCamera ? CameraX.LensFacing.FRONT : CameraX.LensFacing.BACK;
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_camera_x;
    }

    @Override
    void initCameraView(View view) {
        textureView = view.findViewById(R.id.view_finder);
    }

    /**
     * Routes each analysis frame to at most one of three paths.
     */
    private class ImageAnalyzer implements ImageAnalysis.Analyzer {
        @Override
        public void analyze(ImageProxy imageProxy, int rotationDegrees) {
            try {
                if (imageProxy == null
                        || imageProxy.getImage() == null)
                    return;
                Image image = imageProxy.getImage();
                // Priority order: a pending manual capture comes first, then document detection in
                // auto mode, then automatic processing only when nothing is busy, processing or
                // counting down. Any exception drops the frame.
                if (skipNextFrame) {
                    skipNextFrame = false;
                    processImage(image, rotationToSurface(rotationDegrees));
                } else if (documentCapturer.isEnabled() && autoCapture) {
                    documentCapturer.processImage(image, 0, rotationToSurface(rotationDegrees));
                } else if (!documentCapturer.isBusy() && !processing && !countdownRunning && autoCapture) {
                    processImage(image, rotationToSurface(rotationDegrees));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
