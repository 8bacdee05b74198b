/*
 * Enumerates photo kinds; PROFILE_PIC is its only constant.
 */
package com.talbetro.flutter_app.custom_camera;

public enum PhotoType {
    PROFILE_PIC
}
