/*
 * Turns the two failure signals from the remote config load into SDK init failures, each with an
 * error code and a decoded description. decode undoes a 16-round add-shift-XOR scheme on char
 * pairs using k0 to k3. It shares CipherState2.counter with InitTask's decode, so both hold
 * CipherState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

/**
 * Reports a config load timeout or a missing network connection as an init failure
 */
final class InitErrorCallback implements RemoteConfig.LoadListener
{
    private InitTask initTask;
    private static char k0 = '\u854e';
    private static char k1 = '\u84fc';
    private static char k2 = '\u3435';
    private static char k3 = '\u0479';
    /**
     * flowCounter only ever holds even values and flowSeed odd ones, since each is derived from
     * the other by adding an odd number modulo 128, starting from 0 and 1.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;

    InitErrorCallback(InitTask initTask)
    {
        this.initTask = initTask;
    }

    @Override
    public final void onConfigLoadTimeout()
    {
        // flowSeed always comes out odd here, for example 0 + 55 = 55 on the first call, so the
        // else branch is the one that runs.
        flowSeed = (flowCounter + 55) % 128;
        if (flowSeed % 2 == 0)
        {
            initTask.sdk.onInitFailed(ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", Gravity.getAbsoluteGravity(0, 1) * 24).intern());
        }
        else
        {
            initTask.sdk.onInitFailed(ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", Gravity.getAbsoluteGravity(0, 0) + 35).intern());
        }
    }

    @Override
    public final void onNoNetwork()
    {
        flowCounter = (flowSeed + 93) % 128;
        int i = flowCounter % 2;
        // Reports no network with its own description; the counter updates around it do not change
        // this call.
        initTask.sdk.onInitFailed(ISAdQualityInitError.NO_NETWORK_CONNECTION, decode("", Gravity.getAbsoluteGravity(0, 0) + 21).intern());
        flowCounter = (flowSeed + 69) % 128;
        int n = flowCounter % 2;
    }

    private static String decode(String s, int length)
    {
        char[] txtCodes;
        if (s != null)
        {
            txtCodes = s.toCharArray();
        }
        else
        {
            txtCodes = null;
        }

        synchronized (CipherState2.lock)
        {
            char[] resultCodes = new char[txtCodes.length];
            CipherState2.counter = 0;

            char[] crpt = new char[2];

            // Each pass takes two chars and runs the rounds with sum starting at 58224 and
            // dropping by 40503 per round; the output is cut to length chars.
            while (CipherState2.counter < txtCodes.length)
            {
                crpt[0] = txtCodes[CipherState2.counter];
                crpt[1] = txtCodes[CipherState2.counter + 1];
                int sum = 58224;

                for (int roundCounter = 0; roundCounter < 16; ++roundCounter)
                {
                    crpt[1] -= (crpt[0] + sum) ^ ((crpt[0] << 4) + k0) ^ ((crpt[0] >>> 5) + k1);
                    crpt[0] -= (crpt[1] + sum) ^ ((crpt[1] << 4) + k2) ^ ((crpt[1] >>> 5) + k3);
                    sum -= 40503;
                }

                resultCodes[CipherState2.counter] = crpt[0];
                resultCodes[CipherState2.counter + 1] = crpt[1];
                CipherState2.counter += 2;
            }

            return new String(resultCodes, 0, length);
        }
    }
}
