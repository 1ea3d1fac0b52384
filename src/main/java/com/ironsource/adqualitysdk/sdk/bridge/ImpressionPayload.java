/*
 * Pairs a JSON payload with an id and serializes both into a wrapping JSONObject under two keys
 * that decodeWords produces. The one-argument constructor gives a random UUID string as the id.
 * decodeWords runs a 16-round block transform over pairs of ints and holds a shared lock, because
 * its working values live in static fields of BlockCipher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionPayload
{
  private static int stateIndex = 1;
  private static int stateCounter;
  private static int[] keyWords = {};
  private JSONObject payload;
  private String id;

  ImpressionPayload(JSONObject payload)
  {
    // Each payload built this way gets a fresh random UUID as its id.
    this(payload, UUID.randomUUID().toString());
  }

  ImpressionPayload(JSONObject payload, String id)
  {
    this.payload = payload;
    this.id = id;
  }

  public final JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();
    // The payload object is nested by reference, so later changes to it show in the result.
    json.put(decodeWords(new int[]{}, TextUtils.indexOf("", '0') + 9).intern(), this.payload);
    json.put(decodeWords(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 5).intern(), this.id);
    int code = stateIndex + 107;
    stateCounter = code % 128;
    int parity = code % 2;
    return json;
  }

  public final JSONObject getPayload()
  {
    int code = stateIndex + 93;
    int counter = stateCounter = code % 128;
    int parity = code % 2;
    JSONObject payload = this.payload;
    int nextCode = counter + 15;
    stateIndex = nextCode % 128;
    int nextParity = nextCode % 2;
    return payload;
  }

  public final String getId()
  {
    int code = stateIndex + 111;
    stateCounter = code % 128;
    String id;
    if ((code % 2 != 0 ? 0 : 1) != 1)
    {
      id = this.id;
      try
      {
        ((ImpressionPayload) null).superHashCode();
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    else
    {
      id = this.id;
    }
    return id;
  }

  // Decodes an obfuscated string constant with a Feistel-style block cipher.
  private static String decodeWords(int[] wordsArray, int length)
  {
    String result;
    // first, second and third are static BlockCipher fields, so concurrent decodes would overwrite
    // each other's state without this lock.
    synchronized (BlockCipher.lock)
    {
      char[] charBuffer = new char[4];
      // Each int yields two chars, so the output is twice the word count; words are read in pairs,
      // so wordsArray needs an even length.
      char[] charResult = new char[wordsArray.length << 1];
      // Works on a clone so keyWords itself is never passed to reverseArray.
      int[] keyArray = keyWords.clone();
      BlockCipher.third = 0;
      while (BlockCipher.third < wordsArray.length)
      {
        charBuffer[0] = (char) (wordsArray[BlockCipher.third] >> 16);
        charBuffer[1] = (char) wordsArray[BlockCipher.third];
        charBuffer[2] = (char) (wordsArray[BlockCipher.third + 1] >> 16);
        charBuffer[3] = (char) wordsArray[BlockCipher.third + 1];
        BlockCipher.first = (charBuffer[0] << 16) + charBuffer[1];
        BlockCipher.second = (charBuffer[2] << 16) + charBuffer[3];
        BlockCipher.reverseArray(keyArray);
        // Sixteen rounds: first is XORed with the round key, passed through substituteWord and
        // XORed into second, then the halves swap.
        for (int i = 0; i < 16; i++)
        {
          BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first ^= keyArray[i]) ^ BlockCipher.second;
          int temp = BlockCipher.first;
          BlockCipher.first = BlockCipher.second;
          BlockCipher.second = temp;
        }
        // Undoes the last round's swap, then XORs the halves with keyArray[16] and keyArray[17].
        int swap = BlockCipher.first;
        BlockCipher.first = BlockCipher.second;
        BlockCipher.second = swap;
        BlockCipher.second = swap ^ keyArray[16];
        BlockCipher.first ^= keyArray[17];
        int finalFirst = BlockCipher.first;
        int finalSecond = BlockCipher.second;
        charBuffer[0] = (char) (BlockCipher.first >>> 16);
        charBuffer[1] = (char) BlockCipher.first;
        charBuffer[2] = (char) (BlockCipher.second >>> 16);
        charBuffer[3] = (char) BlockCipher.second;
        BlockCipher.reverseArray(keyArray);
        charResult[BlockCipher.third << 1] = charBuffer[0];
        charResult[(BlockCipher.third << 1) + 1] = charBuffer[1];
        charResult[(BlockCipher.third << 1) + 2] = charBuffer[2];
        charResult[(BlockCipher.third << 1) + 3] = charBuffer[3];
        BlockCipher.third += 2;
      }
      // Keeps only the first length chars, dropping the rest of the last block; length must not
      // exceed twice the word count.
      result = new String(charResult, 0, length);
    }
    return result;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
