package com.zalvevel.movecoordinator.crew;

import android.graphics.Bitmap;

/**
 * An earlier signature of a report: its slot id and its decoded image.
 */
public class SignatureImageId {
    private final String id;
    private final Bitmap bitmap;

    public SignatureImageId(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
