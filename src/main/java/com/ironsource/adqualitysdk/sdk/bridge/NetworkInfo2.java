/*
 * Holds a set of string attributes for one item and lets a message bridge read and write them by
 * method name. handle hashes the incoming name and checks it against strings built at call time by
 * two private static decoders. It then maps the name to an action number and calls the matching
 * private setter or getter, or builds a JSONObject of nine of the fields. The accessors also move
 * two shared static counters, phaseCounter and phaseIndex, each kept within 0 to 127. The decoders
 * share static scratch state on CipherState2 and DecodeState3 and hold those classes' locks while
 * they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing MessageHandler lets a bridge drive this object through handle alone, since every
 * accessor is private. Extending ArgumentHelper supplies getArgument, which the setter actions use
 * to read argument 0 as a String.
 */
public class NetworkInfo2 extends ArgumentHelper implements MessageHandler {
    /**
     * Shared by all instances and changed by almost every accessor. It starts at 1, and the
     * updates only ever add positive constants and reduce mod 128, so it stays in 0 to 127.
     */
    private static int phaseCounter = 1;
    /**
     * The partner counter to phaseCounter. It starts at the default 0 and is likewise reduced mod
     * 128 on every write, so it stays in 0 to 127.
     */
    private static int phaseIndex;
    /**
     * decryptChars XORs these three seeds into every output char. The long is promoted with the
     * rest of the expression, and the final char cast keeps only the low 16 bits of the combined
     * value.
     */
    private static int cipherSeedInt;
    private static char cipherSeedChar;
    private static long cipherSeedLong = 4565718088157585280L;
    /**
     * decryptLiteral adds this to its _id argument to get the table position where a string's run
     * of entries starts.
     */
    private static int lookupBase = -1644907101;
    /**
     * decryptLiteral adds this to _maxRange to form the first char of a decoded string, before
     * narrowing to char.
     */
    private static int charOffset = -1311799683;
    /**
     * decryptLiteral adds this to _keyLength to get the output length. A sum of exactly -1 means
     * the length is read from the table instead.
     */
    private static int decodeOffset = 29;
    /**
     * Whenever this reference is non-null, decryptLiteral reads from it and ignores shortTable.
     */
    private static byte[] byteTable = {};
    /**
     * decryptLiteral reads this table only when byteTable is null. Entries are widened the same
     * way as byte entries, but narrowed to short instead of byte.
     */
    private static short[] shortTable;
    /**
     * Each attribute is written only by its setter and read by its getter, both reached through
     * handle. toJson copies title through source. language, tag and token never appear in the
     * JSON.
     */
    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private String rating;
    private String author;
    private String category;
    private String date;
    private String source;
    private String language;
    private String tag;
    private String token;

    /**
     * Stores the title and advances both counters as a chain. For example, with phaseCounter 1,
     * phaseIndex becomes (1+83)%128 = 84, then phaseCounter becomes (84+111)%128 = 67.
     */
    private void setTitle(final String title) {
        int phaseResult1 = phaseCounter + 83;
        int phaseResult2 = phaseResult1 % 128;
        phaseIndex = phaseResult2;
        boolean odd = phaseResult1 % 2 != 0;
        this.title = title;
        if (odd) {
            int i = 27 / 0;
        }
        phaseResult2 += 111;
        phaseCounter = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
    }

    /**
     * Returns the stored title, which may be null if it was never set. With phaseIndex 84,
     * phaseCounter becomes (84+109)%128 = 65, then phaseIndex becomes (65+99)%128 = 36.
     */
    private String getTitle() {
        int phaseResult1 = phaseIndex + 109;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        String str = this.title;
        int phaseResult2 = phaseCounter + 99;
        phaseIndex = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
        return str;
    }

    /**
     * Stores the description. phaseCounter becomes (phaseIndex+27)%128, then phaseIndex is
     * recomputed from the new phaseCounter. For example, phaseIndex 36 gives 63, then (63+107)%128
     * = 42.
     */
    private void setDescription(final String description) {
        int phaseResult1 = phaseIndex + 27;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        this.description = description;
        int phaseResult2 = phaseCounter + 107;
        phaseIndex = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
    }

    /**
     * Returns the description. It chains phaseCounter = (phaseIndex+65)%128 into phaseIndex =
     * (phaseCounter+35)%128.
     */
    private String getDescription() {
        int phaseResult1 = phaseIndex + 65;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        String str = this.description;
        int phaseResult2 = phaseCounter + 35;
        phaseIndex = phaseResult2 % 128;
        if (phaseResult2 % 2 != 0) {
            int i2 = 2 / 0;
        }
        return str;
    }

    /**
     * Stores the url. phaseIndex is written twice, and both values come from phaseCounter, which
     * this method leaves alone. So phaseIndex ends at (phaseCounter+45)%128; phaseCounter 67 gives
     * 112.
     */
    private void setUrl(final String url) {
        int phaseResult1 = phaseCounter + 95;
        phaseIndex = phaseResult1 % 128;
        boolean odd = phaseResult1 % 2 != 0;
        this.url = url;
        if (odd) {
            ((NetworkInfo2) null).superHashCode();
        }
        int phaseResult2 = phaseCounter + 45;
        phaseIndex = phaseResult2 % 128;
        int i = phaseResult2 % 2;
    }

    /**
     * Returns the url. Both updates start from the phaseIndex saved at entry, so phaseCounter is
     * overwritten and ends at (phaseIndex+95)%128, while phaseIndex itself does not change.
     */
    private String getUrl() {
        int phaseResult1 = phaseIndex;
        int phaseResult2 = phaseResult1 + 1;
        phaseCounter = phaseResult2 % 128;
        int i = phaseResult2 % 2;
        String str = this.url;
        int phaseResult3 = phaseResult1 + 95;
        phaseCounter = phaseResult3 % 128;
        if (phaseResult3 % 2 != 0) {
            return str;
        }
        ((NetworkInfo2) null).superHashCode();
        return str;
    }

    /**
     * Stores the token. It chains phaseCounter = (phaseIndex+45)%128 into phaseIndex =
     * (phaseCounter+49)%128.
     */
    private void setToken(final String token) {
        int phaseResult1 = phaseIndex + 45;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        this.token = token;
        int phaseResult2 = phaseCounter + 49;
        phaseIndex = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
    }

    /**
     * Returns the token typed as Object; handle returns Object anyway, so callers see the same
     * String. Both updates use the phaseCounter saved at entry, so phaseIndex ends at
     * (phaseCounter+75)%128.
     */
    private Object getToken() {
        String tokenResult;
        int phaseResult1 = phaseCounter;
        int phaseResult2 = phaseResult1 + 21;
        phaseIndex = phaseResult2 % 128;
        if (phaseResult2 % 2 == 0) {
            tokenResult = this.token;
        } else {
            tokenResult = this.token;
            int length = ((Object[]) null).length;
        }
        int phaseResult3 = phaseResult1 + 75;
        phaseIndex = phaseResult3 % 128;
        if (phaseResult3 % 2 != 0) {
            ((NetworkInfo2) null).superHashCode();
        }
        return tokenResult;
    }

    /**
     * Stores the image url. Both updates come from phaseIndex, which this method never writes, so
     * phaseCounter ends at (phaseIndex+5)%128. The +101 value only picks the branch.
     */
    private void setImageUrl(final String imageUrl) {
        boolean result1;
        int phaseResult1 = phaseIndex + 101;
        phaseCounter = phaseResult1 % 128;
        if (phaseResult1 % 2 == 0) {
            result1 = true;
        } else {
            result1 = false;
        }
        this.imageUrl = imageUrl;
        if (result1) {
            int length = ((Object[]) null).length;
        }
        int phaseResult2 = phaseIndex + 5;
        phaseCounter = phaseResult2 % 128;
        int i = phaseResult2 % 2;
    }

    /**
     * Returns the image url. It chains phaseCounter = (phaseIndex+71)%128 into phaseIndex =
     * (phaseCounter+65)%128.
     */
    private String getImageUrl() {
        int phaseResult1 = phaseIndex + 71;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        String str = this.imageUrl;
        int phaseResult2 = phaseCounter + 65;
        phaseIndex = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
        return str;
    }

    /**
     * Stores the rating. phaseCounter becomes (phaseIndex+63)%128, and that new value feeds
     * phaseIndex = (phaseCounter+37)%128.
     */
    private void setRating(final String rating) {
        boolean result;
        int phaseResult1 = phaseIndex + 63;
        phaseCounter = phaseResult1 % 128;
        if (phaseResult1 % 2 == 0) {
            result = true;
        } else {
            result = false;
        }
        this.rating = rating;
        if (result) {
            int length = ((Object[]) null).length;
        }
        int phaseResult2 = phaseCounter + 37;
        phaseIndex = phaseResult2 % 128;
        int i = phaseResult2 % 2;
    }

    /**
     * Returns the rating. Both writes target phaseCounter from the saved phaseIndex, so it ends at
     * (phaseIndex+11)%128 and phaseIndex is unchanged.
     */
    private String getRating() {
        int phaseResult1 = phaseIndex;
        int phaseResult2 = phaseResult1 + 77;
        phaseCounter = phaseResult2 % 128;
        int i = phaseResult2 % 2;
        String str = this.rating;
        int phaseResult3 = phaseResult1 + 11;
        phaseCounter = phaseResult3 % 128;
        int i2 = phaseResult3 % 2;
        return str;
    }

    /**
     * Stores the author. Unlike most setters, it writes only phaseIndex, as (phaseCounter+93)%128,
     * and leaves phaseCounter as it was.
     */
    private void setAuthor(final String author) {
        int phaseResult1 = phaseCounter + 93;
        phaseIndex = phaseResult1 % 128;
        boolean odd = phaseResult1 % 2 != 0;
        this.author = author;
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the author. It chains phaseIndex = (phaseCounter+31)%128 into phaseCounter =
     * (phaseIndex+63)%128.
     */
    private String getAuthor() {
        int phaseResult1 = phaseCounter + 31;
        phaseIndex = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        String str = this.author;
        int phaseResult2 = phaseIndex + 63;
        phaseCounter = phaseResult2 % 128;
        if (phaseResult2 % 2 == 0) {
            int i2 = 30 / 0;
        }
        return str;
    }

    /**
     * Stores the source. It chains phaseCounter = (phaseIndex+53)%128 into phaseIndex =
     * (phaseCounter+1)%128.
     */
    private void setSource(final String source) {
        int phaseResult1 = phaseIndex + 53;
        phaseCounter = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        this.source = source;
        int phaseResult2 = phaseCounter + 1;
        phaseIndex = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
    }

    /**
     * Returns the source. Both writes go to phaseCounter from the saved phaseIndex, so it ends at
     * (phaseIndex+119)%128.
     */
    private String getSource() {
        int phaseResult1 = phaseIndex;
        int phaseResult2 = phaseResult1 + 11;
        phaseCounter = phaseResult2 % 128;
        int i = phaseResult2 % 2;
        String str = this.source;
        int phaseResult3 = phaseResult1 + 119;
        phaseCounter = phaseResult3 % 128;
        if (phaseResult3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Stores the category. It chains phaseIndex = (phaseCounter+43)%128 into phaseCounter =
     * (phaseIndex+41)%128.
     */
    private void setCategory(final String category) {
        int phaseResult1 = phaseCounter + 43;
        phaseIndex = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        this.category = category;
        int phaseResult2 = phaseIndex + 41;
        phaseCounter = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
    }

    /**
     * Returns the category. It chains phaseIndex = (phaseCounter+81)%128 into phaseCounter =
     * (phaseIndex+83)%128.
     */
    private String getCategory() {
        int phaseResult1 = phaseCounter + 81;
        phaseIndex = phaseResult1 % 128;
        int i = phaseResult1 % 2;
        String str = this.category;
        int phaseResult2 = phaseIndex + 83;
        phaseCounter = phaseResult2 % 128;
        int i2 = phaseResult2 % 2;
        return str;
    }

    /**
     * Stores the date. Both writes go to phaseIndex from the saved phaseCounter, so phaseIndex
     * ends at (phaseCounter+3)%128.
     */
    private void setDate(final String date) {
        int phaseResult1 = phaseCounter;
        int phaseResult2 = phaseResult1 + 83;
        phaseIndex = phaseResult2 % 128;
        int i = phaseResult2 % 2;
        this.date = date;
        int phaseResult3 = phaseResult1 + 3;
        phaseIndex = phaseResult3 % 128;
        int i2 = phaseResult3 % 2;
    }

    /**
     * Returns the date. Both branches read the same field. phaseIndex ends at
     * (phaseCounter+13)%128, computed from the value saved at entry.
     */
    private String getDate() {
        String dateResult;
        int phaseResult1 = phaseCounter;
        int phaseResult2 = phaseResult1 + 11;
        phaseIndex = phaseResult2 % 128;
        if (phaseResult2 % 2 == 0) {
            dateResult = this.date;
        } else {
            dateResult = this.date;
            int length = ((Object[]) null).length;
        }
        int phaseResult3 = phaseResult1 + 13;
        phaseIndex = phaseResult3 % 128;
        int i = phaseResult3 % 2;
        return dateResult;
    }

    /**
     * Stores the language. phaseCounter is written twice from the saved phaseIndex and ends at
     * (phaseIndex+121)%128.
     */
    private void setLanguage(final String language) {
        int phaseResult1 = phaseIndex;
        int phaseResult2 = phaseResult1 + 47;
        phaseCounter = phaseResult2 % 128;
        int i = phaseResult2 % 2;
        this.language = language;
        int phaseResult3 = phaseResult1 + 121;
        phaseCounter = phaseResult3 % 128;
        if (phaseResult3 % 2 == 0) {
            int i2 = 99 / 0;
        }
    }

    /**
     * Returns the language typed as Object. phaseIndex ends at (phaseCounter+103)%128, computed
     * from the value saved at entry.
     */
    private Object getLanguage() {
        String languageResult;
        int phaseResult1 = phaseCounter;
        int phaseResult2 = phaseResult1 + 1;
        phaseIndex = phaseResult2 % 128;
        if (phaseResult2 % 2 == 0) {
            languageResult = this.language;
        } else {
            languageResult = this.language;
            int length = ((Object[]) null).length;
        }
        int phaseResult3 = phaseResult1 + 103;
        phaseIndex = phaseResult3 % 128;
        int i = phaseResult3 % 2;
        return languageResult;
    }

    /**
     * Stores the tag. Like setAuthor, it writes only phaseIndex, as (phaseCounter+83)%128.
     */
    private void setTag(final String tag) {
        int phaseResult1 = phaseCounter + 83;
        phaseIndex = phaseResult1 % 128;
        boolean odd = phaseResult1 % 2 != 0;
        this.tag = tag;
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the tag typed as Object. phaseIndex ends at (phaseCounter+59)%128, computed from the
     * saved phaseCounter.
     */
    private Object getTag() {
        String tagResult;
        int phaseResult1 = phaseCounter;
        int phaseResult2 = phaseResult1 + 103;
        phaseIndex = phaseResult2 % 128;
        if (phaseResult2 % 2 == 0) {
            tagResult = this.tag;
        } else {
            tagResult = this.tag;
            int length = ((Object[]) null).length;
        }
        int phaseResult3 = phaseResult1 + 59;
        phaseIndex = phaseResult3 % 128;
        if (phaseResult3 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
        return tagResult;
    }

    /**
     * Builds a fresh JSONObject from nine fields on every call, so later setter calls never change
     * an object already returned. Keys come from JsonKeys constants.
     */
    private JSONObject toJson() {
        JSONObject dataJson = new JSONObject();
        try {
            // putOpt skips an entry when the value is null, so fields never set are simply absent.
            // If any put throws JSONException, the remaining keys are skipped and the partly
            // filled object is still returned.
            dataJson.putOpt(JsonKeys.decodedString32, this.title);
            dataJson.putOpt(JsonKeys.decodedString33, this.description);
            dataJson.putOpt(JsonKeys.decodedString29, this.url);
            dataJson.putOpt(JsonKeys.decodedString28, this.imageUrl);
            dataJson.putOpt(JsonKeys.decodedString30, this.rating);
            dataJson.putOpt(JsonKeys.decodedString31, this.author);
            dataJson.putOpt(JsonKeys.decodedString34, this.category);
            dataJson.putOpt(JsonKeys.decodedString35, this.date);
            dataJson.putOpt(JsonKeys.decodedString36, this.source);
        } catch (JSONException ignored) {
        }
        // Only the counters change here: phaseCounter becomes (phaseIndex+99)%128.
        int phaseResult1 = phaseIndex + 99;
        phaseCounter = phaseResult1 % 128;
        if (phaseResult1 % 2 == 0) {
            ((NetworkInfo2) null).superHashCode();
        }
        return dataJson;
    }

    // Resolves the method name to an action index, then runs the matching accessor.
    @Override
    public final Object handle(String methodName, List<Object> arguments, ResponseCallback listener) {
        // On entry, phaseIndex becomes (phaseCounter+57)%128. methodName must be non-null, because
        // both branches call hashCode on it.
        int phaseResult1 = phaseCounter + 57;
        phaseIndex = phaseResult1 % 128;
        int hashCode;
        if (phaseResult1 % 2 != 0) {
            hashCode = methodName.hashCode();
            int i = 84 / 0;
        } else {
            hashCode = methodName.hashCode();
        }
        // -1 matches no case in the dispatch switch below, so an unrecognised name makes handle
        // return null without touching any field.
        int action = -1;
        // The hash code narrows the name to at most one candidate. The equals check inside each
        // case then confirms it, because different strings can share a hash.
        switch (hashCode) {
            case -2118395364: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Each argument combines a constant with the result, or the sign, of a platform
                // call. The decoded text is interned and compared by content through equals.
                if (methodName.equals(decryptLiteral(View.getDefaultSize(0, 0) + 1644907113,
                        1311799787 - (zoomControlsTimeout > 0L ? 1 : (zoomControlsTimeout == 0L ? 0 : -1)),
                        -15 - TextUtils.indexOf("", '0'),
                        (short) (45 - TextUtils.indexOf("", "", 0, 0)),
                        (byte) ((android.os.Process.myPid() >> 22) + 44)).intern())) {
                    int phaseResult2 = phaseCounter + 11;
                    phaseIndex = phaseResult2 % 128;
                    int i = phaseResult2 % 2;
                    action = 7;
                }
                break;
            }
            case -2061646392: {
                if (methodName.equals(decryptLiteral(1644907145 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1295022582 - Color.rgb(0, 0, 0),
                        TextUtils.getOffsetBefore("", 0) - 17,
                        (short) (96 - (ViewConfiguration.getTouchSlop() >> 8)),
                        (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 105)).intern())) {
                    action = 12;
                }
                break;
            }
            case -1670022962: {
                // decryptChars receives the key material inline. The last two arguments, a char
                // mask and an int offset, tweak the first state char and the third key char before
                // the stream starts.
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        -1322013224 - KeyEvent.normalizeMetaState(0)).intern())) {
                    int phaseResult2 = phaseIndex + 53;
                    phaseCounter = phaseResult2 % 128;
                    // Which action is picked depends on the parity of (phaseIndex+53), which is
                    // also stored into phaseCounter. So the same name can map to different actions
                    // depending on the counters.
                    action = phaseResult2 % 2 == 0 ? 103 : 20;
                }
                break;
            }
            case -1616003519: {
                if (methodName.equals(decryptLiteral(Color.blue(0) + 1644907101,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1311799786,
                        TextUtils.getTrimmedLength("") - 16,
                        (short) (71 - View.resolveSize(0, 0)),
                        (byte) (52 - View.resolveSize(0, 0))).intern())) {
                    int phaseResult2 = phaseIndex + 73;
                    phaseCounter = phaseResult2 % 128;
                    int i = phaseResult2 % 2;
                    action = 3;
                }
                break;
            }
            case -1585083924: {
                char c = (char) (23689 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                float minVolume = AudioTrack.getMinVolume();
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        c,
                        (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) - 1584308220).intern())) {
                    action = 4;
                }
                break;
            }
            case -1581443134: {
                float minVolume = AudioTrack.getMinVolume();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (methodName.equals(decryptLiteral(ImageFormat.getBitsPerPixel(0) + 1644907209,
                        View.MeasureSpec.getMode(0) + 1311799786,
                        (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) - 18,
                        (short) (103 - (ViewConfiguration.getTouchSlop() >> 8)),
                        (byte) ((currentThreadTimeMillis > -1L ? 1 : (currentThreadTimeMillis == -1L ? 0 : -1)) - 106)).intern())) {
                    action = 21;
                }
                break;
            }
            case -1448564938: {
                if (methodName.equals(decryptLiteral((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1644907193,
                        1311799785 - TextUtils.lastIndexOf("", '0'),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 13,
                        (short) (108 - (byte) KeyEvent.getModifierMetaStateMask()),
                        (byte) (-102 - View.MeasureSpec.getSize(0))).intern())) {
                    int phaseResult2 = phaseCounter + 83;
                    phaseIndex = phaseResult2 % 128;
                    action = phaseResult2 % 2 != 0 ? 92 : 19;
                }
                break;
            }
            case -1295434132: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (methodName.equals(decryptLiteral(1644907218 - Color.red(0),
                        1295022582 - Color.rgb(0, 0, 0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 15,
                        (short) ((elapsedRealtime > 0L ? 1 : (elapsedRealtime == 0L ? 0 : -1)) - 38),
                        (byte) (-101 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
                    action = 22;
                }
                break;
            }
            case -1207642840: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27166),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 63816521).intern())) {
                    action = 6;
                }
                break;
            }
            case -1027873480: {
                if (methodName.equals(decryptLiteral(TextUtils.indexOf("", '0', 0) + 1644907128,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1311799798,
                        -20 - TextUtils.indexOf("", '0'),
                        (short) ((KeyEvent.getMaxKeyCode() >> 16) + 91),
                        (byte) (48 - AndroidCharacter.getMirror('0'))).intern())) {
                    int phaseResult2 = phaseIndex + 103;
                    phaseCounter = phaseResult2 % 128;
                    int i = phaseResult2 % 2;
                    action = 10;
                }
                break;
            }
            case -869156349: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decryptLiteral((ViewConfiguration.getLongPressTimeout() >> 16) + 1644907244,
                        KeyEvent.keyCodeFromString("") + 1311799799,
                        -23 - (ViewConfiguration.getTouchSlop() >> 8),
                        (short) (9 - (packedPositionForChild > 0L ? 1 : (packedPositionForChild == 0L ? 0 : -1))),
                        (byte) ((android.os.Process.myPid() >> 22) + 80)).intern())) {
                    action = 24;
                }
                break;
            }
            case -841872307: {
                char c = (char) (42470 - KeyEvent.keyCodeFromString(""));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        c,
                        -1362994867 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern())) {
                    action = 2;
                }
                break;
            }
            case -587837303: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (8053 - KeyEvent.keyCodeFromString("")),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())) {
                    action = 16;
                }
                break;
            }
            case -75693804: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) View.MeasureSpec.getSize(0),
                        View.getDefaultSize(0, 0) + 947742762).intern())) {
                    int phaseResult2 = phaseCounter + 71;
                    phaseIndex = phaseResult2 % 128;
                    // The title setter or getter is chosen by parity. For example, with
                    // phaseCounter 67, the sum is 138, phaseIndex becomes 10, and the even sum
                    // gives action 1, getTitle.
                    action = phaseResult2 % 2 != 0 ? 0 : 1;
                }
                break;
            }
            case 476302072: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(decryptLiteral((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 1644907230,
                        1311799786 - TextUtils.indexOf("", "", 0),
                        -15 - Color.argb(0, 0, 0, 0),
                        (short) (87 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        (byte) (61 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern())) {
                    int phaseResult2 = phaseCounter + 47;
                    phaseIndex = phaseResult2 % 128;
                    action = phaseResult2 % 2 != 0 ? 48 : 23;
                }
                break;
            }
            case 684328276: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 13;
                }
                break;
            }
            case 1014959530: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int firstArgument = (packedPositionForChild > 0L ? 1 : (packedPositionForChild == 0L ? 0 : -1)) + 1644907179;
                int secondArgument = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1311799798;
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decryptLiteral(firstArgument,
                        secondArgument,
                        -14 - (packedPositionForChild1 > 0L ? 1 : (packedPositionForChild1 == 0L ? 0 : -1)),
                        (short) (AndroidCharacter.getMirror('0') - 153),
                        (byte) (android.os.Process.getGidForName("") + 35)).intern())) {
                    action = 18;
                }
                break;
            }
            case 1076166944: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (TextUtils.getTrimmedLength("") + 450),
                        ImageFormat.getBitsPerPixel(0) + 1192182552).intern())) {
                    int phaseResult2 = phaseIndex + 43;
                    phaseCounter = phaseResult2 % 128;
                    int i = phaseResult2 % 2;
                    action = 9;
                }
                break;
            }
            case 1243605525: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int firstArgument = 1644907164 - (elapsedRealtime > 0L ? 1 : (elapsedRealtime == 0L ? 0 : -1));
                int secondArgument = 1311799786 - View.MeasureSpec.getSize(0);
                int thirdArgument = -13 - (ViewConfiguration.getTapTimeout() >> 16);
                short fourthArgument = (short) (-102 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(decryptLiteral(firstArgument, secondArgument, thirdArgument, fourthArgument,
                        (byte) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 8)).intern())) {
                    action = 17;
                }
                break;
            }
            case 1330288580: {
                if (methodName.equals(decryptLiteral((ViewConfiguration.getTapTimeout() >> 16) + 1644907136,
                        TextUtils.getCapsMode("", 0, 0) + 1311799786,
                        TextUtils.lastIndexOf("", '0', 0, 0) - 18,
                        (short) (-5 - Color.red(0)),
                        (byte) (25 - View.MeasureSpec.getSize(0))).intern())) {
                    action = 11;
                }
                break;
            }
            case 1390601082: {
                int firstArgument = (KeyEvent.getMaxKeyCode() >> 16) + 1644907156;
                int secondArgument = 1311799798 - View.combineMeasuredStates(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (methodName.equals(decryptLiteral(firstArgument,
                        secondArgument,
                        -20 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)),
                        (short) (TextUtils.getOffsetAfter("", 0) - 118),
                        (byte) (-116 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    action = 14;
                }
                break;
            }
            case 1799130848: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (40938 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        676119255 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    action = 5;
                }
                break;
            }
            case 1850298156: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (19452 - (KeyEvent.getMaxKeyCode() >> 16)),
                        -1550896755 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = 8;
                }
                break;
            }
            case 1951713542: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (1 - (uptimeMillis > 0L ? 1 : (uptimeMillis == 0L ? 0 : -1))),
                        Color.alpha(0)).intern())) {
                    action = 15;
                }
                break;
            }
            case 1984415776: {
                if (methodName.equals(decryptChars("",
                        "",
                        "",
                        (char) (MotionEvent.axisFromString("") + 1),
                        958521304 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    int phaseResult2 = phaseCounter + 1;
                    phaseIndex = phaseResult2 % 128;
                    action = phaseResult2 % 2 != 0 ? 1 : 0;
                }
                break;
            }
            default:
                break;
        }
        // Even actions from 0 to 22 call setters; odd actions from 1 to 23 return getter results;
        // 24 returns the JSON snapshot.
        switch (action) {
            case 0:
                // Each setter reads argument 0 as a String through the inherited getArgument.
                // After it breaks out of the switch, handle returns null.
                setTitle(getArgument(arguments, 0, String.class));
                break;
            case 1:
                // Getter results go straight back to the caller and may be null for fields never
                // set.
                return getTitle();
            case 2:
                setUrl(getArgument(arguments, 0, String.class));
                break;
            case 3:
                return getUrl();
            case 4:
                setToken(getArgument(arguments, 0, String.class));
                break;
            case 5:
                return getToken();
            case 6:
                setDescription(getArgument(arguments, 0, String.class));
                break;
            case 7:
                return getDescription();
            case 8:
                setImageUrl(getArgument(arguments, 0, String.class));
                break;
            case 9:
                return getImageUrl();
            case 10:
                setRating(getArgument(arguments, 0, String.class));
                break;
            case 11:
                return getRating();
            case 12:
                setAuthor(getArgument(arguments, 0, String.class));
                break;
            case 13:
                return getAuthor();
            case 14:
                setCategory(getArgument(arguments, 0, String.class));
                break;
            case 15:
                return getCategory();
            case 16:
                setDate(getArgument(arguments, 0, String.class));
                break;
            case 17:
                return getDate();
            case 18:
                setSource(getArgument(arguments, 0, String.class));
                break;
            case 19:
                return getSource();
            case 20:
                setLanguage(getArgument(arguments, 0, String.class));
                break;
            case 21:
                return getLanguage();
            case 22:
                setTag(getArgument(arguments, 0, String.class));
                break;
            case 23:
                return getTag();
            case 24:
                // This is the only action that reads many fields at once; its result is a new
                // object on every call.
                return toJson();
            default:
                break;
        }
        // Reached after any setter or an unmatched name, so a null return does not by itself tell
        // the caller whether the name matched.
        return null;
    }

    // Decodes a string with a character-mixing stream cipher seeded by the state and key strings.
    private static String decryptChars(String input, String key, String state, char stateMask, int keyOffset) {
        char[] stateChars;
        char[] keyChars;
        char[] inputChars;
        // Null strings become null arrays here. The clones below then dereference the state and
        // key arrays, so both must be non-null. The indexing mod 4 also needs at least four chars
        // in each whenever the input is non-empty.
        if (state != null) {
            stateChars = state.toCharArray();
        } else {
            stateChars = null;
        }
        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        if (input != null) {
            inputChars = input.toCharArray();
        } else {
            inputChars = null;
        }
        String decrypted;
        // position and cipherChar are static fields of CipherState2. Without this lock, concurrent
        // calls would move each other's position and mix their outputs.
        synchronized (CipherState2.lock) {
            // Working on copies means the state and key arrays are changed only inside this call.
            char[] stateCopy = stateChars.clone();
            char[] keyCopy = keyChars.clone();
            stateCopy[0] = (char) (stateCopy[0] ^ stateMask);
            keyCopy[2] = (char) (keyCopy[2] + keyOffset);
            // The output always has exactly as many chars as the input; one char of keystream is
            // used per input char.
            int length = inputChars.length;
            char[] output = new char[length];
            CipherState2.position = 0;
            while (CipherState2.position < length) {
                // The state slot read and the key and state slots written rotate through 0 to 3.
                // At position 0, state slot 0 and key slot 2 are read, and slot 3 of both arrays
                // is written.
                int keyIndex = (CipherState2.position + 2) % 4;
                int stateIndex = (CipherState2.position + 3) % 4;
                // The arithmetic stays in int without overflow: 65535*32718 plus 65535 is about
                // 2.14e9, just below Integer.MAX_VALUE. For example, state 3 and key 5 give
                // 98159%65535 = 32624.
                CipherState2.cipherChar = (char) ((stateCopy[CipherState2.position % 4] * 32718 + keyCopy[keyIndex]) % 65535);
                // The quotient by 65535 is carried into the key slot, so the next step depends on
                // how far this product overflowed 16 bits.
                keyCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + keyCopy[keyIndex]) / 65535);
                stateCopy[stateIndex] = CipherState2.cipherChar;
                // The freshly stored state char is the keystream char for this position. XOR with
                // it and the seeds decodes; the char cast drops every bit above 16.
                output[CipherState2.position] = (char) (inputChars[CipherState2.position] ^ stateCopy[stateIndex] ^ cipherSeedLong ^ cipherSeedInt ^ cipherSeedChar);
                CipherState2.position++;
            }
            decrypted = new String(output);
        }
        return decrypted;
    }

    // Decodes a string from the delta-encoded byte or short table.
    private static String decryptLiteral(int _id, int _maxRange, int _keyLength, short _keyChar,
                                         byte _keyCode) {
        String decoded;
        // decodeIndex, flag, currChar, prevChar and length live on DecodeState3. The lock keeps
        // two decodes from overwriting each other's cursor mid-string.
        synchronized (DecodeState3.lock) {
            StringBuilder result = new StringBuilder();
            int offset = decodeOffset;
            // For example, _keyLength -25 with decodeOffset 29 gives a four-char result.
            int len = _keyLength + offset;
            // A computed length of exactly -1 means the real length is stored in the table at
            // lookupBase+_id.
            boolean lengthFromTable = len == -1;
            if (lengthFromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    // The table entry plus the offset is narrowed to byte, or to short in the
                    // other branch, before use. So a large sum can wrap negative.
                    len = (byte) (table[lookupBase + _id] + offset);
                } else {
                    len = (short) (shortTable[lookupBase + _id] + offset);
                }
            }
            // A length of zero or less produces an empty string, and the tables are not read.
            if (len > 0) {
                // Decoding walks the table backwards, reading len-1 entries that end just below
                // the start position. When the length came from the table, the start shifts up by
                // one so the length entry itself is not read as a character.
                DecodeState3.decodeIndex = _id + len - 2 + lookupBase + (lengthFromTable ? 1 : 0);
                DecodeState3.flag = _keyCode;
                // The first character comes straight from the arguments and costs no table read,
                // which is why the loop starts with length 1.
                DecodeState3.currChar = (char) (_maxRange + charOffset);
                result.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                // Each later character is the previous one plus a delta, so one wrong entry shifts
                // every character after it.
                while (DecodeState3.length < len) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // The entry plus _keyChar is narrowed to byte and XORed with the flag to
                        // form the delta. For example, an entry of 3 with _keyChar 2 and flag 1
                        // gives 5^1 = 4, so 'a' (97) becomes 101.
                        byte encoded = table[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (encoded + _keyChar) ^ DecodeState3.flag));
                    } else {
                        // The same delta step for the short table; here the sum is narrowed to
                        // short instead of byte before the XOR.
                        short encoded2 = shortTable[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (encoded2 + _keyChar) ^ DecodeState3.flag));
                    }
                    result.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }
            decoded = result.toString();
        }
        return decoded;
    }

    /**
     * Returns the inherited hashCode under a private name; this class declares no hashCode of its
     * own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
