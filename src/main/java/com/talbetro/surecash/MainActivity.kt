/*
 * Connects a Flutter app to Android features over three method channels: crash reports go to
 * Crashlytics, a one-time login code is read from SMS, and a main channel handles document
 * capture, device identifiers, contact permission and QR scanning. Each main-channel call stores
 * its reply handle in pendingResult and records what it is waiting for in pendingRequest. The
 * reply is sent either at once or later from onActivityResult or onRequestPermissionsResult, which
 * then clear pendingRequest. Only one main-channel call can wait at a time, because every new call
 * overwrites pendingResult. Permission results are matched to their call through pendingRequest,
 * not through the request code.
 */
package com.talbetro.surecash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.google.zxing.integration.android.IntentIntegrator
import com.talbetro.flutter_app.AppContextHelper
import com.talbetro.flutter_app.QRCaptureActivity
import com.talbetro.flutter_app.SureCashApplication
import com.talbetro.flutter_app.custom_camera.DocumentUploadActivity
import com.talbetro.flutter_app.custom_camera.IntentKeys
import com.talbetro.flutter_app.sms.SmsRetriever
import com.talbetro.surecash.rbl.R
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

class MainActivity : FlutterActivity() {

    /**
     * Marks which asynchronous main-channel call is waiting for a reply;
     * onRequestPermissionsResult chooses its branch from this value.
     */
    enum class PendingRequest {
        CAPTURE_IMAGE,
        IMEI_PERMISSION,
        CONTACT_PERMISSION,
        SCAN_QR
    }

    /**
     * Null when no call is waiting. It is set before a permission request or an activity launch
     * and cleared once the reply has been sent.
     */
    private var pendingRequest: PendingRequest? = null
    /**
     * Reply handle of the latest main-channel call. Every call on that channel overwrites it, and
     * it is never reset to null.
     */
    private var pendingResult : MethodChannel.Result? = null
    /**
     * Request code of the document capture activity, matched in onActivityResult.
     */
    private val captureRequestCode = 12
    /**
     * Used only for the camera permission that is requested before a QR scan.
     */
    private val permissionRequestCode = 234
    /**
     * Holds the SMS retriever from the latest getLoginOTP call; a new call replaces it.
     */
    private var loginHandler: SmsRetriever? = null
    private val prefsName = "surecash-android-prefs"
    private val prefsMode = Activity.MODE_PRIVATE

    /**
     * Walks the network interfaces in the order the system lists them. Returns the first six
     * address bytes of the first interface that is not loopback or virtual and has both a hardware
     * address and a display name or name. Returns an empty string when no interface qualifies or
     * when any exception occurs, including one from an address shorter than six bytes.
     */
    private fun getHardwareId(): String {
        try {
            for (en in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!en.isLoopback && !en.isVirtual && en.hardwareAddress != null) {
                    var macName = en.displayName;
                    if (macName == null) {
                        macName = en.name;
                    }
                    if (macName != null) {
                        // Bytes are zero-padded, so 02:00:0a:1b:ff:05 becomes "02000a1bff05".
                        // Negative bytes print as their unsigned value (-1 gives "ff").
                        return String.format("%02x%02x%02x%02x%02x%02x", en.hardwareAddress[0],
                                en.hardwareAddress[1], en.hardwareAddress[2], en.hardwareAddress[3],
                                en.hardwareAddress[4], en.hardwareAddress[5]);
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    /**
     * Reads the secure Android ID. A null or empty value, or one containing "ANDROID", is logged
     * as android_id_not_found and replaced by an empty string. Any exception is logged the same
     * way, with its message.
     */
    private fun getAndroidId(): String {
        try {
            val id = Settings.Secure.getString(this.contentResolver,
                    Settings.Secure.ANDROID_ID) ?: ""
            if (id.isEmpty() || id.contains("ANDROID")) {
                SureCashApplication.logEvent("android_id_not_found", "No id found");
                return ""
            }
            return id
        } catch (ex: Exception) {
            SureCashApplication.logEvent("android_id_not_found", ex.message);
            return ""
        }

    }

    /**
     * On API 23 and above without READ_PHONE_STATE, this returns an empty string at once and logs
     * nothing. From API 26 it reads the IMEI of slot 0; on earlier versions it reads the device
     * ID. An empty value is logged but still returned, and any exception gives an empty string.
     */
    private fun getImei(): String {
        var imei: String
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return ""
            }
            val telephonyManager = (
                    this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.getImei(0)
            } else {
                telephonyManager.deviceId
            }
            if (imei.isEmpty()) {
                SureCashApplication.logEvent("imei_not_found","IMEI not found");
            }
        } catch (ex: Exception) {
            Log.e("Exception", ex.message)
            imei = ""
            SureCashApplication.logEvent("imei_exception", ex.message);
        }
        return imei
    }

    /**
     * Returns a random UUID that is created on the first call and kept in private preferences.
     * apply writes to disk in the background, but the in-memory preferences change at once, so the
     * getString below already sees the new value.
     */
    private fun getUuid(): String {
        val prefs = this.getSharedPreferences(
                prefsName, prefsMode)
        if (!prefs.contains("uuid")) {
            prefs.edit().putString("uuid", UUID.randomUUID().toString()).apply()
        }
        return prefs.getString("uuid", "")
    }

    /**
     * Launches the document capture screen. Its reply arrives in onActivityResult under
     * captureRequestCode and is sent by handleDocumentResult.
     */
    private fun openDocumentUpload(call: MethodCall) {
        pendingRequest = PendingRequest.CAPTURE_IMAGE
        val intent = Intent(applicationContext, DocumentUploadActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // dataKey is mandatory: a missing or null argument makes this cast throw. The other keys
        // are forwarded only when present.
        intent.putExtra(IntentKeys.dataKey, call.argument<String>(IntentKeys.dataKey) as String)


        if (call.hasArgument(IntentKeys.autoCaptureKey))
            intent.putExtra(IntentKeys.autoCaptureKey, call.argument<Boolean>(IntentKeys.autoCaptureKey) as Boolean)

        if (call.hasArgument(IntentKeys.localeCodeKey))
            // The locale is not put into the intent; it is stored on AppContextHelper instead.
            AppContextHelper.localeCode = call.argument<String>(IntentKeys.localeCodeKey) as String

        if (call.hasArgument(IntentKeys.preferTypeKey))
            intent.putExtra(IntentKeys.preferTypeKey, call.argument<String>(IntentKeys.preferTypeKey) as String)

        if (call.hasArgument(IntentKeys.preferNameKey))
            intent.putExtra(IntentKeys.preferNameKey, call.argument<String>(IntentKeys.preferNameKey) as String)

        if (call.hasArgument(IntentKeys.selfRegistrationKey))
            intent.putExtra(IntentKeys.selfRegistrationKey, call.argument<Boolean>(IntentKeys.selfRegistrationKey) as Boolean)

        startActivityForResult(intent, captureRequestCode)
    }

    /**
     * Replies true at once below API 23 or when READ_CONTACTS is already held; otherwise
     * onRequestPermissionsResult sends the answer.
     */
    private fun askContactPermission() {
        pendingRequest = PendingRequest.CONTACT_PERMISSION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 12)
        } else {
            replyContactGranted()
        }
    }

    /**
     * When READ_PHONE_STATE is missing on API 23 and above, the identifiers are sent after the
     * dialog whatever its outcome. A denial only leaves imei empty.
     */
    private fun askImeiPermission() {
        pendingRequest = PendingRequest.IMEI_PERMISSION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), 12)
        } else {
            replyWithDeviceIds()
        }
    }

    /**
     * Sends a string that may be null; it is used for the QR scan result and for a denied camera
     * permission.
     */
    private fun finishWithResult(str: String?) {
        pendingRequest = null
        pendingResult?.success(str)
    }

    private fun replyContactGranted() {
        pendingResult?.success(true)
        pendingRequest = null
    }

    /**
     * Replies with a map of four keys: imei, androidId, uuid and hardwareId. Each getter turns a
     * failure into an empty string, so all four keys are present in every reply.
     */
    private fun replyWithDeviceIds() {
        val responseMap = HashMap<String, Any?>()
        responseMap["imei"] = getImei()
        responseMap["androidId"] = getAndroidId()
        responseMap["uuid"] = getUuid()
        responseMap["hardwareId"] = getHardwareId()
        pendingResult?.success(responseMap)
        pendingRequest = null
    }

    /**
     * Without camera permission on API 23 and above, this only asks for it. Once the permission is
     * granted, onRequestPermissionsResult calls this method again, and the scan starts on that
     * second pass. The scan result comes back to onActivityResult under
     * IntentIntegrator.REQUEST_CODE.
     */
    private fun startQrScan() {
        pendingRequest = PendingRequest.SCAN_QR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        } else {
            IntentIntegrator(this).let { integrator ->
                with(integrator) {
                    setOrientationLocked(false)
                    setPrompt(resources.getString(R.string.scan_n_pay))
                    setCaptureActivity(QRCaptureActivity::class.java)
                    setBeepEnabled(true)
                    setBarcodeImageEnabled(false)
                    initiateScan()
                }
            }
        }
    }

    /**
     * Builds the capture reply from the returned intent. dataKey is always copied; the recognized
     * ID, ID type, full text and face rectangle are copied only when present. A null intent gives
     * an empty map.
     */
    fun handleDocumentResult(intent: Intent?) {
        val result = HashMap<String, Any>()
        intent?.run {
            result[IntentKeys.dataKey] = getStringExtra(IntentKeys.dataKey)
            if (hasExtra(IntentKeys.recognizedIdKey))
                result[IntentKeys.recognizedIdKey] = getStringExtra(IntentKeys.recognizedIdKey)
            if (hasExtra(IntentKeys.idTypeKey))
                result[IntentKeys.idTypeKey] = getStringExtra(IntentKeys.idTypeKey)
            if (hasExtra(IntentKeys.fullTextKey))
                result[IntentKeys.fullTextKey] = getStringExtra(IntentKeys.fullTextKey)
            if (hasExtra(IntentKeys.faceRectKey))
                result[IntentKeys.faceRectKey] = getIntArrayExtra(IntentKeys.faceRectKey)

        }
        pendingResult?.success(result)
        pendingRequest = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The capture screen's result is passed on for any resultCode; a cancelled capture
        // replies without an image.
        if (requestCode == captureRequestCode) {
            handleDocumentResult(data)
            return
        }

        // A cancelled scan has null contents, so the caller receives null. Any other request code
        // falls through and gets no reply here.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            finishWithResult(result.contents)
            return
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, so classes from secondary dex files can load during the
        // rest of startup.
        MultiDex.install(applicationContext)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.primary_yellow)
        }
        GeneratedPluginRegistrant.registerWith(this)
        MethodChannel(flutterView, "flutter.surecash.com.logchannel").setMethodCallHandler {
            call, result ->
            if (call.method == "sendCrashReport") {
                // Wraps the Dart message in a Throwable so Crashlytics records it as a non-fatal
                // report. dataKey is mandatory.
                Crashlytics.logException(Throwable(call.argument<String>(IntentKeys.dataKey) as String));
                result.success("OK")
            }
            else {
                result.notImplemented()
            }
            Unit
        }

        MethodChannel(flutterView, "flutter.surecash.com.smschannel").setMethodCallHandler {
            call, result ->
            if (call.method == "getLoginOTP") {
                // The reply handle is passed to SmsRetriever; this handler sends no reply of its
                // own for getLoginOTP.
                loginHandler = SmsRetriever(this.applicationContext, result)
            }
            else {
                result.notImplemented()
            }
            Unit
        }
        MethodChannel(flutterView, "flutter.surecash.com.channel").setMethodCallHandler {
            call, result ->
            // Handle method calls
            pendingResult = result
            if (call.method == "CaptureImage") {
                openDocumentUpload(call)
            } else if (call.method == "getImei") {
                askImeiPermission()
            } else if (call.method == "getContactAccess") {
                askContactPermission()
            } else if (call.method == "hasContactPermission") {
                // Below API 23, permissions are granted at install time, so the answer is true.
                // This reply is sent at once and does not touch pendingRequest.
                val hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                pendingResult?.success(hasPermission)
            } else if (call.method == "scan_qr") {
                startQrScan()
            }
            else {
                result.notImplemented()
            }
        }
        // Clears all system UI visibility flags; onRestart repeats this when the activity comes
        // back into view.
        window.decorView.systemUiVisibility = 0
    }

    /**
     * Dispatches on pendingRequest, not on requestCode. With nothing pending, the result is
     * ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (pendingRequest == null) {
            return;
        }
        if(pendingRequest == PendingRequest.CONTACT_PERMISSION) {
            // Replies only when the result concerns READ_CONTACTS, or is empty because the request
            // was interrupted, which counts as a denial. Otherwise pendingRequest stays set and the
            // caller gets no answer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && permissions.firstOrNull() == Manifest.permission.READ_CONTACTS) {
                replyContactGranted()
            } else if (permissions.isEmpty() || permissions.first() == Manifest.permission.READ_CONTACTS) {
                pendingResult?.error("permission_error", "canceled", "Denied contact access permission")
                pendingRequest = null
            }
        }
        // The identifiers are sent whether or not READ_PHONE_STATE was granted.
        if(pendingRequest == PendingRequest.IMEI_PERMISSION) {
            replyWithDeviceIds()
        }
        // A granted camera permission runs startQrScan again, which now launches the scanner and
        // leaves SCAN_QR pending. A denial shows a toast and replies with null.
        if (pendingRequest == PendingRequest.SCAN_QR) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startQrScan()
            } else {
                Toast.makeText(applicationContext, R.string.permission_denied, Toast.LENGTH_LONG).show()
                finishWithResult(null)
            }
        }
    }


    /**
     * Clears the system UI flags again, in the same way as onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        window.decorView.systemUiVisibility = 0
    }

}
