/*
 * Picks a card type from on-device image labels. createLabeler loads an AutoML model from the app
 * assets and returns a labeler, or null when setup throws. selectCardLabel takes a list of labels
 * and keeps the most confident one for the requested side. It returns that label as a
 * DetectionResult with a type and a confidence, or null when no label qualifies.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions;
import com.talbetro.flutter_app.SureCashApplication;

import java.util.List;

public class CardTypeDetector {

	/**
	 * Used both as the labeler's confidence threshold and as the floor of the first selection
	 * pass. The back-side fallback accepts half of it, 0.1.
	 */
	static float minConfidence = 0.2f;

	/**
	 * selectCardLabel appends _BACK to this name to form the fallback label SMART_CARD_BACK.
	 */
	public static String smartCardLabel = "SMART_CARD";
	public static String legacyNidLabel = "LEGACY_NID";

	public static FirebaseVisionImageLabeler createLabeler() {

		// AutoMl for type detection
		FirebaseAutoMLLocalModel.Builder localBuilder = new FirebaseAutoMLLocalModel.Builder();
		localBuilder.setAssetFilePath("automl/manifest.json");
		FirebaseAutoMLLocalModel localModel = localBuilder.build();
		FirebaseVisionOnDeviceAutoMLImageLabelerOptions.Builder optionsBuilder = new FirebaseVisionOnDeviceAutoMLImageLabelerOptions.Builder(localModel);
		optionsBuilder.setConfidenceThreshold(minConfidence);
		FirebaseVisionImageLabeler labeler = null;

		try {
			labeler = FirebaseVision.getInstance().getOnDeviceAutoMLImageLabeler(
					optionsBuilder.build());

		} catch (Exception e) {
			// Any setup exception is logged and reported as a type_detector event, and the caller
			// gets null instead of a labeler.
			Log.d("CardTypeDetector", "Error image labeler initialization: " + e.toString());
			SureCashApplication.logEvent("type_detector", "failed to initiate" );
			return null;
		}

		return labeler;
	}

	public static DetectionResult selectCardLabel(List<FirebaseVisionImageLabel> labels, boolean isFront) {

		String side = isFront ? "_FRONT" : "_BACK";
		if (labels == null || labels.size() == 0) {
			return null;
		}

		String smartCardLabelBack = smartCardLabel+"_BACK";


		FirebaseVisionImageLabel selectedLabel = null;
		// First check for the most confident with side
		for (FirebaseVisionImageLabel label : labels) {
			// A label replaces the current pick only when its confidence is strictly higher, so on
			// a tie the earlier label stays.
			if (selectedLabel != null && !(selectedLabel.getConfidence() < label.getConfidence())) {
				continue;
			}
			if (label.getConfidence() >= minConfidence) {
				selectedLabel = label;
			}
		}

		if (selectedLabel != null) {
			// The best label overall is kept only if its text contains the side suffix. A stronger
			// label for the other side therefore rejects the pick rather than falling back to a
			// weaker label for this side.
			if (!selectedLabel.getText().contains(side)) {
				selectedLabel = null;
			}
		}

		// Example for the back side: LEGACY_NID_FRONT at 0.6 wins the first pass and is dropped.
		// This fallback then finds SMART_CARD_BACK at 0.3, which is at least 0.1, so the type
		// becomes SMART_CARD.
		if ( selectedLabel == null && !isFront) {
			for (FirebaseVisionImageLabel label : labels) {
				if (selectedLabel != null && !(selectedLabel.getConfidence() < label.getConfidence())) {
					continue;
				}
				if ( (label.getConfidence() >= minConfidence/2) && (label.getText().contains(smartCardLabelBack))) {
					selectedLabel = label;
				}
			}
		}

		if (selectedLabel != null) {
			DetectionResult cardType = new DetectionResult();
			cardType.setConfidence(selectedLabel.getConfidence());
			// Only the side suffix is removed, so LEGACY_NID_FRONT becomes LEGACY_NID.
			cardType.setType(selectedLabel.getText().replace(side, ""));
			return cardType;
		}

		return null;

	}
}
