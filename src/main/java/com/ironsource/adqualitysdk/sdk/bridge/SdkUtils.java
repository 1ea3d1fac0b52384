/*
 * Static helpers for running AsyncTasks, reading clocks and decrypting a password-protected
 * payload, with the cipher, key-factory, provider and charset names supplied by the private
 * decodeString routine. decryptBase64Aes Base64-decodes the input, derives a key from the password
 * and salt, decrypts through a CipherInputStream and reports failures through ErrorReporter
 * instead of throwing. decodeString holds CipherState.lock because it uses the shared static
 * CipherState.position as its loop index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {

    // key words used by decodeString
    private static char key3 = '\u95fa';
    private static char key0 = '\u9710';
    private static char key2 = '\ue526';
    private static char key1 = '\ua83f';

    /**
     * From Honeycomb on, tasks run on the shared thread pool so they can run in parallel; older
     * versions use plain execute.
     */
    static public void executeTask(final AsyncTask<Object, Object, Object> task, final Object... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    /**
     * Wall-clock time, which can jump if the user or network changes the clock.
     */
    static public long getCurrentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Milliseconds since boot, including deep sleep, so it suits interval measurement.
     */
    static public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns the decrypted text, or "" when an error occurs before any output; a failure partway
     * through the stream keeps the chunks already appended.
     */
    public static String decryptBase64Aes(String value, String password, String ivhex, String salthex) {
        String result = "";
        try {
            byte[] encryptedByte = value.getBytes();
            byte [] encrypted = Base64.decode(encryptedByte , Base64.DEFAULT);
            // skip the 16-byte prefix
            encrypted = Arrays.copyOfRange(encrypted, 16, encrypted.length);

            CipherInputStream cis = null;
            try {
                byte[] iv = hexToBytes(ivhex);
                byte[] salt = hexToBytes(salthex);

                Cipher cipher   = Cipher.getInstance(decodeString("", 20 - Color.red(0)).intern());

                // One iteration and a 256-bit key length; the salt must match the one used to
                // encrypt.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(
                        decodeString("", 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                        decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2).intern());
                SecretKey key = keyFactory.generateSecret(keySpec);
                // Only the first block-size bytes of the decoded IV are used.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv, 0, cipher.getBlockSize()));

                ByteArrayInputStream in = new ByteArrayInputStream(encrypted);
                cis = new CipherInputStream(in, cipher);
                decodeString("", MotionEvent.axisFromString("") + 6).intern();
                byte[] buf = new byte[1024*8];
                int i;
                // Reads in 8 KB chunks until read returns -1, turning each chunk into a String
                // with the decoded charset name and appending it.
                for(i = cis.read(buf); i >= 0; i = cis.read(buf)) {
                    result += new String(buf, 0, i,
                            decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern());
                }

            } catch(Throwable t) {
                ErrorReporter.report(decodeString("", 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                        decodeString("", 22 - TextUtils.indexOf("", '0', 0)).intern(), t, false);

            } finally {
                try {
                    // cis stays null if setup failed, so there is nothing to close then.
                    if (cis != null) {
                        cis.close();
                    }
                } catch (Throwable t) {
                }
            }
        } catch (Throwable t) {
            // Reached for errors outside the decryption block, such as input shorter than 16 bytes
            // after Base64 decoding, which makes copyOfRange throw.
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeString("", 14 - TextUtils.indexOf("", "", 0, 0)).intern(),
                    decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27).intern(), t, false);
        }
        return result;
    }

    /**
     * Expects an even-length string of two hex digits per byte, e.g. "1aff" gives {0x1a, (byte)
     * 0xff}, the second byte being -1.
     */
    private static byte[] hexToBytes(String ivhex) {
        byte[] data = new byte[ivhex.length() / 2];
        for (int i = 0; i < ivhex.length(); i += 2) {
            data[i / 2] = (byte) (Character.digit(ivhex.charAt(i), 16) * 16 + Character
                    .digit(ivhex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Decodes the chars two at a time, so data must have an even length; length then trims the
     * output to the real string size.
     */
    private static String decodeString(String data, int length) {
        char[] encoded = data != null ? data.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] output = new char[encoded.length];
            CipherState.position = 0;
            char[] pair = new char[2];
            while (CipherState.position < encoded.length) {
                pair[0] = encoded[CipherState.position];
                pair[1] = encoded[CipherState.position + 1];
                // The compound assignments narrow to char, so every round's arithmetic wraps
                // modulo 65536.
                int sum = 58224;
                // 16 rounds of a TEA-style decryption over each pair of chars
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[CipherState.position] = pair[0];
                output[CipherState.position + 1] = pair[1];
                CipherState.position += 2;
            }
            // Built inside the lock so the result is complete before another thread can reset
            // CipherState.position.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

}
