/*
 * Keeps a lazily created process-wide AppComponent and holds small helpers used around asset
 * packs. Alongside the component it hashes a list of files into one SHA-256 digest encoded as
 * unpadded URL-safe Base64. It also reads little-endian unsigned integers from byte arrays and
 * classifies integer status codes.
 */
package app.core;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import inject.ThrowableUtils;

public final class AssetPackManager {
    public static AppComponent instance;

    /**
     * Synchronized, so concurrent first calls create only one component. The application context
     * is used when one is available, so the long-lived instance does not hold the caller's own
     * context.
     */
    public static synchronized AppComponent getInstance(Context context) {
        if (instance == null) {
            Context appCtx = context.getApplicationContext();
            LocalTestingDirReader module;
            if (appCtx != null) {
                module = new LocalTestingDirReader(appCtx);
            } else {
                module = new LocalTestingDirReader(context);
            }
            instance = new AppComponent(module);
        }
        return instance;
    }

    public static String computeSha256(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        // Files feed one digest in list order with no separators, so reordering the list changes
        // the hash. An empty list gives the hash of empty input.
        for (File f : files) {
            InputStream extractedStream = new FileInputStream(f);
            try {
                int bytesRead;
                do {
                    bytesRead = extractedStream.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
            } catch (Throwable throwable) {
                try {
                    extractedStream.close();
                } catch (Throwable throwable1) {
                    ThrowableUtils.addSuppressed(throwable, throwable1);
                }
                throw throwable;
            }
            extractedStream.close();
        }
        byte[] hash = digest.digest();
        // A 32-byte digest encodes to 43 characters, since padding and line breaks are turned off.
        return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Little-endian: bytes 01 02 03 04 give 0x04030201. The bytes from offset through offset+3
     * must exist, or the array index check throws.
     */
    public static long readUint32(byte[] bytes, int offset) {
        int lo = readUint16(bytes, offset);
        int hi = readUint16(bytes, offset + 2);
        return (((long) hi) << 16 | (long) lo) & 0xFFFFFFFFL;
    }

    public static int readUint16(byte[] bytes, int offset) {
        // Masking with 0xFF stops sign extension, so bytes 34 12 give 0x1234 and 0xFF 0xFF gives
        // 65535, not -1.
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }

    public static boolean isFailureStatus(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    public static boolean isPendingStatus(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * A move out of failure status 4, 5 or 6 is allowed to any other status, except that 6 may not
     * go to 5. From 3 only 2, 7, 1 and 8 are allowed, and from 2 only 1 and 8. Every other
     * starting status returns false, for example 3 to 2 is true, 6 to 5 is false.
     */
    public static boolean isValidTransition(int from, int to) {
        if (from == 5 && to != 5) return true;
        if (from == 6 && to != 6 && to != 5) return true;
        if (from == 4 && to != 4) return true;
        if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) return true;
        return from == 2 && (to == 1 || to == 8);
    }
}
