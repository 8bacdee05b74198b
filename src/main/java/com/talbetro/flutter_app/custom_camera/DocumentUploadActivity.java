/*
 * Hosts a camera fragment that captures either a profile picture or one side of an NID card, and
 * returns the image URI and detection details to the caller as an activity result. onCreate picks
 * the legacy or CameraX fragment by API level. readIntent sets the capture kind, and
 * configureCapture sets the file name, title and message. The fragment is shown once camera
 * permission is held. It reports back through the CaptureListener callbacks, which store the
 * result and finish through returnResult.
 */
package com.talbetro.flutter_app.custom_camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.talbetro.flutter_app.AppContextHelper;
import com.talbetro.flutter_app.custom_camera.liveness.CardSide;
import com.talbetro.flutter_app.custom_camera.liveness.DetectionResult;
import com.talbetro.surecash.rbl.R;

public class DocumentUploadActivity extends androidx.appcompat.app.AppCompatActivity implements BaseCameraFragment.CaptureListener {
    DetectionResult cardResult;
    Uri imageUri;
    Rect cropRect;
    IdCardType nidSide;
    /**
     * For a profile picture this selects the front camera. For a card it is passed to setDocument.
     */
    Boolean forceCapture;
    BaseCameraFragment fragment;
    PhotoType captureMode;

    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }

    /**
     * Builds the result intent with the image URI as a string and the crop rectangle as [left,
     * top, width, height]. For example, a rect from (10,20) to (110,220) is sent as {10, 20, 100,
     * 200}. A card adds its type, and only the front side also adds the recognized number and full
     * text. Null values are left out.
     */
    private void returnResult() {
        Intent data = new Intent();
        if(imageUri != null) data.putExtra(IntentKeys.dataKey, imageUri.toString());
        if(cropRect != null) {
            int[] arr = {cropRect.left, cropRect.top, cropRect.width(), cropRect.height()};
            data.putExtra(IntentKeys.faceRectKey, arr);
        }
        if (cardResult != null && nidSide == IdCardType.NID_FRONT) {
            data.putExtra(IntentKeys.recognizedIdKey, cardResult.getNidNumber());
            data.putExtra(IntentKeys.fullTextKey, cardResult.getText());
            data.putExtra(IntentKeys.idTypeKey, cardResult.getType());
        }else if(cardResult != null && nidSide == IdCardType.NID_BACK){
            data.putExtra(IntentKeys.idTypeKey, cardResult.getType());
        }
        // RESULT_OK is also returned on back press and on permission denial, but those cases
        // attach no data intent.
        setResult(RESULT_OK, data);
        finish();
    }

    void prepareNidFront() {
        fragment.setFileName("uNidFront");
        fragment.setMessage("");
        fragment.setTitle(getResources().getString(R.string.upload_nid_front_title));
    }

    void prepareNidBack() {
        fragment.setFileName("uNidBack");
        fragment.setMessage("");
        fragment.setTitle(getResources().getString(R.string.upload_nid_back_title));
    }

    /**
     * Unlike the card sides, a profile picture gets a help message but no title.
     */
    void prepareProfilePic() {
        fragment.setMessage(getResources().getString(R.string.profile_pic_help_msg));
        fragment.setFileName("uProfile");
    }

    /**
     * If neither a card side nor profile mode was set, as with an unrecognized data extra, the
     * fragment keeps its defaults.
     */
    private void configureCapture() {
        if (nidSide != null) {
            switch (nidSide) {
                case NID_FRONT:
                    prepareNidFront();
                    break;
                case NID_BACK:
                    prepareNidBack();
                    break;
            }
        } else if (captureMode == PhotoType.PROFILE_PIC) {
            prepareProfilePic();
        }
    }

    /**
     * Must run after the fragment exists, since it configures it. 'PC' selects face capture, on
     * the front camera only for self-registration. 'NID_FRONT' and 'NID_BACK' select a card side.
     */
    private void readIntent() {
        String st = getIntent().getStringExtra(IntentKeys.dataKey);
        forceCapture = getIntent().getBooleanExtra(IntentKeys.selfRegistrationKey, false);
        if (st.equals("PC")) {
            captureMode = PhotoType.PROFILE_PIC;
            fragment.setFaceMode(true);
            fragment.setFrontCamera(forceCapture);
        } else {
            if (st.equals("NID_FRONT")) {
                nidSide = IdCardType.NID_FRONT;
                fragment.setDocument(CardSide.NID_FRONT, forceCapture);
            } else if (st.equals("NID_BACK")) {
                nidSide = IdCardType.NID_BACK;
                fragment.setDocument(CardSide.NID_BACK, forceCapture);
                // Only the back side passes the preferred type and name, each defaulting to null
                // when absent.
                fragment.preferType = getIntent().getExtras().getString(IntentKeys.preferTypeKey, null);
                fragment.preferName = getIntent().getExtras().getString(IntentKeys.preferNameKey, null);
            }
            // Every value other than 'PC', including an unknown one, uses the back camera.
            fragment.setFrontCamera(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHelper.wrap(this);
        setContentView(R.layout.activity_profile_picture_upload);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // CameraX needs Lollipop, so older devices get the legacy fragment.
        fragment = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? new LegacyCameraFragment() : new CameraXFragment();

        readIntent();
        configureCapture();
        // Without permission, a request is made and the fragment is shown later from
        // onRequestPermissionsResult.
        if (checkCameraPermission()) {
            showFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission instead of reading grantResults, so the outcome does not depend
        // on the request code. A denial shows a toast and finishes with RESULT_OK and no data.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showFragment();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        }

    }

    public boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 123);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDocumentCaptured(Uri uri, DetectionResult result) {
        this.imageUri = uri;
        cardResult = result;
        returnResult();
    }

    @Override
    public void onFaceCaptured(Uri uri, Rect cropRect) {
        this.imageUri = uri;
        this.cropRect = cropRect;
        returnResult();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AppContextHelper.wrap(base));
    }

}
