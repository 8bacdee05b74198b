/*
 * Reuses the barcode scanner library's capture activity unchanged, under this app's own class.
 */
package com.talbetro.flutter_app;

import com.journeyapps.barcodescanner.CaptureActivity;

public class QRCaptureActivity extends CaptureActivity {
}
