/*
 * Computes a short hash from a package name and a signature string. The hash is made by a static
 * helper on a ContextWrapper subclass, and no Context is needed to call it.
 */
package com.sybelix.common.business.domain.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class AppSignatureHasher extends ContextWrapper {
    public static final int FLAG_NONE = 0;

    public AppSignatureHasher(Context context) {
        super(context);
    }

    // SHA-256 of "package signature", first 9 bytes Base64 encoded and cut to 11 characters
    public static String hashPackageName(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Flag 3 is Base64.NO_PADDING combined with NO_WRAP, so the 9 digest bytes encode to
            // exactly 12 characters with no newline, and the first 11 of them are kept.
            String hash = Base64.encodeToString(Arrays.copyOfRange(instance.digest(), 0, 9), 3).substring(0, 11);
            String.format("pkg: %s -- hash: %s", new Object[]{packageName, hash});
            return hash;
        } catch (NoSuchAlgorithmException e) {
            // Callers get null instead of an exception when SHA-256 is unavailable.
            return null;
        }
    }
}
