/*
 * Builds one event object for a batch on the handler thread that AsyncEventReporter.dispatchEvents
 * posts it to. It takes the reporter's device JSON, stores the caller's event array under a key
 * decoded at run time, and passes the result to BatchEventCallback through ThreadHelper.runOnMain.
 * If the put fails, the error is logged and the object is still delivered, without the array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BatchEventTask extends SafeRunnable {

    private JSONArray events;
    private boolean includeDevice;
    /**
     * Package-visible because BatchEventCallback reads it to reach the listener.
     */
    final AsyncEventReporter.EventGeneratedListener mCallback;
    private AsyncEventReporter parent;

    BatchEventTask(AsyncEventReporter reporter, boolean device, JSONArray eventsArray,
                   AsyncEventReporter.EventGeneratedListener callback) {
        super();
        parent = reporter;
        includeDevice = device;
        events = eventsArray;
        mCallback = callback;
    }

    @Override
    public final void doWork() throws Exception {
        // Advances the static counter pair. The parity of taskIndex also chooses which decoded
        // length is used for the key below.
        int taskIndex = stateIndex + 85;
        stateCounter = taskIndex % 128;
        // Input is null and includeExtra is false, so AsyncEventReporter skips its addDeviceInfo
        // step for batches.
        JSONObject eventJson = parent.buildDeviceJson(null, includeDevice, false, false);

        try {
            String key;
            if (taskIndex % 2 == 0) {
                key = decodeIntString(new int[]{},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern();
            } else {
                key = decodeIntString(new int[]{},
                        124 << ViewConfiguration.getScrollBarSize() % 92).intern();
            }
            eventJson.put(key, events);

            int counterIndex = stateCounter + 61;
            stateIndex = counterIndex % 128;
        } catch (JSONException exception) {
            ErrorLogger.log(decodeIntString(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 23).intern(),
                    decodeIntString(new int[]{}, 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), exception);
        }
        // Sits outside the try, so the listener is called whether or not the array was added.
        ThreadHelper.runOnMain(new BatchEventCallback(this, eventJson));
    }

    private static int stateIndex = 1;
    private static int stateCounter;
    private static int[] keySchedule = {};

    /**
     * Treats each pair of ints as one block. After reversing a private copy of the key schedule,
     * it runs 16 rounds: each XORs the first half with a schedule word, mixes it through
     * substituteWord into the second half, and swaps the halves. It then undoes the last swap,
     * XORs with words 16 and 17, and writes four chars. Only the first length chars are returned.
     */
    private static String decodeIntString(int[] sourceArray, int length) {
        synchronized (BlockCipher.lock) {
            char[] block1 = new char[4];
            char[] block2 = new char[sourceArray.length << 1];
            // Cloned so reverseArray never touches the shared keySchedule. The second reverse
            // restores the copy's order for the next block.
            int[] sBox = (int[]) keySchedule.clone();
            BlockCipher.third = 0;

            while (BlockCipher.third < sourceArray.length) {
                block1[0] = (char) (sourceArray[BlockCipher.third] >> 16);
                block1[1] = (char) sourceArray[BlockCipher.third];
                block1[2] = (char) (sourceArray[BlockCipher.third + 1] >> 16);
                block1[3] = (char) sourceArray[BlockCipher.third + 1];
                BlockCipher.first = (block1[0] << 16) + block1[1];
                BlockCipher.second = (block1[2] << 16) + block1[3];

                BlockCipher.reverseArray(sBox);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.first ^= sBox[round];
                    BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first) ^ BlockCipher.second;

                    int temp = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = temp;
                }

                int temp = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = temp;
                BlockCipher.second = temp ^ sBox[16];
                BlockCipher.first ^= sBox[17];

                int high = BlockCipher.first;
                int low = BlockCipher.second;
                block1[0] = (char) (BlockCipher.first >>> 16);
                block1[1] = (char) BlockCipher.first;
                block1[2] = (char) (BlockCipher.second >>> 16);
                block1[3] = (char) BlockCipher.second;

                BlockCipher.reverseArray(sBox);
                block2[BlockCipher.third << 1] = block1[0];
                block2[(BlockCipher.third << 1) + 1] = block1[1];
                block2[(BlockCipher.third << 1) + 2] = block1[2];
                block2[(BlockCipher.third << 1) + 3] = block1[3];
                BlockCipher.third = BlockCipher.third + 2;
            }
            return new String(block2, 0, length);
        }
    }
}
