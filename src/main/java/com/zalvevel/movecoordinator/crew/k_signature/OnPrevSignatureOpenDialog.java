package com.zalvevel.movecoordinator.crew.k_signature;

/**
 * Choices of Signature_PrevSignaturefragment: draw a new signature, or reuse the image of an
 * earlier one (its file name).
 */
public interface OnPrevSignatureOpenDialog {
    void openNewSignature();

    void LoadPrevSignature(String nameSignature);
}
