/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using one key and IV
 * built from fixed strings. Ciphertext travels as Base64 text, so Decrypt undoes Encrypt only when
 * both use the same key and IV.
 */
package com.zalvevel.movecoordinator.utilities;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionOperations {
    private final String TAG = "EncryptionOperations";

    private static final String ALGORITHM = "AES";

    /**
     * The IV bytes must be 16 long, the AES block size, and the key bytes 16, 24 or 32 long, or
     * cipher.init throws.
     */
    private final String IV = "n3Tm0nitoR!#2edc";
    private final String KEY = "REPLACE_WITH_KEY";

    private static final String ENCRYPTED = "AES/CBC/PKCS7Padding";

    public String Encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(ENCRYPTED);
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(), ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

        // getBytes() and new String() use the platform default charset, which is UTF-8 on Android.
        byte[] encrypted = cipher.doFinal(text.getBytes());
        // Base64.DEFAULT inserts line breaks; the DEFAULT decode in Decrypt reads that form back.
        return new String(Base64.encodeToString(encrypted, Base64.DEFAULT));
    }

    public String Decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(ENCRYPTED);
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(), ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());

        byte[] Bytes = Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        Bytes = cipher.doFinal(Bytes);

        return new String(Bytes);
    }
}
