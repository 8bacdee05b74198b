/*
 * Holds the string keys used for intent extras and results; the shown code reads only
 * autoCaptureKey, in BaseCameraFragment.
 */
package com.talbetro.flutter_app.custom_camera;

public class IntentKeys {
    public static String dataKey = "data";
    public static String recognizedIdKey = "recognized_id";
    public static String idTypeKey = "id_type";
    public static String fullTextKey = "full_text";
    public static String autoCaptureKey = "auto_capture";
    public static String localeCodeKey = "locale_code";
    public static String selfRegistrationKey = "self_registration";
    public static String faceRectKey = "face_rect";
    public static String preferTypeKey = "preferType";
    public static String preferNameKey = "preferName";
}
