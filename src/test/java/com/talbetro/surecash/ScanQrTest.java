/*
 * Robolectric tests of the scan_qr method on the main channel. The call first asks for the camera
 * permission. If it is granted, the activity starts QRCaptureActivity for a result with
 * IntentIntegrator's request code, and the scanned text delivered back as that result becomes the
 * reply. If it is denied, a toast is shown and null is replied without starting the scanner.
 */
package com.talbetro.surecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.talbetro.flutter_app.QRCaptureActivity;
import com.talbetro.surecash.rbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    @Test
    public void scanOpensQrCaptureActivityAndRepliesTheScannedText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide reply = DartSide.call(activity, DartSide.MAIN, "scan_qr");
        PermissionDialog.answer(activity, true);

        // The next activity started for a result after the grant must be the scanner.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QRCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertEquals(activity.getString(R.string.scan_n_pay), scan.intent.getStringExtra("PROMPT_MESSAGE"));
        // The scanner is built separately from the very intent that was sent, to check that its
        // layout shows the barcode view.
        QRCaptureActivity scanner = Robolectric.buildActivity(QRCaptureActivity.class, scan.intent).setup().get();
        assertTrue(scanner.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner).isShown());

        // receiveResult routes the result to onActivityResult using the request code recorded for
        // this intent. SCAN_RESULT is the extra IntentIntegrator parses the text from.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "surecash://pay?merchant=01700000000"));
        assertEquals("surecash://pay?merchant=01700000000", reply.replies.get(0));
    }

    @Test
    public void deniedCameraShowsAToastAndRepliesNull() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide reply = DartSide.call(activity, DartSide.MAIN, "scan_qr");
        PermissionDialog.answer(activity, false);

        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Exactly one reply is expected, so the denial must not also answer through some other
        // path.
        assertEquals(1, reply.replies.size());
        assertNull(reply.replies.get(0));
        ShadowActivity.IntentForResult started;
        // All started activities are drained so that no scanner request hides behind some other
        // started activity.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            assertNotEquals(IntentIntegrator.REQUEST_CODE, started.requestCode);
        }
    }
}
