package com.talbetro.flutter_app.custom_camera;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while an image is saved, kept clear of the given margins (the camera screen's
 * bottom panel).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int left, int bottom, int right, int top) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(left, top, right, bottom);
        setContentView(progressBar);
        setCancelable(false);
    }
}
