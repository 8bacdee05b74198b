/*
 * Serializable holder for one detection outcome. NidParser fills text, rotation, confidence,
 * validity, the match flag and the NID number. CardTypeDetector fills type and confidence. The
 * setters store values as given, with no checks.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import java.io.Serializable;

public class DetectionResult implements Serializable {

    String text;
	boolean matched;
	public boolean valid;
	float rotation;
	float confidence;
	/**
	 * Set only by a full front-side match; otherwise it stays null.
	 */
	String nidNumber;
	/**
	 * Label text with the side suffix removed, such as LEGACY_NID.
	 */
	String type;

	public float getRotation() {
		return rotation;
	}

	public float getConfidence() {
		return confidence;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getNidNumber() {
		return nidNumber;
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isMatched() {
		return matched;
	}

    public void setRotation(float rotation) {
		this.rotation = rotation;
    }

    public void setConfidence(float confidence) {
		this.confidence = confidence;
    }

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setNidNumber(String nidNumber) {
		this.nidNumber = nidNumber;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}
}
