/*
 * Names the two scanned sides of a card, NID_FRONT and NID_BACK.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

public enum CardSide {

    NID_FRONT,
    NID_BACK,

}
