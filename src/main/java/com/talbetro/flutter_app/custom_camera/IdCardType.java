/*
 * Enumerates the front and back sides of the NID and KYC cards.
 */
package com.talbetro.flutter_app.custom_camera;

public enum IdCardType {
    NID_FRONT,
    NID_BACK,
    KYC_FRONT,
    KYC_BACK
}
