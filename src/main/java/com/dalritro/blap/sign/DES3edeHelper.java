/*
 * Converts text with DESede, using UTF-8 for the plain text and Base64 without line breaks for the
 * cipher text. encrypt is static and always uses YouRenSdkUtil.SIGNKEY, while decrypt uses the key
 * given to the constructor, so a value round-trips only when both keys hold the same bytes.
 * Neither method throws: each returns its fixed marker string instead, so callers must treat that
 * marker as a failure.
 */
package com.dalritro.blap.sign;

import android.util.Base64;

import com.dalritro.blap.utils.YouRenSdkUtil;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede）加解密，密文为Base64文本。
 */
public class DES3edeHelper {
    private static final String ALGORITHM = "DESede";
    private final byte[] key;

    public DES3edeHelper(byte[] key) {
        this.key = key;
    }

    /*解密，失败时返回"解密失败"*/
    public String decrypt(String data) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return "解密失败";
        }
    }

    /*用YouRenSdkUtil.SIGNKEY加密，失败时返回"加密失败"*/
    public static String encrypt(String data) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, YouRenSdkUtil.SIGNKEY.getBytes()).doFinal(data.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "加密失败";
        }
    }

    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // Uses the provider's default mode and padding for DESede. DESedeKeySpec reads the first
        // 24 key bytes and throws InvalidKeyException when fewer are given, which both methods
        // turn into their marker.
        cipher.init(mode, SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESedeKeySpec(key)));
        return cipher;
    }
}
