/*
 * encryptString and decryptString share key(), which loads or creates the per-alias key file, so
 * decryption needs the same fileDir and alias used to encrypt; the output is Base64 of the IV
 * followed by the ciphertext.
 */
package com.telnoren.sdk.login.core.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored session, user and device ids: AES with one random key per alias, kept in a
 * file of the app's private directory. Null or empty text stays empty.
 */
public class LoginKeyStoreUtils {

    public static String encryptString(String fileDir, String plain, String alias) {
        if (plain == null || plain.isEmpty()) {
            return "";
        }
        try {
            // A fresh random 16-byte IV per call, so the same text encrypts differently each time.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(fileDir, alias), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plain.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            // IV and ciphertext are joined: "abc" pads to 16 bytes, which makes 32 bytes and 44
            // Base64 characters with no line breaks.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty when the text is empty or was not encrypted under this alias.
     */
    public static String decryptString(String fileDir, String cipherText, String alias) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are the IV written by encryptString; only the rest is decrypted.
            cipher.init(Cipher.DECRYPT_MODE, key(fileDir, alias), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, input shorter than an IV, a wrong key or bad padding all end here and
            // return empty.
            return "";
        }
    }

    /**
     * synchronized so that two threads cannot both create a key file for the same alias at once.
     */
    private static synchronized SecretKeySpec key(String fileDir, String alias) throws Exception {
        File file = new File(fileDir, "keystore_" + alias);
        byte[] key = new byte[16];
        // Only a file of exactly 16 bytes is reused; a missing file (length 0) or one of another
        // size gets a new key written over it, after which older ciphertext under this alias
        // decrypts to empty.
        if (file.length() == key.length) {
            try (FileInputStream in = new FileInputStream(file)) {
                in.read(key);
            }
        } else {
            new SecureRandom().nextBytes(key);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(key);
            }
        }
        return new SecretKeySpec(key, "AES");
    }
}
