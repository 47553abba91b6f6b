package com.zalvevel.movecoordinator.crew.k_signature;

import android.graphics.Bitmap;

/**
 * Receives the signature drawn in SignatureDialogFragment.
 */
public interface OnSignedCaptureListener {
    void onSignatureCaptured(Bitmap bitmap, String fileUri);
}
