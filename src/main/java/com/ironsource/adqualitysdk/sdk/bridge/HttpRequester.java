/*
 * Sends HTTP POST and GET requests and wraps each outcome in an HttpResponse. For a POST the
 * connection is opened and configured, the JSON is turned into a text payload with a digest
 * appended, encoded and gzip-compressed when long, then written, and the reply is read with its
 * status code and message. A GET only opens the connection and reads the reply. Any throwable in
 * either path is logged and null is returned, which extractBody accepts. Method names, header
 * names and log text are built at call time by two decoding routines whose working state lives in
 * shared static fields guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {

    /**
     * Both the connect and the read timeout of a POST are set to this many milliseconds (60
     * seconds); a GET sets no timeout and keeps the platform defaults.
     */
    private static final int MAX_TIMEOUT = 60000;

    /**
     * Round-key table for decodeInts; each call clones it, so the in-place reversals there never
     * touch this shared array.
     */
    private static int[] cipherKey = {};

    /**
     * The four key characters that decodeChars mixes in on each of its 16 rounds.
     */
    private static char keyChar0 = '\uacfa';
    private static char keyChar1 = '\ub544';
    private static char keyChar2 = '\u97f4';
    private static char keyChar3 = '\uacc7';

    /**
     * The timer starts after the connection is configured and the body is built, so the reported
     * time covers only writing and reading. Example: start at 1000 and end at 1250 gives an
     * elapsed time of 250.
     */
    public static HttpResponse post(JSONObject data, String urlString) {
        long requestStart;
        try {
            HttpURLConnection connection = openPostConnection(urlString);
            byte[] payload = prepareBody(connection, data);
            requestStart = SdkUtils.getElapsedRealtime();
            writeBody(connection, payload);
            String body = readResponse(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();

            // For 400 and above the connection is dropped only after the body, code and message
            // are already held in locals, so the response can still be built.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                connection.disconnect();
            }

            return new HttpResponse(body, code, message, SdkUtils.getElapsedRealtime() - requestStart);
        } catch (Throwable t) {
            Logger.error(decodeInts(new int[]{}, 8 - View.combineMeasuredStates(0, 0)).intern(),
                    decodeChars("", 28 - (ViewConfiguration.getTouchSlop() >> 8)).intern() + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * Opening the URL does not connect; the first read in readResponse does, so here the elapsed
     * time also includes connecting.
     */
    public static HttpResponse get(String urlString) {
        long requestStart;
        try {
            HttpURLConnection connection = openGetConnection(urlString);
            requestStart = SdkUtils.getElapsedRealtime();
            String body = readResponse(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();

            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                connection.disconnect();
            }

            return new HttpResponse(body, code, message, SdkUtils.getElapsedRealtime() - requestStart);
        } catch (Throwable t) {
            Logger.error(decodeInts(new int[]{}, 8 - Color.red(0)).intern(),
                    decodeInts(new int[]{}, Color.blue(0) + 27).intern() + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * The stream is closed in every case through closeQuietly, and a write failure still
     * propagates to post, whose catch logs it.
     */
    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        OutputStream output = null;
        try {
            connection.connect();

            output = new DataOutputStream(connection.getOutputStream());
            output.write(body);
            output.flush();
        } catch (Throwable t) {
            throw t;
        } finally {
            closeQuietly(output);
        }
    }

    /**
     * Request properties can only be set before the connection is made, which is why this runs
     * before writeBody calls connect. The size test counts characters of the text, not encoded
     * bytes, so a 300-character payload is compressed and a 200-character one is sent as is.
     */
    private static byte[] prepareBody(HttpURLConnection connection, JSONObject data) throws JSONException, UnsupportedEncodingException {
        String formatted = buildPayload(data);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte[] bytes = formatted.getBytes(decodeChars("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4).intern());
        // Payloads longer than 256 characters are sent gzip-compressed
        if (shouldCompress(formatted)) {
            String header = decodeInts(new int[]{}, (android.os.Process.myTid() >> 22) + 16).intern();
            String value = decodeInts(new int[]{}, Color.red(0) + 4);
            connection.setRequestProperty(
                    header,
                    value.intern()
            );
            bytes = gzip(bytes);
        }
        return bytes;
    }

    /**
     * Sets the method and one request header, disables caching, and enables input and output so
     * that a body can be written and a reply read.
     */
    private static HttpURLConnection openPostConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection connection = ((HttpURLConnection) url.openConnection());
        connection.setRequestMethod(decodeChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 4).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String headerName = decodeInts(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        connection.setRequestProperty(headerName, decodeChars("", 32 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(MAX_TIMEOUT);
        connection.setReadTimeout(MAX_TIMEOUT);
        return connection;
    }

    /**
     * Only the request method is set; caching, timeouts and other properties keep their defaults.
     */
    private static HttpURLConnection openGetConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection connection = ((HttpURLConnection) url.openConnection());
        connection.setRequestMethod(decodeInts(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 4).intern());
        return connection;
    }

    /**
     * readLine drops line terminators, and the lines are rejoined with a single '\r', so "a\nb\n"
     * becomes "a\rb". The reader uses the platform default charset. On failure the error is logged
     * and null is returned.
     */
    private static String readResponse(HttpURLConnection connection) {
        StringBuffer response;
        InputStream input = null;
        BufferedReader reader = null;
        try {
            input = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            response = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                if (response.length() > 0) {
                    response.append('\r');
                }
                response.append(line);
            }
            return response.toString();
        } catch (Throwable t) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.error(decodeInts(new int[]{}, 7 - TextUtils.indexOf("", '0', 0)).intern(),
                    decodeInts(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21).intern(), t);
        } finally {
            // Closing the reader also closes the underlying stream; closeQuietly absorbs the error
            // from a second close.
            closeQuietly(input);
            closeQuietly(reader);
        }
        return null;
    }

    /**
     * Swallows anything thrown by close, so cleanup cannot replace an exception already in flight
     * or a value being returned.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    private static boolean shouldCompress(String json) {
        return json.length() > 256;
    }

    /**
     * close runs inside the try so the gzip trailer is written before the buffer is copied out;
     * the close in finally only matters when write fails. Any exception is rethrown as a
     * RuntimeException, which post catches.
     */
    private static byte[] gzip(byte[] input) {
        byte[] compressedData = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(baos);
            gzipOutputStream.write(input);
            gzipOutputStream.flush();
            gzipOutputStream.close();
            compressedData = baos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

        return compressedData;
    }

    /**
     * The digest is computed over the unmodified JSON text. Because JSONObject.toString ends with
     * '}', the cut removes just the closing brace, and two decoded fragments then wrap the digest
     * so it sits inside the object.
     */
    private static String buildPayload(JSONObject data) {
        String json = data.toString();
        String payloadHash = PayloadDigest.digest(json);
        String jsonWithoutClosingBrace = json.substring(0, json.lastIndexOf('}'));
        return jsonWithoutClosingBrace + decodeInts(new int[]{}, KeyEvent.getDeadChar(0, 0) + 7).intern() + payloadHash + decodeChars("", ExpandableListView.getPackedPositionGroup(0L) + 2).intern();
    }

    /**
     * Null-safe accessor so callers can pass the result of post or get straight in; a failed
     * request gives null.
     */
    public static String extractBody(HttpResponse response) {
        if (response == null) {
            return null;
        }
        return response.getBody();
    }

    // Decodes an obfuscated string constant stored as packed int blocks
    private static String decodeInts(int[] input, int length) {
        // Each pair of ints is split into two 32-bit halves. These go through 16 rounds of key xor
        // and substitution, swapping halves every round, then take a final swap and an xor with
        // keys 16 and 17. Each pair yields four chars, and only the first length chars are kept.
        String str;
        // The working variables are static fields of BlockCipher, so the whole loop holds
        // BlockCipher.lock to keep concurrent calls from overwriting each other.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[input.length << 1];
            int[] roundKeys = (int[]) cipherKey.clone();
            BlockCipher.third = 0;
            while (BlockCipher.third < input.length) {
                block[0] = (char) (input[BlockCipher.third] >> 16);
                block[1] = (char) input[BlockCipher.third];
                block[2] = (char) (input[BlockCipher.third + 1] >> 16);
                block[3] = (char) input[BlockCipher.third + 1];
                BlockCipher.first = (block[0] << 16) + block[1];
                BlockCipher.second = (block[2] << 16) + block[3];
                // Reversed here and again after the block, so every block runs with the reversed
                // key order and the array is back in place for the next block.
                BlockCipher.reverseArray(roundKeys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.first ^= roundKeys[round];
                    BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first) ^ BlockCipher.second;
                    int swap = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = swap;
                }
                int swap = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = swap;
                BlockCipher.second ^= roundKeys[16];
                BlockCipher.first ^= roundKeys[17];
                block[0] = (char) (BlockCipher.first >>> 16);
                block[1] = (char) BlockCipher.first;
                block[2] = (char) (BlockCipher.second >>> 16);
                block[3] = (char) BlockCipher.second;
                BlockCipher.reverseArray(roundKeys);
                output[BlockCipher.third << 1] = block[0];
                output[(BlockCipher.third << 1) + 1] = block[1];
                output[(BlockCipher.third << 1) + 2] = block[2];
                output[(BlockCipher.third << 1) + 3] = block[3];
                BlockCipher.third += 2;
            }
            str = new String(output, 0, length);
        }
        return str;
    }

    // Decodes an obfuscated string constant stored as char pairs
    private static String decodeChars(String input, int length) {
        // Each step takes two consecutive chars, so the input is read in pairs. In each of 16
        // rounds each half is reduced by a mix of the other half, the running sum and two key
        // chars, and the sum drops by a constant every round; the output is cut to length.
        char[] chars = input != null ? input.toCharArray() : null;
        String str;
        // DecodeState.index is shared static state, hence the lock around the whole loop.
        synchronized (DecodeState.lock) {
            char[] output = new char[chars.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            while (DecodeState.index < chars.length) {
                pair[0] = chars[DecodeState.index];
                pair[1] = chars[DecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyChar0 ^ (pair[0] >>> 5) + keyChar2;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyChar3 ^ (pair[1] >>> 5) + keyChar1;
                    sum -= 40503;
                }
                output[DecodeState.index] = pair[0];
                output[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            str = new String(output, 0, length);
        }
        return str;
    }

}
