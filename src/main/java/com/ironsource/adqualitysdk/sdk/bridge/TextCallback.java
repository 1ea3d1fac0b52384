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

        final boolean finalTextEmpty = textEmpty;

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
                finalTextEmpty, service.sdk.getDeviceState()));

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

        synchronized (StringDecoder.lock)
        {
            char[] usedAlphabet = alphabet;
            char columns = gridSize;
            char[] answer = new char[length];
            String result;

            if (length % 2 != 0)
            {
                --length;
                answer[length] = (char) (temp[length] - shift);
            }

            if (length > 1)
            {
                StringDecoder.index = 0;

                while (StringDecoder.index < length)
                {
                    StringDecoder.first = temp[StringDecoder.index];
                    StringDecoder.second = temp[StringDecoder.index + 1];

                    if (StringDecoder.first == StringDecoder.second)
                    {
                        answer[StringDecoder.index] = (char) (StringDecoder.first - shift);
                        answer[StringDecoder.index + 1] = (char) (StringDecoder.second - shift);
                    }
                    else
                    {
                        StringDecoder.firstRow = StringDecoder.first / columns;
                        StringDecoder.firstColumn = StringDecoder.first % columns;
                        StringDecoder.secondRow = StringDecoder.second / columns;
                        StringDecoder.secondColumn = StringDecoder.second % columns;

                        if (StringDecoder.firstColumn == StringDecoder.secondColumn)
                        {
                            StringDecoder.firstRow = (StringDecoder.firstRow + columns - 1) % columns;
                            StringDecoder.secondRow = (StringDecoder.secondRow + columns - 1) % columns;
                            int firstIndex = StringDecoder.firstRow * columns + StringDecoder.firstColumn;
                            int secondIndex = StringDecoder.secondRow * columns + StringDecoder.secondColumn;
                            answer[StringDecoder.index] = usedAlphabet[firstIndex];
                            answer[StringDecoder.index + 1] = usedAlphabet[secondIndex];
                        }
                        else if (StringDecoder.firstRow == StringDecoder.secondRow)
                        {
                            StringDecoder.firstColumn = (StringDecoder.firstColumn + columns - 1) % columns;
                            StringDecoder.secondColumn = (StringDecoder.secondColumn + columns - 1) % columns;
                            int firstIndex = StringDecoder.firstRow * columns + StringDecoder.firstColumn;
                            int secondIndex = StringDecoder.secondRow * columns + StringDecoder.secondColumn;
                            answer[StringDecoder.index] = usedAlphabet[firstIndex];
                            answer[StringDecoder.index + 1] = usedAlphabet[secondIndex];
                        }
                        else
                        {
                            int firstIndex = StringDecoder.firstRow * columns + StringDecoder.secondColumn;
                            int secondIndex = StringDecoder.secondRow * columns + StringDecoder.firstColumn;
                            answer[StringDecoder.index] = usedAlphabet[firstIndex];
                            answer[StringDecoder.index + 1] = usedAlphabet[secondIndex];
                        }
                    }
                    StringDecoder.index += 2;
                }
            }
            result = new String(answer);
        }

        return result;
    }
}
