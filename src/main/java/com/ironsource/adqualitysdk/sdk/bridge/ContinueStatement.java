/*
 * Statement node whose execution yields an empty value marked continue, and whose string form is
 * decoded at call time from encoded words. decodeString takes the shared BlockCipher lock and runs
 * each pair of input words through a sixteen-round block cipher, using a cloned key schedule. Each
 * pair of words becomes four output characters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Its response is always marked continue, whatever the request or context.
 */
public final class ContinueStatement extends Statement {
   private static int buffer = 1;
   private static int flags;
   /**
    * Key schedule for decodeString: entries 0 to 15 are the round keys, and 16 and 17 are applied
    * once after the last round.
    */
   private static int[] table = new int[]{-893153693, 284170822, -1169255524, 1195492011, -1180254892, -1002891341, -2101731074, 1436822685, -1877084167, 47024674, 1804636979, 76996935, 1830914663, -967909881, 1778378917, 681791989, 689891581, -1995622311};

   @Override
   public final ValueWrapper execute(Environment chainRequest, CallContext adContext) {
      ValueWrapper response = new ValueWrapper(null);
      // In BlockStatement a continue response ends the block at this statement. In ForStatement it does
      // not stop the loop on its own.
      response.markContinue();
      int step = flags + 45;
      buffer = step % 128;
      int parity = step % 2;
      return response;
   }

   @Override
   public final String toString() {
      int step = buffer + 107;
      flags = step % 128;
      int parity = step % 2;
      int[] encoded = {415543236, -77606558, 366235089, -1109188738, 2063698173, 1305006178};
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The zoom-controls timeout is positive, so the sign term is 1 and the length is 9, within
      // the 12 characters that six words decode to.
      String result = decodeString(encoded, 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
      int nextStep = buffer + 15;
      flags = nextStep % 128;
      int nextParity = nextStep % 2;
      return result;
   }

   // Deciphers the encoded word pairs with the block cipher and keeps the first length characters.
   private static String decodeString(int[] input, int length) {
      String result;
      // BlockCipher's first, second and third are static, and BreakStatement's decoder uses them
      // as well, so the lock keeps two decodes from mixing their state.
      synchronized (BlockCipher.lock) {
         char[] block = new char[4];
         char[] output = new char[input.length << 1];
         // The schedule is cloned so reversing it never alters the static table. It is reversed
         // before and after each block, so every block starts from the same order.
         int[] schedule = (int[]) table.clone();
         BlockCipher.third = 0;
         while (BlockCipher.third < input.length) {
            // Each int is split into its high and low 16-bit halves; the signed shift is harmless
            // because the char cast keeps only the low 16 bits.
            block[0] = (char) (input[BlockCipher.third] >> 16);
            block[1] = (char) input[BlockCipher.third];
            block[2] = (char) (input[BlockCipher.third + 1] >> 16);
            block[3] = (char) input[BlockCipher.third + 1];
            // The halves are rejoined into the two 32-bit cipher words; char widening is unsigned,
            // so this rebuilds the input words exactly.
            BlockCipher.first = (block[0] << 16) + block[1];
            BlockCipher.second = (block[2] << 16) + block[3];
            BlockCipher.reverseArray(schedule);
            // Each round XORs the left word with the next round key, feeds it through
            // substituteWord, mixes that into the right word, then swaps the halves.
            for (int round = 0; round < 16; round++) {
               BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first ^= schedule[round]) ^ BlockCipher.second;
               int swap = BlockCipher.first;
               BlockCipher.first = BlockCipher.second;
               BlockCipher.second = swap;
            }
            // The last round's swap is undone. Then schedule entry 16 is applied to the right word
            // and entry 17 to the left.
            int swap = BlockCipher.first;
            BlockCipher.first = BlockCipher.second;
            BlockCipher.second = swap;
            BlockCipher.second = swap ^ schedule[16];
            BlockCipher.first ^= schedule[17];
            int left = BlockCipher.first;
            int right = BlockCipher.second;
            // Each result word is split back into two chars with unsigned shifts.
            block[0] = (char) (BlockCipher.first >>> 16);
            block[1] = (char) BlockCipher.first;
            block[2] = (char) (BlockCipher.second >>> 16);
            block[3] = (char) BlockCipher.second;
            BlockCipher.reverseArray(schedule);
            // Words third and third+1 fill output[2*third] to output[2*third+3]. For example,
            // third = 2 writes characters 4 to 7.
            output[BlockCipher.third << 1] = block[0];
            output[(BlockCipher.third << 1) + 1] = block[1];
            output[(BlockCipher.third << 1) + 2] = block[2];
            output[(BlockCipher.third << 1) + 3] = block[3];
            BlockCipher.third += 2;
         }
         // input must hold an even number of words, and a length above twice that count throws.
         result = new String(output, 0, length);
      }
      return result;
   }
}
