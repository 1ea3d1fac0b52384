/*
 * Reports the AppLovin SDK's details to the bridge layer: AppLovinSdk as the SDK class, decoded
 * SDK and adapter names, a Tracker name pair and a new AppLovinBridge. Every string is built at
 * call time by decodeText and interned. Each getter also advances the static counters flowState
 * and flowIndex, which every method reads and writes without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinSdkInfo implements SdkInfo {
    private static int flowState = 1;
    private static int flowIndex = 0;
    private static char keyPart = '\uaf67';
    private static char getSdkName = '\u0ccf';
    private static char getAdapter = '\ud3a4';
    private static char getAdapterName = '\ue7ee';

    @Override
    public final String getAdapterName() {
        // Counter example: with flowState at its initial 1, step is 94, so flowIndex becomes 94;
        // next is then 199, leaving flowState at 71.
        int step = flowState + 93;
        flowIndex = step % 128;
        String sdkName = decodeText("", ImageFormat.getBitsPerPixel(0) + 29).intern();
        int next = flowIndex + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return sdkName;
    }

    @Override
    public final Class getSdkClass() {
        int counter = flowIndex;
        int step = counter + 81;
        flowState = step % 128;
        int next = counter + 55;
        flowState = next % 128;
        return AppLovinSdk.class;
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        // Each half of the pair comes from its own decodeText call and is interned, so equal names
        // share one String instance.
        Tracker.NamePair namePair = new Tracker.NamePair(decodeText("", (ViewConfiguration.getTapTimeout() >> 16) + 19).intern(), decodeText("", -16777213 - Color.rgb(0, 0, 0)).intern());
        int step = flowIndex + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 73 / 0;
        }
        return namePair;
    }

    @Override
    public final BridgeBase getAdapter() {
        // A new AppLovinBridge, given its own decoded name, is built on every call.
        AppLovinBridge bridge = new AppLovinBridge(decodeText("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8).intern());
        int step = flowState + 105;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 70 / 0;
        }
        return bridge;
    }

    @Override
    public final String getSdkName() {
        int step = flowState + 95;
        flowIndex = step % 128;
        String sdkName = decodeText("", (ViewConfiguration.getScrollBarSize() >> 8) + 8).intern();
        int next = flowIndex + 125;
        flowState = next % 128;
        return sdkName;
    }

    // decodes an embedded string two chars at a time with 16 rounds of key mixing
    private static String decodeText(String encoded, int length) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        // The loop position lives in the shared static CounterLock.counter, so the whole decode
        // holds CounterLock.lock to stop concurrent callers from moving each other's index.
        synchronized (CounterLock.lock) {
            char[] decoded = new char[charArray.length];
            CounterLock.counter = 0;
            char[] block = new char[2];
            // Input is consumed in pairs, so an odd-length encoded string would read past its end
            // at counter + 1.
            while (CounterLock.counter < charArray.length) {
                block[0] = charArray[CounterLock.counter];
                block[1] = charArray[CounterLock.counter + 1];
                // Each pair goes through 16 rounds, and each round updates one half from the other
                // half. The other inputs are a running sum that starts at 58224 and drops by 40503
                // per round, plus two of the four static char key fields.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + getSdkName ^ (block[0] >>> 5) + keyPart;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + getAdapterName ^ (block[1] >>> 5) + getAdapter;
                    sum -= 40503;
                }
                decoded[CounterLock.counter] = block[0];
                decoded[CounterLock.counter + 1] = block[1];
                CounterLock.counter += 2;
            }
            // Only the first length chars of the decoded buffer are kept, so length must not
            // exceed the encoded string's length.
            return new String(decoded, 0, length);
        }
    }
}
