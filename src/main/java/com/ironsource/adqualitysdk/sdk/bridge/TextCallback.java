package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

/**
 * Receives a stored string value and reports an event with it through the ad system.
 */
final class TextCallback implements KeyValueStore.StringCallback
{
    private StartTask service;
    private static char gridSize = '\u0004';
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    private static char[] alphabet = {};

    TextCallback(StartTask task)
    {
        service = task;
    }

    @Override
    public final void onValue(String referrerText) throws UnsupportedEncodingException
    {
        boolean textEmpty = TextUtils.isEmpty(referrerText);

        if (textEmpty)
        {
            service.sdk.getEventSink().track(decode((byte) ((
                    ViewConfiguration.getEdgeSlop() >> 16
            ) + 43), "", TextUtils.lastIndexOf("", '0', 0) + 15).intern(),
                    decode((byte) (104 - View.MeasureSpec.getMode(0)), "",
                    4 - TextUtils.lastIndexOf("", '0')).intern()
                    , null);
        }

        AdSystem adSystem = service.sdk.getAdSystem();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String strEvent = decode((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 121),
                "", Drawable.resolveOpacity(0, 0) + 7)
                .intern();
        String referrer;

        if (service.hasLabel)
        {
            if (service.label != null)
            {
                referrer = service.label;
            }
            else
            {
                byte shift = (byte) (27 - (ViewConfiguration.getScrollBarSize() >> 8));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                referrer = decode(shift, "", 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                        .intern();
                flowSeed = (flowCounter + 35) % 128;
                int parity = flowSeed % 2;
            }
        }
        else
            referrer = null;

        adSystem.sendEvent(strEvent, PayloadBuilder.build(referrer, service.sdk.getAdManager(),
                new ContextInfo(service.sdk.getContext()), service.sdk.getContext(),
                textEmpty, service.sdk.getDeviceState()));

        if (service.shouldRefresh)
        {
            service.sdk.getAdSystem().refresh();
            flowCounter = (flowSeed + 111) % 128;
            int parity = flowCounter % 2;
        }
    }

    private static String decode(byte shift, String s, int length)
    {
        char[] temp = s != null ? s.toCharArray() : null;
        String result;

        synchronized (GridState.lock)
        {
            char[] usedAlphabet = alphabet;
            char columns = gridSize;
            char[] answer = new char[length];

            if (length % 2 != 0)
            {
                --length;
                answer[length] = (char) (temp[length] - shift);
            }

            if (length > 1)
            {
                GridState.index = 0;

                while (GridState.index < length)
                {
                    GridState.first = temp[GridState.index];
                    GridState.second = temp[GridState.index + 1];

                    if (GridState.first == GridState.second)
                    {
                        answer[GridState.index] = (char) (GridState.first - shift);
                        answer[GridState.index + 1] = (char) (GridState.second - shift);
                    }
                    else
                    {
                        GridState.firstRow = GridState.first / columns;
                        GridState.firstColumn = GridState.first % columns;
                        GridState.secondRow = GridState.second / columns;
                        GridState.secondColumn = GridState.second % columns;

                        if (GridState.firstColumn == GridState.secondColumn)
                        {
                            GridState.firstRow = (GridState.firstRow + columns - 1) % columns;
                            GridState.secondRow = (GridState.secondRow + columns - 1) % columns;
                            int firstIndex = GridState.firstRow * columns + GridState.firstColumn;
                            int secondIndex = GridState.secondRow * columns + GridState.secondColumn;
                            answer[GridState.index] = usedAlphabet[firstIndex];
                            answer[GridState.index + 1] = usedAlphabet[secondIndex];
                        }
                        else if (GridState.firstRow == GridState.secondRow)
                        {
                            GridState.firstColumn = (GridState.firstColumn + columns - 1) % columns;
                            GridState.secondColumn = (GridState.secondColumn + columns - 1) % columns;
                            int firstIndex = GridState.firstRow * columns + GridState.firstColumn;
                            int secondIndex = GridState.secondRow * columns + GridState.secondColumn;
                            answer[GridState.index] = usedAlphabet[firstIndex];
                            answer[GridState.index + 1] = usedAlphabet[secondIndex];
                        }
                        else
                        {
                            int firstIndex = GridState.firstRow * columns + GridState.secondColumn;
                            int secondIndex = GridState.secondRow * columns + GridState.firstColumn;
                            answer[GridState.index] = usedAlphabet[firstIndex];
                            answer[GridState.index + 1] = usedAlphabet[secondIndex];
                        }
                    }
                    GridState.index += 2;
                }
            }
            result = new String(answer);
        }

        return result;
    }
}
