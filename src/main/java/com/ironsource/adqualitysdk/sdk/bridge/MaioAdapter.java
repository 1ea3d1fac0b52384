package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    private static int counter = 1;
    private static int sequenceIndex;
    private static char[] cipherTable = {};
    private static char cipherOffset = '\u0006';

    public MaioAdapter(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        sequenceIndex = (counter + 107) % 128;
        String version = MaioAds.getSdkVersion();
        counter = (sequenceIndex + 65) % 128;
        if (counter % 2 == 0) {
            int i = 53 / 0;
        }
        return version;
    }

    @Override
    final Class<?> resolveClass(String str) {
        Class<?> cls;
        int i = -1;
        switch (str.hashCode()) {
            case -1799290762: {
                byte b = (byte) (118 - MotionEvent.axisFromString(""));
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeString("", b, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 7).intern())) {
                    i = 0;
                }
                break;
            }
            case -1455130644:
                if (str.equals(decodeString("", (byte) (105 - TextUtils.getOffsetBefore("", 0)), View.MeasureSpec.getSize(0) + 40).intern())) {
                    sequenceIndex = (counter + 71) % 128;
                    i = 2;
                }
                break;
            case -1303622385:
                if (str.equals(decodeString("", (byte) (TextUtils.indexOf("", "", 0) + 64), 24 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    i = 7;
                }
                break;
            case -1069735125: {
                byte b = (byte) (KeyEvent.normalizeMetaState(0) + 97);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeString("", b, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 15).intern())) {
                    i = 5;
                }
                break;
            }
            case -278703286:
                if (str.equals(decodeString("", (byte) (MotionEvent.axisFromString("") + 83), Color.alpha(0) + 15).intern())) {
                    counter = (sequenceIndex + 51) % 128;
                    i = counter % 2 == 0 ? 60 : 6;
                    break;
                }
                break;
            case 357386522:
                if (str.equals(decodeString("", (byte) (30 - KeyEvent.keyCodeFromString("")), 19 - KeyEvent.keyCodeFromString("")).intern())) {
                    counter = (sequenceIndex + 125) % 128;
                    i = counter % 2 == 0 ? 2 : 3;
                    break;
                }
                break;
            case 1819361677:
                if (str.equals(decodeString("", (byte) (TextUtils.indexOf("", "", 0) + 91), 20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    counter = (sequenceIndex + 53) % 128;
                    i = 1;
                    break;
                }
                break;
            case 1914325723:
                if (str.equals(decodeString("", (byte) (View.MeasureSpec.getSize(0) + 8), View.MeasureSpec.makeMeasureSpec(0, 0) + 39).intern())) {
                    sequenceIndex = (counter + 47) % 128;
                    i = sequenceIndex % 2 != 0 ? 3 : 4;
                    break;
                }
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                cls = MaioAds.class;
                break;
            case 1:
            case 2:
                cls = AdFullscreenActivity.class;
                break;
            case 3:
            case 4:
                cls = HtmlBasedAdActivity.class;
                break;
            case 5:
                cls = MaioAdsInstance.class;
                break;
            case 6:
                cls = MaioAdsListener.class;
                break;
            case 7:
                cls = MaioAdsListenerInterface.class;
                break;
            default:
                cls = null;
                break;
        }
        return cls;
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        HashMap<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        byte b = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 86);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeString("", b, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                int i = MaioAdapter.counter + 19;
                MaioAdapter.sequenceIndex = i % 128;
                MaioAdapter.setListener((MaioAdsListenerInterface) list.get(0));
                if (i % 2 != 0) {
                    int j = 85 / 0;
                }
                return null;
            }
        });
        sequenceIndex = (counter + 53) % 128;
        return hashMap;
    }

    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = sequenceIndex + 91;
        counter = i % 128;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        if (i % 2 == 0) {
            ((MaioAdapter) null).superHashCode();
        }
    }

    // Decodes an obfuscated string by digraph substitution over cipherTable.
    private static String decodeString(String str, byte b, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (SharedState.lock) {
            char[] cArr = cipherTable;
            char c = cipherOffset;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                SharedState.offset = 0;
                while (SharedState.offset < i) {
                    SharedState.key = charArray[SharedState.offset];
                    SharedState.salt = charArray[SharedState.offset + 1];
                    if (SharedState.key == SharedState.salt) {
                        cArr2[SharedState.offset] = (char) (SharedState.key - b);
                        cArr2[SharedState.offset + 1] = (char) (SharedState.salt - b);
                    } else {
                        SharedState.mask = SharedState.key / c;
                        SharedState.index = SharedState.key % c;
                        SharedState.cursor = SharedState.salt / c;
                        SharedState.pendingCount = SharedState.salt % c;
                        if (SharedState.index == SharedState.pendingCount) {
                            SharedState.mask = ((SharedState.mask + c) - 1) % c;
                            SharedState.cursor = ((SharedState.cursor + c) - 1) % c;
                            int i2 = (SharedState.mask * c) + SharedState.index;
                            int i3 = (SharedState.cursor * c) + SharedState.pendingCount;
                            cArr2[SharedState.offset] = cArr[i2];
                            cArr2[SharedState.offset + 1] = cArr[i3];
                        } else if (SharedState.mask == SharedState.cursor) {
                            SharedState.index = ((SharedState.index + c) - 1) % c;
                            SharedState.pendingCount = ((SharedState.pendingCount + c) - 1) % c;
                            int i4 = (SharedState.mask * c) + SharedState.index;
                            int i5 = (SharedState.cursor * c) + SharedState.pendingCount;
                            cArr2[SharedState.offset] = cArr[i4];
                            cArr2[SharedState.offset + 1] = cArr[i5];
                        } else {
                            int i6 = (SharedState.mask * c) + SharedState.pendingCount;
                            int i7 = (SharedState.cursor * c) + SharedState.index;
                            cArr2[SharedState.offset] = cArr[i6];
                            cArr2[SharedState.offset + 1] = cArr[i7];
                        }
                    }
                    SharedState.offset += 2;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
