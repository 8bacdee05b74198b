package com.talbetro.flutter_app.custom_camera.liveness;

import android.util.Log;

import com.google.firebase.ml.vision.automl.a;
import com.google.firebase.ml.vision.g.b_2;
import com.google.firebase.ml.vision.g.c_2;
import com.google.firebase.ml.vision.g.d_2;
import com.talbetro.flutter_app.SureCashApplication;

import java.util.List;

public class CardTypeDetector {

	/**
	 * This is the labeler threshold and the selection cutoff. The back-side fallback uses half of
	 * it, 0.1.
	 */
	static float minConfidence = 0.2f;

	public static String smartCardLabel = "SMART_CARD";
	public static String legacyNidLabel = "LEGACY_NID";

	/**
	 * Returns null when the labeler cannot be created, so callers must check for null.
	 */
	public static c_2 createLabeler() {

		// AutoMl for type detection
		a.a_2 localBuilder = new a.a_2();
		localBuilder.b("automl/manifest.json");
		a localModel = localBuilder.a();
		d_2.a optionsBuilder = new d_2.a(localModel);
		optionsBuilder.b(minConfidence);
		c_2 labeler = null;

		try {
			labeler = com.google.firebase.ml.vision.a.a().c(
					optionsBuilder.a());

		} catch (Exception e) {
			Log.d("CardTypeDetector", "Error image labeler initialization: " + e.toString());
			SureCashApplication.logEvent("type_detector", "failed to initiate" );
			return null;
		}

		return labeler;
	}

	/**
	 * The result type drops the side suffix, so "LEGACY_NID_FRONT" becomes "LEGACY_NID". Returns
	 * null for a null or empty list, or when nothing is picked.
	 */
	public static DetectionResult selectCardLabel(List<b_2> labels, boolean isFront) {

		String side = isFront ? "_FRONT" : "_BACK";
		if (labels == null || labels.size() == 0) {
			return null;
		}

		String smartCardLabelBack = smartCardLabel+"_BACK";


		b_2 selectedLabel = null;
		// First check for the most confident with side
		for (b_2 label : labels) {
			// Labels not strictly above the current pick are skipped, so on a tie the earlier
			// label is kept.
			if (selectedLabel != null && !(selectedLabel.a() < label.a())) {
				continue;
			}
			if (label.a() >= minConfidence) {
				selectedLabel = label;
			}
		}

		if (selectedLabel != null) {
			// Only the single best label is checked for the side. A lower label with the right
			// side is not tried.
			if (!selectedLabel.c().contains(side)) {
				selectedLabel = null;
			}
		}

		if ( selectedLabel == null && !isFront) {
			for (b_2 label : labels) {
				if (selectedLabel != null && !(selectedLabel.a() < label.a())) {
					continue;
				}
				if ( (label.a() >= minConfidence/2) && (label.c().contains(smartCardLabelBack))) {
					selectedLabel = label;
				}
			}
		}

		if (selectedLabel != null) {
			DetectionResult cardType = new DetectionResult();
			cardType.setConfidence(selectedLabel.a());
			cardType.setType(selectedLabel.c().replace(side, ""));
			return cardType;
		}

		return null;

	}
}
