/*
 * Waits for the remote config to finish loading and, when the config holds no entry for a decoded
 * key under the app's package name, tells the SDK it is ready. The lookup key comes from decode,
 * which runs a 16-round block routine over the static BlockCipher fields while holding
 * BlockCipher.lock. The two static counters only steer which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Listener registered with the config manager during init
 */
final class ConfigLoadCallback implements ConfigListener
{
    private String packageName;
    private InitTask initTask;
    /**
     * Static, so every instance and every call advances the same pair of counters.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Round key read by decode, which works on a clone so that whatever reverseArray does to its
     * argument never reaches this static array.
     */
    private static int[] key = new int[]{};

    ConfigLoadCallback(InitTask initTask, String packageName)
    {
        this.initTask = initTask;
        this.packageName = packageName;
    }

    @Override
    public final void onConfigLoaded()
    {
        flowCounter = (flowSeed + 33) % 128;
        int mode2 = flowCounter % 2;
        // When the config already has the entry, nothing is reported from here.
        if (!RemoteConfig.getInstance()
                .hasEntry(decode(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 6).intern(),
                        packageName))
        {
            flowSeed = (flowCounter + 93) % 128;
            boolean evenSeed = flowSeed % 2 == 0;
            // The seed is always odd here, so this branch is never taken
            if (evenSeed)
            {
                initTask.sdk.onSdkReady();
                ((ConfigLoadCallback) null).superHashCode();
            }
            else
                initTask.sdk.onSdkReady();

        }
    }

    /**
     * Turns pairs of ints into text. Each int is split into two 16-bit chars, and each pair goes
     * through 16 rounds of XOR with the round key and substituteWord. It is then swapped, finished
     * with key entries 16 and 17, and written back as four chars. The result is cut to length
     * chars.
     */
    private static String decode(int[] txtCodes, int length)
    {
        // The block halves and the position live in shared BlockCipher fields, so the lock must
        // cover the whole loop or a concurrent decode would overwrite them.
        synchronized (BlockCipher.lock)
        {
            char[] buffer = new char[4];
            char[] resultCodes = new char[txtCodes.length << 1];

            int[] keyLocal = key.clone();
            BlockCipher.third = 0;

            while (BlockCipher.third < txtCodes.length)
            {
                buffer[0] = (char) (txtCodes[BlockCipher.third] >> 16);
                buffer[1] = (char) txtCodes[BlockCipher.third];
                buffer[2] = (char) (txtCodes[BlockCipher.third + 1] >> 16);
                buffer[3] = (char) txtCodes[BlockCipher.third + 1];

                BlockCipher.first = (buffer[0] << 16) + buffer[1];
                BlockCipher.second = (buffer[2] << 16) + buffer[3];

                BlockCipher.reverseArray(keyLocal);

                for (int roundCounter = 0; roundCounter < 16; ++roundCounter)
                {
                    BlockCipher.first ^= keyLocal[roundCounter];
                    BlockCipher.second ^= BlockCipher.substituteWord(BlockCipher.first);
                    int i = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = i;
                }

                int swap = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = swap;
                BlockCipher.second ^= keyLocal[16];
                BlockCipher.first ^= keyLocal[17];

                int firstOut = BlockCipher.first;
                int secondOut = BlockCipher.second;
                buffer[0] = (char) (BlockCipher.first >>> 16);
                buffer[1] = (char) BlockCipher.first;
                buffer[2] = (char) (BlockCipher.second >>> 16);
                buffer[3] = (char) BlockCipher.second;

                BlockCipher.reverseArray(keyLocal);

                resultCodes[BlockCipher.third << 1] = buffer[0];
                resultCodes[(BlockCipher.third << 1) + 1] = buffer[1];
                resultCodes[(BlockCipher.third << 1) + 2] = buffer[2];
                resultCodes[(BlockCipher.third << 1) + 3] = buffer[3];
                // Consumes two ints per block, so txtCodes is read as an even count of ints.
                BlockCipher.third += 2;
            }

            return new String(resultCodes, 0, length);
        }
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
