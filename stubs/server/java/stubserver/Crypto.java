package stubserver;

// Stand-in server part: the app's payload encryption as a server sees it. Same key, IV and
// AES/CBC as utilities/EncryptionOperations ("PKCS5Padding" is the JVM's name for the app's
// PKCS7Padding on 16-byte blocks).

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    private static final byte[] KEY = "REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "n3Tm0nitoR!#2edc".getBytes(StandardCharsets.UTF_8);

    private Crypto() {
    }

    private static byte[] run(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    /** Base64 without line breaks, so it can stand inside a JSON string. */
    public static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Accepts what the app sends: Base64.DEFAULT lines, '+' turned to ' ' by form decoding,
     * quotes around a JSON string.
     */
    public static String decrypt(String text) throws Exception {
        String clean = text.replace(' ', '+').replaceAll("[\\s\"]", "");
        return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(clean)), StandardCharsets.UTF_8);
    }
}
