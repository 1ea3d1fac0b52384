package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DtbAdAdapter extends BridgeBase {
    public DtbAdAdapter(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int i = callIndex + 121;
        callCounter = i % 128;
        int i1 = i % 2;
        String version = getVersion();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int one = 1;
        Matcher matcher = Pattern.compile(decodeString("",
                "", "",
                (char) (62912 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                View.MeasureSpec.getSize(0) + 557765189).intern()).matcher(version);
        if ((matcher.matches() ? 0 : 1) != 0) {
            return null;
        }
        int i3 = callCounter + 91;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        String sdkVersion = matcher.group(1);
        int i5 = callIndex + 39;
        callCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : one) != 0) {
            return sdkVersion;
        }
        try {
            int i6 = 54 / 0;
            return sdkVersion;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final String getVersion() {
        int i = callIndex + 31;
        callCounter = i % 128;
        String version;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            version = AdRegistration.getVersion();
        } else {
            version = AdRegistration.getVersion();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return version;
    }

    @Override
    final Class resolveClass(String className) {
        int hashCode = className.hashCode();
        int index = 18;
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -2137858584:
                if ((className.equals(decodeLookup("",
                        ExpandableListView.getPackedPositionGroup(0L) + 11).intern()) ? 76 : 72) != 76) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case -1987686071:
                if ((className.equals(decodeLookup("",
                        (ViewConfiguration.getScrollBarSize() >> 8) + 13).intern()) ? 93 : 35) != 93) {
                    index = -1;
                    break;
                }
                index = 24;
                break;
            case -1885106463:
                if ((!className.equals(decodeString("",
                        "", "",
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        2007122584 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 1 : zero) != 1) {
                    int i3 = callIndex + 97;
                    callCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1879113962:
                if (className.equals(decodeLookup("",
                        ExpandableListView.getPackedPositionChild(0L) + 10).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1879025222:
                if (className.equals(decodeLookup("",
                        (android.os.Process.myPid() >> 22) + 9).intern())) {
                    int i3 = callIndex + 123;
                    callCounter = i3 % 128;
                    index = i3 % 2 == 0 ? 113 : 11;
                    break;
                }
                index = -1;
                break;
            case -1554728876:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeLookup("",
                            45 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1464660218:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeLookup("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28).intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1358954558:
                if ((!className.equals(decodeString("",
                        "", "",
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35850),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1317600332).intern()) ? 0 : one) != 0) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -1293925587:
                if (className.equals(decodeString("",
                        "", "",
                        (char) (ViewConfiguration.getScrollBarSize() >> 8), View.MeasureSpec.getMode(0) - 1296183627)
                        .intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1092884085:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString("",
                            "", "",
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 137379780).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1090060454:
                if (className.equals(decodeLookup("",
                        12 - Color.alpha(0)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -832298225:
                if ((className.equals(decodeString("",
                        "", "",
                        (char) (62865 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), Color.argb(0, 0, 0, 0))
                        .intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 25;
                break;
            case -723985259:
                if (className.equals(decodeString("",
                        "", "",
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        2139806389 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -696695160:
                if (className.equals(decodeLookup("",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 33).intern())) {
                    int i3 = callIndex + 13;
                    callCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -694845532:
                if (className.equals(decodeString("",
                        "", "",
                        (char) (TextUtils.indexOf("", '0') + 45646),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2098090989).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -466918522:
                if ((className.equals(decodeString("",
                        "", "",
                        (char) (ViewConfiguration.getTouchSlop() >> 8), -1933496516 - TextUtils.indexOf("", '0'))
                        .intern()) ? 12 : 63) != 63) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -341719851:
                if ((className.equals(decodeLookup("",
                        18 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 1 : zero) != 1) {
                    index = -1;
                }
                break;
            case -300800492:
                if (className.equals(decodeLookup("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17).intern())) {
                    int i3 = callIndex + 1;
                    callCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 26;
                    break;
                }
                index = -1;
                break;
            case -27446238:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if ((className.equals(decodeLookup("",
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20).intern()) ? 1 : zero) != 1) {
                        index = -1;
                        break;
                    }
                    int i3 = callCounter + 103;
                    callIndex = i3 % 128;
                    int i4 = i3 % 2;
                    index = 22;
                    break;
                }
            case 568188517:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeLookup("",
                            15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 620798166:
                if (className.equals(decodeLookup("",
                        13 - TextUtils.getTrimmedLength("")).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 788901082:
                if (className.equals(decodeLookup("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 13).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1036908700:
                if (className.equals(decodeLookup("",
                        14 - (android.os.Process.myTid() >> 22)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1306698049:
                if ((className.equals(decodeString("",
                        "", "",
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 58139),
                        TextUtils.getOffsetBefore("", 0) - 1455539205).intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            case 1328085269:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((className.equals(decodeString("",
                            "", "",
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                            (android.os.Process.myPid() >> 22) + 1224832624).intern()) ? 1 : zero) != 1) {
                        index = -1;
                        break;
                    }
                    index = 23;
                    break;
                }
            case 2019413793:
                if (className.equals(decodeLookup("",
                        31 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    int i3 = callCounter + 101;
                    callIndex = i3 % 128;
                    index = i3 % 2 != 0 ? 57 : 12;
                    break;
                }
                index = -1;
                break;
            case 2144664800:
                {
                    char keyMask = (char) TextUtils.getOffsetAfter("", 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString("",
                            "", "", keyMask,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                return FetchManagerMap.class;
            case 26:
                return TrackingExecutor.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        DtbAdAdapter adapter = this;
        map.put(decodeString("", "",
                "", (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                TextUtils.getCapsMode("", 0, 0) - 870219557).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.appKey();
            }
        });
        map.put(decodeString("",
                "", "", (char) (TextUtils.indexOf("", '0', 0) + 1),
                931370447 - View.getDefaultSize(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.fetchFactory();
            }
        });
        map.put(decodeLookup("",
                KeyEvent.normalizeMetaState(0) + 18).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.bidIdOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeLookup("",
                23 - View.getDefaultSize(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.cridOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeLookup("",
                TextUtils.getTrimmedLength("") + 26).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.impressionUrlOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeLookup("",
                ExpandableListView.getPackedPositionGroup(0L) + 25).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.renderingMapOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeLookup("",
                TextUtils.getCapsMode("", 0, 0) + 28).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.renderingBundleOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeLookup("",
                ExpandableListView.getPackedPositionChild(0L) + 38).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.customParamsOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeString("",
                "", "", (char) (9793 - View.getDefaultSize(0, 0)),
                TextUtils.getOffsetBefore("", 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.adsOf((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeString("",
                "", "", (char) (TextUtils.lastIndexOf("", '0') + 1),
                (android.os.Process.myTid() >> 22) + 1672981515).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.pricePointsOf((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
            }
        });
        char keyMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 55704);
        float minVolume = AudioTrack.getMinVolume();
        map.put(decodeString("",
                "", "", keyMask,
                -208979332 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.slotUuidOf((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeLookup("",
                TextUtils.getOffsetAfter("", 0) + 15).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.adTypeOf((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeString("",
                "", "",
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -1 - TextUtils.indexOf("", '0', 0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.pubSettingsOf((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeString("",
                "", "", (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.interstitialOf((DTBAdSize) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString("",
                "", "",
                (char) (26798 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.fetchMapFor(adapter, (HashMap) list.get(0), callback);
            }
        });
        map.put(decodeLookup("",
                KeyEvent.getDeadChar(0, 0) + 23).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback) {
                return DtbAdAdapter.executorFor(adapter, (ThreadPoolExecutor) list.get(0), callback);
            }
        });
        int i = callCounter + 95;
        callIndex = i % 128;
        int i1 = i % 2;
        return map;
    }

    static List adsOf(DTBAdResponse response) {
        int i = callCounter + 67;
        callIndex = i % 128;
        int i1 = i % 2;
        List<DTBAdSize> list = readDtbAds(response);
        int i2 = callIndex + 89;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 7 : 49) != 7) {
            return list;
        }
        try {
            ((DtbAdAdapter) null).superHashCode();
            return list;
        } catch (Throwable error) {
            throw error;
        }
    }

    static Map customParamsOf(DTBAdResponse response) {
        int i = callIndex + 31;
        callCounter = i % 128;
        int i1 = i % 2;
        Map<String, String> map = readCustomParams(response);
        int i2 = callIndex + 77;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable error) {
            throw error;
        }
    }

    static String bidIdOf(DTBAdResponse response) {
        int i = callIndex + 73;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 77 : 96;
        String bidId = readBidId(response);
        if (i1 == 77) {
            try {
                int i2 = 80 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callIndex + 61;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 10 : 49) != 10) {
            return bidId;
        }
        try {
            ((DtbAdAdapter) null).superHashCode();
            return bidId;
        } catch (Throwable error) {
            throw error;
        }
    }

    static TrackingExecutor executorFor(DtbAdAdapter adapter, ThreadPoolExecutor executor, ResponseCallback callback) {
        int i = callCounter + 9;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        TrackingExecutor trackingExecutor = adapter.createExecutor(executor, callback);
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callCounter + 17;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 66) != 1) {
            return trackingExecutor;
        }
        try {
            int length = ((Object[]) null).length;
            return trackingExecutor;
        } catch (Throwable error) {
            throw error;
        }
    }

    static String impressionUrlOf(DTBAdResponse response) {
        int i = callCounter + 49;
        callIndex = i % 128;
        int i1 = i % 2;
        String impressionUrl = readImpressionUrl(response);
        int i2 = callIndex + 5;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return impressionUrl;
    }

    static String slotUuidOf(DTBAdSize size) {
        int i = callCounter + 31;
        callIndex = i % 128;
        int i1 = i % 2;
        String slotUuid = readSlotUuid(size);
        int i2 = callIndex + 21;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return slotUuid;
    }

    static AdType adTypeOf(DTBAdSize size) {
        int i = callCounter + 123;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        AdType type = readAdType(size);
        if (i1 != 0) {
            try {
                int i2 = 89 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callCounter + 17;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 91 : 53) != 91) {
            return type;
        }
        try {
            ((DtbAdAdapter) null).superHashCode();
            return type;
        } catch (Throwable error) {
            throw error;
        }
    }

    static String appKey() {
        int i = callIndex + 47;
        callCounter = i % 128;
        String appKey;
        if ((i % 2 == 0 ? 78 : 48) != 78) {
            appKey = readAppKey();
        } else {
            appKey = readAppKey();
            try {
                int i1 = 61 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return appKey;
    }

    static HashMap renderingMapOf(DTBAdResponse response) {
        int i = callCounter + 99;
        callIndex = i % 128;
        int i1 = i % 2;
        HashMap<String, Object> map = readRenderingMap(response);
        int i2 = callCounter + 53;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return map;
    }

    static Bundle renderingBundleOf(DTBAdResponse response) {
        int i = callIndex + 119;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        Bundle bundle = readRenderingBundle(response);
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callIndex + 81;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 93 : 35) != 35) {
            try {
                int i3 = 8 / 0;
                return bundle;
            } catch (Throwable error) {
                throw error;
            }
        }
        return bundle;
    }

    static boolean interstitialOf(DTBAdSize size) {
        int i = callIndex + 67;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        boolean interstitial = readInterstitial(size);
        if (i1 == 0) {
            try {
                ((DtbAdAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callIndex + 61;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 22 : 9) != 9) {
            try {
                ((DtbAdAdapter) null).superHashCode();
                return interstitial;
            } catch (Throwable error) {
                throw error;
            }
        }
        return interstitial;
    }

    static DTBFetchFactory fetchFactory() {
        int i = callIndex + 83;
        callCounter = i % 128;
        int i1 = i % 2;
        DTBFetchFactory factory = readFetchFactory();
        int i2 = callCounter + 99;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return factory;
        }
        try {
            int i3 = 96 / 0;
            return factory;
        } catch (Throwable error) {
            throw error;
        }
    }

    static FetchManagerMap fetchMapFor(DtbAdAdapter adapter, HashMap map, ResponseCallback callback) {
        int i = callIndex + 39;
        callCounter = i % 128;
        int i1 = i % 2;
        FetchManagerMap fetchManagerMap = adapter.createFetchMap(map, callback);
        int i2 = callCounter + 125;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return fetchManagerMap;
    }

    static String cridOf(DTBAdResponse response) {
        int i = callCounter + 67;
        callIndex = i % 128;
        int i1 = i % 2;
        String crid = readCrid(response);
        int i2 = callIndex + 47;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 66 : 72) != 66) {
            return crid;
        }
        try {
            int i3 = 31 / 0;
            return crid;
        } catch (Throwable error) {
            throw error;
        }
    }

    static String pricePointsOf(DTBAdResponse response, DTBAdSize size) {
        int i = callCounter + 105;
        callIndex = i % 128;
        int i1 = i % 2;
        String pricePoints = readPricePoints(response, size);
        int i2 = callIndex + 41;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return pricePoints;
    }

    static JSONObject pubSettingsOf(DTBAdSize size) {
        int i = callIndex + 19;
        callCounter = i % 128;
        int i1 = i % 2;
        int zero = 0;
        int i3 = i1 == 0 ? 1 : 0;
        JSONObject pubSettings = readPubSettings(size);
        if (i3 != 0) {
            try {
                ((DtbAdAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int i4 = callIndex + 119;
        callCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((DtbAdAdapter) null).superHashCode();
                return pubSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return pubSettings;
    }

    private static String readAppKey() {
        int i = callIndex + 89;
        callCounter = i % 128;
        String appKey;
        if ((i % 2 == 0 ? 82 : 87) != 87) {
            appKey = AdRegistration.getAppKey();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            appKey = AdRegistration.getAppKey();
        }
        int i1 = callCounter + 11;
        callIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return appKey;
            } catch (Throwable error) {
                throw error;
            }
        }
        return appKey;
    }

    private static DTBFetchFactory readFetchFactory() {
        int i = callCounter + 51;
        callIndex = i % 128;
        int i1 = i % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int i2 = callIndex + 119;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    private static String readBidId(DTBAdResponse response) {
        int i = callCounter + 79;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 75 : 12;
        String bidId = response.getBidId();
        if (i1 != 12) {
            try {
                int i2 = 29 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callCounter + 111;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return bidId;
    }

    private static String readCrid(DTBAdResponse response) {
        int i = callIndex + 17;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 17 : 92;
        String crid = response.getCrid();
        if (i1 == 17) {
            try {
                ((DtbAdAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return crid;
    }

    private static String readImpressionUrl(DTBAdResponse response) {
        int i = callCounter + 55;
        callIndex = i % 128;
        int i1 = i % 2;
        String impressionUrl = response.getImpressionUrl();
        int i2 = callCounter + 35;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return impressionUrl;
            } catch (Throwable error) {
                throw error;
            }
        }
        return impressionUrl;
    }

    private static HashMap<String, Object> readRenderingMap(DTBAdResponse response) {
        int i = callCounter + 105;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        HashMap renderingMap = response.getRenderingMap();
        if (i1 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return renderingMap;
    }

    private static Bundle readRenderingBundle(DTBAdResponse response) {
        int i = callIndex + 51;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 18 : 50;
        Bundle renderingBundle = response.getRenderingBundle();
        if (i1 != 50) {
            try {
                int i2 = 39 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return renderingBundle;
    }

    private static Map<String, String> readCustomParams(DTBAdResponse response) {
        int i = callIndex + 3;
        callCounter = i % 128;
        int i1 = i % 2 == 0 ? 88 : 8;
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        if (i1 != 8) {
            try {
                int i2 = 79 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return defaultVideoAdsRequestCustomParams;
    }

    private static List<DTBAdSize> readDtbAds(DTBAdResponse response) {
        int i = callIndex + 113;
        callCounter = i % 128;
        int i1 = i % 2;
        List dtbAds = response.getDTBAds();
        int i2 = callCounter + 95;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return dtbAds;
    }

    private static String readPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = callCounter + 21;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        String pricePoints = response.getPricePoints(size);
        if (i1 == 1) {
            try {
                ((DtbAdAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int i2 = callCounter + 49;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return pricePoints;
    }

    private static String readSlotUuid(DTBAdSize size) {
        int i = callCounter + 95;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        String slotUUID = size.getSlotUUID();
        if (i1 == 1) {
            try {
                int i2 = 74 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return slotUUID;
    }

    private static AdType readAdType(DTBAdSize size) {
        int i = callIndex + 111;
        callCounter = i % 128;
        int i1 = i % 2;
        AdType dtbAdType = size.getDTBAdType();
        int i2 = callIndex + 101;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return dtbAdType;
    }

    private static JSONObject readPubSettings(DTBAdSize size) {
        int i = callIndex + 87;
        callCounter = i % 128;
        int i1 = i % 2;
        JSONObject pubSettings = size.getPubSettings();
        int i2 = callIndex + 111;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return pubSettings;
    }

    private static boolean readInterstitial(DTBAdSize size) {
        int i = callCounter + 49;
        callIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        boolean interstitialAd = size.isInterstitialAd();
        if (i1 == 1) {
            try {
                ((DtbAdAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return interstitialAd;
    }

    // Reports every fetch manager stored in the map before delegating to HashMap.
    class FetchManagerMap extends HashMap implements ValueSupplier {
        private static int callCounter = 1;
        private static char gridSize = '\u0005';
        private static int callIndex;
        private static char[] keyTable = {};
        private ResponseCallback callback;

        public FetchManagerMap(HashMap<String, DTBFetchManager> content, ResponseCallback result) {
            super(content);
            this.callback = result;
        }

        @Override
        public final Object get() {
            int i = callIndex + 63;
            callCounter = i % 128;
            int i1 = i % 2;
            HashMap<String, DTBFetchManager> map = asMap();
            int i2 = callCounter + 53;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            return map;
        }

        @Override
        public Object put(Object key, Object value) {
            int i = callCounter + 111;
            callIndex = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            DTBFetchManager addFetchManager = addFetchManager((String) key, (DTBFetchManager) value);
            if (i1 == 0) {
                try {
                    int i2 = 82 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int i2 = callIndex + 115;
            callCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 62 : 59) != 59) {
                try {
                    ((FetchManagerMap) null).superHashCode();
                    return addFetchManager;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return addFetchManager;
        }

        private DTBFetchManager addFetchManager(String key, DTBFetchManager value) {
            int i = callIndex + 95;
            callCounter = i % 128;
            int i1 = i % 2;
            DtbAdAdapter.this.track(this, this.callback,
                    decodeGrid("",
                    (byte) (47 - ExpandableListView.getPackedPositionChild(0L)),
                    ExpandableListView.getPackedPositionChild(0L) + 28).intern(), key, value);
            DTBFetchManager dTBFetchManager = (DTBFetchManager) super.put(key, value);
            int i2 = callCounter + 3;
            callIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 11 / 0;
                    return dTBFetchManager;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return dTBFetchManager;
        }

        private HashMap<String, DTBFetchManager> asMap() {
            int i = callIndex + 67;
            int i1 = callCounter = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 117;
            callIndex = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                return this;
            }
            try {
                ((FetchManagerMap) null).superHashCode();
                return this;
            } catch (Throwable error) {
                throw error;
            }
        }

        // Decodes an obfuscated string with a grid based pair substitution.
        private static String decodeGrid(String data, byte shift, int length) {
            char[] chars = data != null ? data.toCharArray() : null;
            String result;
            synchronized (GridState.lock) {
                char[] table = keyTable;
                char size = gridSize;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    GridState.index = 0;
                    while (GridState.index < length) {
                        GridState.first = chars[GridState.index];
                        GridState.second = chars[GridState.index + 1];
                        if (GridState.first == GridState.second) {
                            out[GridState.index] = (char) (GridState.first - shift);
                            out[GridState.index + 1] = (char) (GridState.second - shift);
                        } else {
                            GridState.firstRow = GridState.first / size;
                            GridState.firstColumn = GridState.first % size;
                            GridState.secondRow = GridState.second / size;
                            GridState.secondColumn = GridState.second % size;
                            if (GridState.firstColumn == GridState.secondColumn) {
                                GridState.firstRow = (GridState.firstRow + size - 1) % size;
                                GridState.secondRow = (GridState.secondRow + size - 1) % size;
                                int firstPosition = GridState.firstRow * size + GridState.firstColumn;
                                int secondPosition = GridState.secondRow * size + GridState.secondColumn;
                                out[GridState.index] = table[firstPosition];
                                out[GridState.index + 1] = table[secondPosition];
                            } else if (GridState.firstRow == GridState.secondRow) {
                                GridState.firstColumn = (GridState.firstColumn + size - 1) % size;
                                GridState.secondColumn = (GridState.secondColumn + size - 1) % size;
                                int firstPosition = GridState.firstRow * size + GridState.firstColumn;
                                int secondPosition = GridState.secondRow * size + GridState.secondColumn;
                                out[GridState.index] = table[firstPosition];
                                out[GridState.index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = GridState.firstRow * size + GridState.secondColumn;
                                int secondPosition = GridState.secondRow * size + GridState.firstColumn;
                                out[GridState.index] = table[firstPosition];
                                out[GridState.index + 1] = table[secondPosition];
                            }
                        }
                        GridState.index += 2;
                    }
                }
                result = new String(out);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports every submitted task before handing it to the pool.
    class TrackingExecutor extends ThreadPoolExecutor implements ValueSupplier {
        private static int callIndex;
        private static int callCounter = 1;
        private static char xorKeyC = '\u6795';
        private static long seedLong;
        private static int offsetKey;
        private DtbAdAdapter owner = DtbAdAdapter.this;
        private ResponseCallback callback;

        public TrackingExecutor(ThreadPoolExecutor content, ResponseCallback result) {
            super(content.getCorePoolSize(), content.getMaximumPoolSize(),
                    content.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, content.getQueue());
            this.callback = result;
        }

        @Override
        public final Object get() {
            int i = callIndex + 27;
            callCounter = i % 128;
            int i1 = i % 2;
            ThreadPoolExecutor executor = self();
            int i2 = callCounter + 81;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            return executor;
        }

        @Override
        public void execute(Runnable command) {
            int i = callIndex + 47;
            callCounter = i % 128;
            int i1 = i % 2;
            this.owner.track(this, this.callback,
                    decodeString("",
                    "\0\0\0\0", "", (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 465233924).intern(), command);
            super.execute(command);
            int i2 = callCounter + 73;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
        }

        private ThreadPoolExecutor self() {
            int i = callCounter;
            int i1 = i + 23;
            callIndex = i1 % 128;
            int i2 = i1 % 2;
            int i3 = i + 123;
            callIndex = i3 % 128;
            if ((i3 % 2 != 0 ? 71 : 42) != 71) {
                return this;
            }
            try {
                int length = ((Object[]) null).length;
                return this;
            } catch (Throwable error) {
                throw error;
            }
        }

        // Decodes an obfuscated string with this class's keys.
        private static String decodeString(String data, String stateSeed, String keySeed, char keyMask, int stateOffset) {
            char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
            char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            String result;
            synchronized (CipherState.lock) {
                char[] table = keyChars.clone();
                char[] state = stateChars.clone();
                table[0] = (char) (keyMask ^ table[0]);
                state[2] += (char) stateOffset;
                int length = dataChars.length;
                char[] out = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    int next = (CipherState.index + 2) % 4;
                    int slot = (CipherState.index + 3) % 4;
                    CipherState.value = (char) ((table[CipherState.index % 4] * 32718 + state[next]) % 65535);
                    state[slot] = (char) ((table[slot] * 32718 + state[next]) / 65535);
                    table[slot] = CipherState.value;
                    int position = CipherState.index;
                    char current = dataChars[CipherState.index];
                    out[position] = (char) (int) (table[slot] ^ current ^ seedLong ^ offsetKey ^ xorKeyC);
                    CipherState.index++;
                }
                result = new String(out);
            }
            return result;
        }
    }

    // Decodes an obfuscated string with a key stream derived from two seeds.
    private static String decodeString(String data, String stateSeed, String keySeed, char keyMask, int stateOffset) {
        char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] table = keyChars.clone();
            char[] state = stateChars.clone();
            table[0] = (char) (keyMask ^ table[0]);
            state[2] += (char) stateOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int next = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((table[CipherState.index % 4] * 32718 + state[next]) % 65535);
                state[slot] = (char) ((table[slot] * 32718 + state[next]) / 65535);
                table[slot] = CipherState.value;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                out[position] = (char) (int) (table[slot] ^ current ^ seedLong ^ offsetKey ^ xorKeyC);
                CipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private static char xorKeyA = '\ue397';
    private static char xorKeyB = '\u60e2';
    private static char xorKeyC;
    private static long seedLong = 4863864408241200402L;

    private static int callCounter = 1;
    private static int callIndex;
    private static int offsetKey;

    // Decodes an obfuscated string two chars at a time with a 16 round block cipher.
    private static String decodeLookup(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CounterLock.lock) {
            char[] out = new char[chars.length];
            CounterLock.counter = 0;
            char[] pair = new char[2];
            while (CounterLock.counter < chars.length) {
                pair[0] = chars[CounterLock.counter];
                pair[1] = chars[CounterLock.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + xorKeyA ^ (pair[0] >>> 5) + xorKeyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + maskKeyB ^ (pair[1] >>> 5) + maskKeyA;
                    sum -= 40503;
                }
                out[CounterLock.counter] = pair[0];
                out[CounterLock.counter + 1] = pair[1];
                CounterLock.counter += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    private static char maskKeyA = '\uc101';
    private static char maskKeyB = '\u0933';

    private FetchManagerMap createFetchMap(HashMap<String, DTBFetchManager> content, ResponseCallback result) {
        FetchManagerMap fetchManagerMap = new FetchManagerMap(content, result);
        int i = callIndex + 59;
        callCounter = i % 128;
        int i2 = i % 2;
        return fetchManagerMap;
    }

    private TrackingExecutor createExecutor(ThreadPoolExecutor content, ResponseCallback result) {
        TrackingExecutor trackingExecutor = new TrackingExecutor(content, result);
        int i = callIndex + 7;
        callCounter = i % 128;
        int i2 = i % 2;
        return trackingExecutor;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
