/*
 * Runs a camera screen that shows a live preview behind a darkened overlay with a clear crop
 * window, then hands captured frames to a face-liveness or ID-card detector and saves the accepted
 * image. Subclasses supply the camera through the abstract hooks. Each captured image goes through
 * DecodeImageTask (decode, resize, rotate, optional crop) into deliverFrame, and the detector
 * answers through the listener callbacks. A success starts SaveImageTask, which writes a PNG and
 * passes its Uri to the host's CaptureListener. Screen size, crop ratios and crop size are
 * computed in onViewCreated and shared by the overlay, the suggested-area view, cropBitmap and
 * getCropRect.
 */
package com.talbetro.flutter_app.custom_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.talbetro.flutter_app.custom_camera.liveness.BitmapUtils;
import com.talbetro.flutter_app.custom_camera.liveness.CardSide;
import com.talbetro.flutter_app.custom_camera.liveness.DetectionResult;
import com.talbetro.flutter_app.custom_camera.liveness.FaceLivenessDetector;
import com.talbetro.flutter_app.custom_camera.liveness.FrameDetector;
import com.talbetro.flutter_app.custom_camera.liveness.NidBackDetector;
import com.talbetro.flutter_app.custom_camera.liveness.NidFrontDetector;
import com.talbetro.surecash.rbl.R;

public abstract class BaseCameraFragment extends Fragment implements FaceLivenessDetector.FaceDetectionListener, NidFrontDetector.NidFrontListener, NidBackDetector.NidBackListener {
    View suggestedAreaView;
    TextView countdownText;
    TextView subtitleView;
    FrameDetector documentCapturer;
    CountDownTimer countdownTimer;
    boolean autoCapture;
    /**
     * Display height divided by 5.5, reserved at the bottom for the control panel and subtracted
     * from screenHeight.
     */
    double bottomPanelHeight;
    FrameLayout cameraParent;
    /**
     * Canvas size of the overlay, set by drawOverlay; it stays 0 until the overlay is first drawn,
     * and getCropRect falls back to the screen size in that case.
     */
    double previewHeight;
    double previewWidth;
    protected FloatingActionButton captureButton;
    private ImageView previewImage;
    private TextView titleView;
    private TextView messageView;
    LoadingDialog progressDialog;
    /**
     * widthRatio is the crop width as a fraction of the width, while heightRatio is the crop
     * height as a multiple of the crop width, not of the screen height.
     */
    double widthRatio;
    double heightRatio;
    double cropWidth;
    double cropHeight;
    boolean countdownRunning;
    TextureView overlayView;
    String preferType;
    String preferName;
    Context activityContext;
    CaptureListener captureListener;
    /**
     * After initScreenMetrics, screenHeight excludes bottomPanelHeight, so every crop calculation
     * centres on the area above the panel.
     */
    double screenWidth;
    double screenHeight;
    boolean autoCrop;
    boolean autoFocus;
    boolean faceMode;
    private String title = "";
    private String message = "";
    private String fileName = "image";
    /**
     * Applied by cropBitmap only for the front camera; at its initial 1.0 it leaves the crop size
     * unchanged.
     */
    double cropScale = 1.0;
    boolean frontCamera = true;
    CardSide documentSide = null;
    boolean selfMode = false;
    /**
     * Becomes true once the overlay surface exists and has been drawn on, which gates the redraw
     * in onResume.
     */
    boolean previewReady = false;

    abstract void onPreviewReady();

    abstract void updateFacing();

    /**
     * findViews and computeCropSize read this when the view is created, so it must be set before
     * then to choose the face detector and the oval crop.
     */
    public void setFaceMode(boolean faceMode) {
        this.faceMode = faceMode;

    }

    /**
     * Also sets selfMode to the same value, then lets the subclass switch the active camera right
     * away.
     */
    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        this.selfMode = frontCamera;

        updateFacing();
    }

    /**
     * The text is kept even when the view does not exist yet, and applyPreviewSize shows it later.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null)
            messageView.setText(message);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;

    }

    /**
     * findViews reads the side when the view is created; a later call does not replace the
     * detector that was already built.
     */
    public void setDocument(CardSide side, boolean selfMode) {
        this.selfMode = selfMode;
        this.documentSide = side;

    }

    /**
     * The subclass calls this once the camera opens, so the suggested-area view matches the crop
     * size computed in initScreenMetrics, and any title or message set before the views existed is
     * shown.
     */
    protected void applyPreviewSize() {
        suggestedAreaView.getLayoutParams().height = (int) cropHeight;
        suggestedAreaView.getLayoutParams().width = (int) cropWidth;
        suggestedAreaView.requestLayout();
        messageView.setText(message);
        titleView.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * Returns to live mode: the frozen preview is hidden and the capture button shows only for
     * manual capture.
     */
    public void updateCaptureButton() {
        previewImage.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        captureButton.setVisibility(autoCapture ? View.INVISIBLE : View.VISIBLE);
    }

    abstract void startCamera();

    abstract void stopCamera();

    abstract void capturePhoto();

    abstract int getLayoutId();

    abstract void initCameraView(View view);

    /**
     * A null bitmap leaves the preview invisible, but the capture button stays hidden either way.
     */
    private void showPreview(Bitmap bitmap) {
        previewImage.setVisibility(View.VISIBLE);
        captureButton.setVisibility(View.INVISIBLE);
        if (bitmap != null) {
            previewImage.setImageBitmap(bitmap);
        } else {
            previewImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A frame is dropped while a save is running or the detector is busy, unless the detector
     * already holds a face; in that case frames keep flowing so the liveness check can go on.
     */
    protected void deliverFrame(Bitmap bitmap) {
        if (processing || documentCapturer.isBusy()) {
            if (!documentCapturer.hasFace()) {
                return;
            }
        }
        // The rotation argument is 0 because frames from DecodeImageTask are already turned
        // upright. When neither face mode nor a document side is set, the frame goes nowhere.
        if (faceMode) {
            documentCapturer.processBitmap(bitmap, 0);
        } else if (documentSide == CardSide.NID_FRONT) {
            documentCapturer.processBitmap(bitmap, 0);
            // The front-side detector is enabled again after each frame it receives.
            documentCapturer.setEnabled(true);
        } else if (documentSide == CardSide.NID_BACK) {
            documentCapturer.processBitmap(bitmap, 0);

        }

    }

    /**
     * Face mode example with a 1080 x 1920 display: screenHeight is 1570.9, widthRatio = 1570.9 /
     * 2592 = 0.606, cropWidth = 654 and cropHeight = (int)(654 × 1.2) = 784. Document mode gives
     * 993 x 695 on the same display.
     */
    private void computeCropSize() {
        if (!faceMode) {
            widthRatio = 0.92;
            heightRatio = 0.7;
        } else {
            heightRatio = 1.2;
            widthRatio = screenHeight / (1.2 * 2 * screenWidth);
            Log.d("BaseCameraFragment", "Calculated width factor: " + widthRatio);
            if (widthRatio > 0.7) {
                widthRatio = 0.7;
            }
            // A ratio below 0.5 happens when the preview height is less than 1.2 times the width;
            // the oval is then made wider and flatter.
            if (widthRatio < 0.5) {
                heightRatio = heightRatio - 0.1;
                widthRatio = widthRatio + 0.1;
            }
        }
        cropWidth = (int) (screenWidth * widthRatio);
        cropHeight = (int) (cropWidth * heightRatio);
    }

    /**
     * Must run while the overlay's surface exists, because lockCanvas needs it. The crop box is
     * converted from screen pixels to canvas pixels with the two ratios, so a canvas the same size
     * as the screen puts the face crop's left edge at (1080 − 654) / 2 = 213.
     */
    private void drawOverlay(boolean isFaceMode) {
        Canvas canvas = overlayView.lockCanvas();
        previewHeight = canvas.getHeight();
        previewWidth = canvas.getWidth();
        final double ratio1 = screenHeight / previewHeight;
        final double ratio2 = screenWidth / previewWidth;
        final int left = (int) ((screenWidth - cropWidth) / 2 / ratio2);
        final int top = (int) ((screenHeight - cropHeight) / 2 / ratio1);
        final int right = (int) (left + cropWidth / ratio2);
        final int bottom = (int) (top + cropHeight / ratio1);

        // The first pass fills the whole canvas, panel area included, with a dark tint.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#353535"));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        paint.setAntiAlias(true);
        canvas.drawRect(0, 0, (float) screenWidth, (float) screenHeight + (float) bottomPanelHeight, paint);
        paint = new Paint();
        // Yellow solid oval for faces, orange dashed rectangle for documents.
        paint.setColor(Color.parseColor(isFaceMode ? "#ffcd22" : "#ff5e0f"));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        if (!isFaceMode) {
            paint.setPathEffect(new DashPathEffect(new float[]{12, 12}, 0));
        }
        paint.setStrokeWidth(6);
        RectF rect = new RectF();
        rect.bottom = bottom;
        rect.top = top;
        rect.left = left;
        rect.right = right;
        if (isFaceMode)
            canvas.drawOval(rect, paint);
        else
            canvas.drawRect(rect, paint);
        // The CLEAR pass cuts the crop shape out of the tint, so the camera preview shows through
        // inside the outline.
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        if (isFaceMode)
            canvas.drawOval(rect, paint);
        else
            canvas.drawRect(rect, paint);
        overlayView.unlockCanvasAndPost(canvas);
    }

    /**
     * Example: a 1920 px tall display gives a panel of 349 px and a usable height of 1570.9. The
     * bottom padding keeps the camera view above the panel.
     */
    private void initScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        bottomPanelHeight = screenHeight / 5.5;
        screenHeight = screenHeight - bottomPanelHeight;
        cameraParent.setPadding(0, 0, 0, (int) bottomPanelHeight);
        computeCropSize();
    }

    /**
     * In manual mode it restores the capture controls and shows the message. In auto mode it
     * captures again at once, so a failed detection turns into a retry loop; in face mode the
     * message also appears as the title.
     */
    private void showError(int failureMessage) {
        if (activityContext != null) {
            hideProgress();
            if (!autoCapture) {
                if (getView() != null) {
                    updateCaptureButton();
                    Snackbar.make(getView(), activityContext.getResources().getString(failureMessage), Snackbar.LENGTH_LONG).show();
                }

            } else {
                if (faceMode)
                    setTitle(activityContext.getResources().getString(failureMessage));
                capturePhoto();
            }

        }
    }

    /**
     * Set by the first SaveImageTask. The shown code never clears it, so later tasks save nothing,
     * and deliverFrame drops frames unless a face is held.
     */
    boolean processing;

    /**
     * Any exception from the dialog is swallowed, so a dialog shown after the activity has gone
     * cannot crash the screen.
     */
    private void showProgress() {
        try {
            if (activityContext != null && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception ignored) {
        }

    }

    private void hideProgress() {
        try {
            if (activityContext != null && progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only for auto capture: counts 3 s in 1 s ticks and then takes the first photo.
     */
    void startCountdown() {
        if (autoCapture) {
            countdownRunning = true;
            countdownTimer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (activityContext != null) {
                        // Whole seconds left, by integer division of the remaining milliseconds.
                        final String messageText = String.format(activityContext.getResources().getString(R.string.starting_in), String.valueOf(millisUntilFinished / 1000));
                        countdownText.setText(messageText);
                        countdownText.setVisibility(View.VISIBLE);
                    }
                }

                public void onFinish() {
                    countdownRunning = false;
                    countdownText.setVisibility(View.GONE);
                    capturePhoto();
                }
            }.start();
        }
    }

    /**
     * The face rectangle from the detector is kept and passed to onFaceCaptured; no detection type
     * applies.
     */
    @Override
    public void onLivenessSuccess(Bitmap bitmap, int rotation, Rect rect) {
        if (activityContext != null) {
            new SaveImageTask(null, bitmap, rect).execute("");
        }
    }

    @Override
    public void onFrontFailure(int failureMessage, int rotation) {
        showError(failureMessage);
    }

    /**
     * In face mode, the prompt asks for a blink once a face is held, or for help placing the face
     * if none is. Another capture follows in every mode.
     */
    @Override
    public void onRetry() {
        if (faceMode && activityContext != null) {
            if (documentCapturer.hasFace()) {
                setTitle(selfMode ? activityContext.getResources().getString(R.string.blink_your_eye_self) : activityContext.getResources().getString(R.string.blink_your_eye));
            } else {
                setTitle("");
                setMessage(selfMode ? activityContext.getResources().getString(R.string.profile_pic_help_msg_self) : activityContext.getResources().getString(R.string.profile_pic_help_msg));
            }
        }
        capturePhoto();

    }

    @Override
    public void onFailure(int failureMessage, int rotation) {
        showError(failureMessage);
    }

    @Override
    public void onError(int failureMessage, int rotation) {
        showError(failureMessage);
    }

    /**
     * The detection type is forwarded to onDocumentCaptured, and no crop rectangle is sent.
     */
    @Override
    public void onFrontSuccess(final Bitmap bitmap, final DetectionResult type, int rotation) {

        if (activityContext != null) {
            new SaveImageTask(type, bitmap, null).execute("");
        }
    }


    @Override
    public void onSuccess(final Bitmap bitmap, final DetectionResult type, int rotation) {

        if (activityContext != null) {
            new SaveImageTask(type, bitmap, null).execute("");
        }
    }


    /**
     * The host context must implement CaptureListener; otherwise the cast throws a
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
        captureListener = (CaptureListener) context;

    }

    /**
     * The order matters: autoCapture must be read before findViews sets the button's visibility,
     * and the views must be found before initCameraView and updateCaptureButton use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        autoCapture = getActivity().getIntent().getBooleanExtra(IntentKeys.autoCaptureKey, false);
        readArguments();
        findViews(view);
        initCameraView(view);
        updateCaptureButton();

        return view;
    }

    /**
     * Cancelling keeps onFinish from capturing after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        stopCamera();

        super.onPause();
    }

    /**
     * The first overlay draw comes from the surface listener; after that, a resume redraws only
     * once the surface is known to exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCamera();
        if (previewReady) {
            drawOverlay(faceMode);
        }
    }

    /**
     * Must follow onCreateView, because initScreenMetrics pads cameraParent. The dialog is offset
     * by the panel height.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initScreenMetrics();
        progressDialog = new LoadingDialog(getContext(), 0, (int) bottomPanelHeight, 0, 0);
    }

    /**
     * Example in document mode on a 768 x 1024 frame: w = 706 and h = 494, cut from x = 31, y =
     * 265. This matches the on-screen window because the same ratios are used.
     */
    public Bitmap cropBitmap(Bitmap bitmap) {

        int w = (int) (bitmap.getWidth() * widthRatio);
        int h = (int) (w * heightRatio);
        if (frontCamera) {
            w = (int) (w * cropScale);
            h = (int) (h * cropScale);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /**
     * Uses the same maths as drawOverlay, so the rectangle lines up with the drawn window in
     * canvas pixels.
     */
    protected Rect getCropRect() {
        if (previewWidth == 0) {
            previewWidth = screenWidth;
        }
        if (previewHeight == 0) {
            previewHeight = screenHeight;
        }
        final double ratio1 = screenHeight / previewHeight;
        final double ratio2 = screenWidth / previewWidth;
        final int left = (int) ((screenWidth - cropWidth) / 2 / ratio2);
        final int top = (int) ((screenHeight - cropHeight) / 2 / ratio1);
        Rect rect = new Rect();
        rect.right = (int) (left + cropWidth / ratio2);
        rect.left = left;
        rect.top = top;
        rect.bottom = (int) (top + cropHeight / ratio1);
        return rect;
    }

    /**
     * Turns a capture into an upright, resized and optionally cropped bitmap off the main thread,
     * then passes it to deliverFrame on the main thread.
     */
    protected class DecodeImageTask extends AsyncTask<String, Bitmap, Bitmap> {
        byte[] data;
        Bitmap bitmap;
        boolean previewShown = false;
        int rotation;

        public DecodeImageTask(byte[] data) {
            this.data = data;
        }

        public DecodeImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            deliverFrame(bitmap);
        }

        /**
         * JPEG bytes are decoded first when given; otherwise the bitmap passed in is used.
         */
        @Override
        protected Bitmap doInBackground(String... args) {
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            // Landscape frames are turned 270° from the front camera and 90° from the back camera;
            // portrait frames are left as they are.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                rotation = frontCamera ? 270 : 90;
            } else {
                rotation = 0;
            }
            // Frames are limited to 1024, or to 512 for face mode before Lollipop.
            int screenSize = 1024;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (faceMode) {
                    screenSize = 512;
                }
            }
            bitmap = BitmapUtils.resize(bitmap, screenSize);
            bitmap = BitmapUtils.rotate(bitmap, rotation);
            // This hands over to onProgressUpdate on the main thread, so the uncropped upright
            // frame can be shown while cropping goes on.
            publishProgress();
            if (autoCrop) {
                return cropBitmap(bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onProgressUpdate(Bitmap... values) {
            super.onProgressUpdate(values);
            showPreviewIfReady();
        }

        /**
         * Shown once per task, only in manual mode and only for a portrait bitmap, together with
         * the progress dialog.
         */
        private void showPreviewIfReady() {
            if (!previewShown && !autoCapture) {
                if (bitmap != null && bitmap.getHeight() > bitmap.getWidth()) {
                    previewShown = true;
                    showPreview(bitmap);
                    showProgress();
                }
            }
        }
    }

    /**
     * Missing arguments count as an empty bundle, so auto crop and autofocus both default to on.
     */
    public void readArguments() {
        Bundle params = getArguments() == null ? new Bundle() : getArguments();
        autoCrop = params.getBoolean("auto_crop", true);
        autoFocus = params.getBoolean("is_auto_focus", true);
    }

    /**
     * The detector is chosen from faceMode, then documentSide. With neither set, documentCapturer
     * is left as it was.
     */
    protected void findViews(View view) {
        cameraParent = view.findViewById(R.id.camera_parent);
        suggestedAreaView = view.findViewById(R.id.iv_suggested_area);
        captureButton = view.findViewById(R.id.fabCapturePhoto);
        captureButton.setVisibility(autoCapture ? View.INVISIBLE : View.VISIBLE);
        previewImage = view.findViewById(R.id.iv_preview);
        messageView = view.findViewById(R.id.tv_message);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        countdownText = view.findViewById(R.id.tvStaringIn);
        captureButton.setOnClickListener(v -> capturePhoto());
        if (faceMode) {
            documentCapturer = new FaceLivenessDetector(this, selfMode);
        } else if (documentSide == CardSide.NID_FRONT) {
            documentCapturer = new NidFrontDetector(this);
            subtitleView.setVisibility(View.VISIBLE);
        } else if (documentSide == CardSide.NID_BACK) {
            documentCapturer = new NidBackDetector(this, preferType, preferName);
            subtitleView.setVisibility(View.VISIBLE);
        }
        // previewReady is reset because the new overlay surface does not exist yet.
        previewReady = false;
        overlayView = view.findViewById(R.id.view_mock);
        // A non-opaque texture lets the cleared crop window show the camera preview beneath it.
        overlayView.setOpaque(false);
        overlayView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                drawOverlay(faceMode);
                onPreviewReady();
                previewReady = true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

    }

    /**
     * Writes the accepted bitmap to the cache on a background thread and reports the Uri to the
     * host.
     */
    class SaveImageTask extends AsyncTask<String, Integer, Uri> {
        DetectionResult docType;
        Bitmap bitmap;
        Rect cropRect;

        public SaveImageTask(DetectionResult type, Bitmap bitmap, Rect cropRect) {
            this.docType = type;
            this.bitmap = bitmap;
            this.cropRect = cropRect;
        }

        /**
         * A null path means nothing was saved, so no callback is made; the progress dialog is
         * hidden either way.
         */
        @Override
        protected void onPostExecute(Uri path) {
            super.onPostExecute(path);
            hideProgress();
            if (path != null) {
                if (faceMode) {
                    captureListener.onFaceCaptured(path, cropRect);
                } else {
                    captureListener.onDocumentCaptured(path, docType);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!autoCapture)
                showProgress();
        }

        /**
         * The processing check lets only one image be saved; every later task returns null.
         */
        @Override
        protected Uri doInBackground(String... params) {
            if (!processing) {
                processing = true;
                return ImageSaver.saveBitmapToCache(activityContext, bitmap, fileName);
            }
            return null;
        }
    }

    /**
     * Must be implemented by the hosting context; onAttach casts to it.
     */
    public interface CaptureListener {
        void onFaceCaptured(Uri uri, Rect rect);

        void onDocumentCaptured(Uri uri, DetectionResult detectionResult);
    }
}
