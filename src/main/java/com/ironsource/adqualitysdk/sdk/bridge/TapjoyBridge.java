/*
 * Resolves class names to Tapjoy SDK classes and exposes handlers that read fields from Tapjoy
 * placement data, placements and split web views, plus the Tapjoy SDK version. resolveClass takes
 * a name through a hash-code switch and a string check to a small index, then maps that index to a
 * class. createHandlers builds a map from decoded string keys to handlers; each handler casts its
 * list arguments and calls one private static accessor. Every static method rewrites the shared
 * static counters flowCounter and flowState. The two decoding helpers serialize on the lock
 * objects of BlockCipher and CipherState2 because they keep their working state in those classes'
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Specializes BridgeBase for the Tapjoy SDK; callers reach it through resolveClass, getVersion and
 * the handler map from createHandlers.
 */
public final class TapjoyBridge extends BridgeBase {
  // Counters driving the opaque branch predicates; flowCounter stays odd and flowState even.
  private static int flowCounter = 1;
  private static int flowState = 0;
  /**
   * Subkey table for decryptInts; each call clones it, so the in-place reversals there never
   * reorder this shared array, and any non-empty decode reads entries 0 through 17.
   */
  private static int[] cipherKey = {};
  /**
   * decryptText mixes this mask and the two below into every output character; only the low 16
   * bits of the combined value survive the char cast.
   */
  private static long xorMaskLong = 7175830723306169919L;
  private static int xorMaskInt = 0;
  private static char xorMaskChar = 0;

  /**
   * The name string is passed unchanged to BridgeBase.
   */
  public TapjoyBridge(String str) {
    super(str);
  }

  /**
   * Returns the Tapjoy class registered for name, or null when the name is not recognized.
   */
  @Override
  final Class resolveClass(String name) {
    int i = flowState + 57;
    flowCounter = i % 128;
    // Stays -1 unless a hash case also passes its equals check, which sends the second switch to
    // its null default.
    int index = -1;
    // Computed once so the first switch can branch cheaply; equals in each case then rejects other
    // strings that happen to share the same hash code.
    int hashCode = name.hashCode();
    if (i % 2 == 0) {
      int trap = 16 / 0;
    }
    switch (hashCode) {
      case 2041573826:
        // Each case compares against a freshly decoded string; equals decides the match, so
        // interning only affects which String instance is compared.
        if (name.equals(decryptText("", "", "", (char) (Color.blue(0) + 51899), -1 - MotionEvent.axisFromString("")).intern())) {
          index = 3;
        }
        break;
      case 1891461874:
        if (name.equals(decryptText("", "", "", (char) TextUtils.indexOf("", ""), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 244883559).intern())) {
          index = 17;
        }
        break;
      case 1815593736:
        if (name.equals(decryptInts(new int[]{}, View.MeasureSpec.getMode(0) + 7).intern())) {
          index = 7;
        }
        break;
      case 1519750415:
        if (name.equals(decryptInts(new int[]{}, 10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
          index = 21;
        }
        break;
      case 1504750787:
        if (name.equals(decryptInts(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9).intern())) {
          int i2 = flowCounter + 125;
          flowState = i2 % 128;
          index = 11;
        }
        break;
      case 1317517621:
        if (name.equals(decryptText("", "", "", (char) (32959 - TextUtils.indexOf("", "")), ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
          index = 24;
        }
        break;
      case 906946425:
        if (name.equals(decryptInts(new int[]{}, 15 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
          index = 15;
        }
        break;
      case 832039888:
        if (name.equals(decryptInts(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 23).intern())) {
          index = 16;
        }
        break;
      case 741045788: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The comparison turns the scroll friction into -1, 0 or 1; for a positive friction the
        // decoded name is 28 - 1 = 27 characters long.
        if (name.equals(decryptInts(new int[]{}, 28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
          int i2 = flowCounter + 41;
          flowState = i2 % 128;
          index = 1;
        }
        break;
      }
      case 705136807:
        if (name.equals(decryptText("", "", "", (char) View.combineMeasuredStates(0, 0), ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
          index = 20;
        }
        break;
      case 327820672: {
        char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // For a positive zoom-controls timeout the sign term is 1, so the length argument becomes
        // 1 - 1 = 0.
        if (name.equals(decryptText("", "", "", c, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
          index = 18;
        }
        break;
      }
      case 268330895: {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the child-type flag bit, which is the sign bit, so
        // the packed value is negative and the length works out to 15 - (-1) = 16.
        if (name.equals(decryptInts(new int[]{}, 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
          index = 19;
        }
        break;
      }
      case 206635148:
        if (name.equals(decryptInts(new int[]{}, 16 - Color.red(0)).intern())) {
          index = 0;
        }
        break;
      case 178410181:
        if (name.equals(decryptText("", "", "", (char) View.MeasureSpec.getSize(0), -802267794 - View.combineMeasuredStates(0, 0)).intern())) {
          index = 25;
        }
        break;
      case -217417742: {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With a positive zoom-controls timeout the length argument is 1 + 34 = 35.
        if (name.equals(decryptInts(new int[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 34).intern())) {
          index = 6;
        }
        break;
      }
      case -593336436: {
        char c = (char) (TextUtils.indexOf("", '0') + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (name.equals(decryptText("", "", "", c, -1661695783 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
          index = 23;
        }
        break;
      }
      case -668579974:
        if (name.equals(decryptInts(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31).intern())) {
          index = 10;
        }
        break;
      case -721136035:
        if (name.equals(decryptInts(new int[]{}, TextUtils.lastIndexOf("", '0') + 9).intern())) {
          int i2 = flowCounter + 111;
          flowState = i2 % 128;
          index = 13;
        }
        break;
      case -872754855:
        if (name.equals(decryptText("", "", "", (char) (AndroidCharacter.getMirror('0') + 42214), -75596024 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
          index = 4;
        }
        break;
      case -1147119309:
        if (name.equals(decryptInts(new int[]{}, 20 - View.resolveSize(0, 0)).intern())) {
          index = 12;
        }
        break;
      case -1414965228:
        if (name.equals(decryptInts(new int[]{}, 13 - Drawable.resolveOpacity(0, 0)).intern())) {
          index = 5;
        }
        break;
      case -1429063965:
        if (name.equals(decryptText("", "", "", (char) (Gravity.getAbsoluteGravity(0, 0) + 53502), TextUtils.indexOf("", '0') - 1848503963).intern())) {
          int i2 = flowState + 87;
          flowCounter = i2 % 128;
          index = 14;
        }
        break;
      case -1628534628: {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread CPU time cannot be below -1, so the sign term is 1 and the length argument is
        // 1 + 8 = 9.
        if (name.equals(decryptInts(new int[]{}, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8).intern())) {
          index = 9;
        }
        break;
      }
      case -1640254126:
        if (name.equals(decryptText("", "", "", (char) (20953 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 1466149458 - Color.rgb(0, 0, 0)).intern())) {
          index = 2;
        }
        break;
      case -1687314074:
        if (name.equals(decryptText("", "", "", (char) (57683 - (ViewConfiguration.getJumpTapTimeout() >> 16)), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1148454580).intern())) {
          index = 8;
        }
        break;
      case -1983375197:
        if (name.equals(decryptInts(new int[]{}, 14 - ImageFormat.getBitsPerPixel(0)).intern())) {
          index = 22;
        }
        break;
      default:
        break;
    }
    // Several indices share one class, so two different accepted names can resolve to the same
    // class; for example, indices 0 and 1 both give TJAdUnitActivity.
    switch (index) {
      case 0:
      case 1:
        return TJAdUnitActivity.class;
      case 2:
      case 3:
        return TJContentActivity.class;
      case 4:
        return TJPlacementData.class;
      case 5:
      case 6:
        return ActionHandler.class;
      case 7:
      case 8:
        return Browser.class;
      case 9:
      case 10:
        return MraidView.class;
      case 11:
      case 12:
        return TJWebView.class;
      case 13:
        return TJAdUnit.class;
      case 14:
        return TJPlacementListener.class;
      case 15:
        return TJVideoListener.class;
      case 16:
        return TJAdUnit.TJAdUnitWebViewListener.class;
      case 17:
        return TJAdUnit.TJAdUnitVideoListener.class;
      case 18:
        return TJPlacementVideoListener.class;
      case 19:
        return TJAdUnitJSBridge.class;
      case 20:
        return TJCurrency.class;
      case 21:
        return TJPlacement.class;
      case 22:
        return TJActionRequest.class;
      case 23:
        return TJAwardCurrencyListener.class;
      case 24:
      case 25:
        return TJSplitWebView.class;
      // Reached for index -1, meaning the hash matched no case or its equals check failed.
      default:
        return null;
    }
  }

  /**
   * Reports the version string that the Tapjoy SDK's static getVersion returns, unchanged.
   */
  @Override
  public final String getVersion() {
    int i = flowCounter + 43;
    flowState = i % 128;
    String version = Tapjoy.getVersion();
    int i2 = flowCounter + 93;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      return version;
    }
    ((TapjoyBridge) null).superHashCode();
    return version;
  }

  /**
   * Builds a new HashMap on every call, so callers never share or mutate one table. Each value
   * reads its arguments from the list and answers synchronously through its return value; no
   * handler uses the ResponseCallback.
   */
  @Override
  final Map<String, BridgeBase.Handler2> createHandlers() {
    Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
    // Key length comes from the edge slop shifted right by 16, which is 0 for any slop below
    // 65536.
    hashMap.put(decryptText("", "", "", (char) (27845 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), ViewConfiguration.getEdgeSlop() >> 16).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        // The first list element must be a TJPlacementData; an empty list throws
        // IndexOutOfBoundsException and another type throws ClassCastException.
        return placementNameOf((TJPlacementData) list.get(0));
      }
    });
    hashMap.put(decryptText("", "", "", (char) (46759 - (ViewConfiguration.getFadingEdgeLength() >> 16)), android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return urlOf((TJPlacementData) list.get(0));
      }
    });
    hashMap.put(decryptText("", "", "", (char) (ExpandableListView.getPackedPositionGroup(0L) + 39320), Color.red(0) - 2041957742).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return httpResponseOf((TJPlacementData) list.get(0));
      }
    });
    // Thread CPU time is never below -1, so the sign term is 1 and this key decodes to 1 + 6 = 7
    // characters.
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    hashMap.put(decryptInts(new int[]{}, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return nameOf((TJPlacement) list.get(0));
      }
    });
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the key length is -16777205
    // + 16777216 = 11.
    hashMap.put(decryptInts(new int[]{}, -16777205 - Color.rgb(0, 0, 0)).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return listenerOf((TJPlacement) list.get(0));
      }
    });
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // The packed child position is negative, as in resolveClass, so the key length is -1 + 17 =
    // 16.
    hashMap.put(decryptInts(new int[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return videoListenerOf((TJPlacement) list.get(0));
      }
    });
    // The only setter in the map: it expects the placement at index 0 and the
    // TJPlacementVideoListener at index 1, and it returns null after assigning the listener.
    hashMap.put(decryptInts(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 16).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        applyVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
        return null;
      }
    });
    // axisFromString("") finds no axis and returns -1, so the key is 10 characters long.
    hashMap.put(decryptInts(new int[]{}, MotionEvent.axisFromString("") + 11).intern(), new BridgeBase.Handler2() {
      @Override
      public final Object handle(List<Object> list, ResponseCallback responseCallback) {
        return lastUrlOf((TJSplitWebView) list.get(0));
      }
    });
    int i10 = flowCounter + 41;
    flowState = i10 % 128;
    if (i10 % 2 != 0) {
      ((TapjoyBridge) null).superHashCode();
      return hashMap;
    }
    return hashMap;
  }

  /**
   * Reads the placement name from TJPlacementData and advances the shared counters before and
   * after the read.
   */
  private static String placementNameOf(TJPlacementData data) {
    int i = flowState + 61;
    flowCounter = i % 128;
    String placementName = data.getPlacementName();
    int i2 = flowState + 95;
    flowCounter = i2 % 128;
    if (i2 % 2 != 0) {
      return placementName;
    }
    int trap = 92 / 0;
    return placementName;
  }

  /**
   * Returns TJPlacementData's URL.
   */
  private static String urlOf(TJPlacementData data) {
    int i = flowState + 113;
    flowCounter = i % 128;
    String url = data.getUrl();
    if (i % 2 == 0) {
      ((TapjoyBridge) null).superHashCode();
    }
    return url;
  }

  /**
   * Returns the raw HTTP response text stored on the placement data.
   */
  private static String httpResponseOf(TJPlacementData data) {
    int i = flowCounter + 81;
    flowState = i % 128;
    String httpResponse = data.getHttpResponse();
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = flowState + 77;
    flowCounter = i2 % 128;
    return httpResponse;
  }

  /**
   * Returns the TJPlacement's name.
   */
  private static String nameOf(TJPlacement placement) {
    int i = flowState + 13;
    flowCounter = i % 128;
    String name = placement.getName();
    if (i % 2 == 0) {
      int trap = 66 / 0;
    }
    return name;
  }

  /**
   * Returns the TJPlacementListener currently attached to the placement; the handler passes it
   * back to the caller unchanged.
   */
  private static TJPlacementListener listenerOf(TJPlacement placement) {
    int i = flowCounter + 69;
    flowState = i % 128;
    TJPlacementListener listener = placement.getListener();
    int i2 = flowCounter + 33;
    flowState = i2 % 128;
    if (i2 % 2 != 0) {
      ((TapjoyBridge) null).superHashCode();
      return listener;
    }
    return listener;
  }

  /**
   * Returns the placement's video listener, which can differ from one set earlier if
   * applyVideoListener has since replaced it.
   */
  private static TJPlacementVideoListener videoListenerOf(TJPlacement placement) {
    int i = flowState + 63;
    flowCounter = i % 128;
    TJPlacementVideoListener videoListener = placement.getVideoListener();
    int i2 = flowState + 41;
    flowCounter = i2 % 128;
    if (i2 % 2 == 0) {
      int length = ((Object[]) null).length;
      return videoListener;
    }
    return videoListener;
  }

  /**
   * Replaces the placement's video listener with the given one; with a null listener the call
   * passes null straight to setVideoListener.
   */
  private static void applyVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
    int i = flowCounter + 5;
    flowState = i % 128;
    placement.setVideoListener(listener);
    int i2 = flowCounter + 53;
    flowState = i2 % 128;
    if (i2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Returns the last URL recorded by the split web view.
   */
  private static String lastUrlOf(TJSplitWebView view) {
    int i = flowCounter + 51;
    flowState = i % 128;
    String lastUrl = view.getLastUrl();
    if (i % 2 != 0) {
      ((TapjoyBridge) null).superHashCode();
    }
    return lastUrl;
  }

  // Decodes a string from 32-bit blocks with a 16-round Feistel cipher keyed by cipherKey.
  private static String decryptInts(int[] iArr, int i) {
    String str;
    // The block halves and loop index live in static fields of BlockCipher, so concurrent decodes
    // must not interleave.
    synchronized (BlockCipher.lock) {
      char[] cArr = new char[4];
      char[] cArr2 = new char[iArr.length << 1];
      int[] keys = (int[]) cipherKey.clone();
      BlockCipher.index = 0;
      while (BlockCipher.index < iArr.length) {
        cArr[0] = (char) (iArr[BlockCipher.index] >> 16);
        cArr[1] = (char) iArr[BlockCipher.index];
        cArr[2] = (char) (iArr[BlockCipher.index + 1] >> 16);
        cArr[3] = (char) iArr[BlockCipher.index + 1];
        BlockCipher.left = (cArr[0] << 16) + cArr[1];
        BlockCipher.right = (cArr[2] << 16) + cArr[3];
        // Reverses the subkeys so the rounds use them in reverse order; the second reversal after
        // the block restores the order for the next block.
        BlockCipher.reverseArray(keys);
        for (int i3 = 0; i3 < 16; i3++) {
          BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= keys[i3]) ^ BlockCipher.right;
          int i5 = BlockCipher.left;
          BlockCipher.left = BlockCipher.right;
          BlockCipher.right = i5;
        }
        int i6 = BlockCipher.left;
        BlockCipher.left = BlockCipher.right;
        BlockCipher.right = i6;
        BlockCipher.right = i6 ^ keys[16];
        BlockCipher.left ^= keys[17];
        // The unsigned shift keeps the top 16 bits exact, so the sign of the half cannot leak into
        // the high character.
        cArr[0] = (char) (BlockCipher.left >>> 16);
        cArr[1] = (char) BlockCipher.left;
        cArr[2] = (char) (BlockCipher.right >>> 16);
        cArr[3] = (char) BlockCipher.right;
        BlockCipher.reverseArray(keys);
        cArr2[BlockCipher.index << 1] = cArr[0];
        cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
        cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
        cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
        BlockCipher.index += 2;
      }
      // Drops trailing padding characters; for example, a 10-character name needs three blocks, or
      // 12 characters, and keeps only the first 10.
      str = new String(cArr2, 0, i);
    }
    return str;
  }

  // Decodes a string with a keystream derived from the second and third arguments.
  private static String decryptText(String str, String str2, String str3, char c, int i) {
    char[] charArray = str3 != null ? str3.toCharArray() : null;
    char[] charArray2 = str2 != null ? str2.toCharArray() : null;
    char[] charArray3 = str != null ? str.toCharArray() : null;
    String str4;
    synchronized (CipherState2.lock) {
      // The clones let each call change its state arrays without altering the char arrays taken
      // from the arguments.
      char[] clone = charArray.clone();
      char[] clone2 = charArray2.clone();
      // Mixes c into the first slot of the first state array and i into the third slot of the
      // second, so the same seeds with different c or i yield different keystreams.
      clone[0] = (char) (c ^ clone[0]);
      clone2[2] += (char) i;
      int length = charArray3.length;
      char[] cArr = new char[length];
      CipherState2.index = 0;
      while (CipherState2.index < length) {
        int i4 = (CipherState2.index + 2) % 4;
        int i5 = (CipherState2.index + 3) % 4;
        // The next keystream character is (state * 32718 + carry) mod 65535, taken from the slot
        // at index mod 4 with the carry from the second array's slot two positions ahead.
        CipherState2.current = (char) ((clone[CipherState2.index % 4] * 32718 + clone2[i4]) % 65535);
        // The quotient of the same product-plus-carry over 65535, computed from slot i5, becomes
        // the new carry in the second array.
        clone2[i5] = (char) ((clone[i5] * 32718 + clone2[i4]) / 65535);
        clone[i5] = CipherState2.current;
        // XORs the new state character, each ciphertext character and the three static masks, so
        // with all masks zero only the state and the ciphertext decide the output.
        cArr[CipherState2.index] = (char) (clone[i5] ^ charArray3[CipherState2.index] ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
        CipherState2.index++;
      }
      str4 = new String(cArr);
    }
    return str4;
  }

  /**
   * Returns the hashCode inherited from BridgeBase; this class does not override hashCode itself.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
